/*
 * Fills a container with banner images described by a JSON array, taken either from a Section's
 * items or passed in directly. Each item's type is mapped to a TemplateType. Image banners are
 * loaded from the bundle by id and appended in array order, and every other type adds nothing.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Bundle.BundleLoader;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.Section;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.io.IOException;
import java.io.InputStream;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONObject;

public class BannerViewHolder extends RecyclerView.ViewHolder {
	private static final String LOG_TAG = "j";

	public LinearLayout bannerContainer;


	public BannerViewHolder(Context context, ViewGroup parent, boolean atRoot) {
		this(LayoutInflater.from(context).inflate(R.layout.cn_template_banner, parent, atRoot));
	}

	private BannerViewHolder(View view) {
		super(view);

		bannerContainer = view.findViewById(R.id.Banner);
	}


	//region Public Methods

	public final void bind(ActivityMobileBanking activity, Section section) {
		JSONArray items = section.getItems();

		bindItems(activity, items);
	}

	public final void bindItems(ActivityMobileBanking activity, JSONArray items) {
		// Clearing first makes a rebind replace the banners instead of appending them to those
		// from an earlier bind.
		bannerContainer.removeAllViews();

		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);

			String itemType = item.optString("type");
			TemplateType templateType = TemplateType.getEnum(itemType);

			switch (templateType) {
				case ImageBanner:
					try {
						ImageView imageView = new ImageView(activity);
						// FIT_XY stretches the drawable to fill the view, and adjustViewBounds
						// lets the view resize to the drawable's aspect ratio.
						imageView.setScaleType(ImageView.ScaleType.FIT_XY);
						imageView.setAdjustViewBounds(true);

						final String imageId = item.optString("image");
						InputStream stream = BundleLoader.openStream(activity, imageId);
						imageView.setImageDrawable(Drawable.createFromStream(stream, null));
						stream.close();

						bannerContainer.addView(imageView);
					} catch (IOException e) {
						AppLogger.logErrorWithTag(LOG_TAG, e.getMessage());
					}
					break;
				default:
					break;
			}
		}
	}

	//endregion
}
