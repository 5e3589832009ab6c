/*
 * Renders a banner with an optional background image, a title, a subtitle and a close button, all
 * driven by one JSON object and the style it selects through styleKey and styles. The title and
 * subtitle are each shown only when their object exists and its showIf condition evaluates true;
 * otherwise they are removed from layout with GONE. The close button appears only when the data
 * asks for it, and it forwards taps to a listener the caller supplies.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Bundle.BundleLoader;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ParserUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import java.io.IOException;
import java.io.InputStream;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class ResponsiveBannerViewHolder extends RecyclerView.ViewHolder {
	private static final String LOG_TAG = "ha";

	private Typeface typeface;

	private RelativeLayout bannerLayout;
	private ImageView backgroundImageView;
	private TextView titleView;
	private TextView subtitleView;
	private ImageView closeButton;


	public ResponsiveBannerViewHolder(Context context, ViewGroup parent, boolean atRoot) {
		this(LayoutInflater.from(context).inflate(R.layout.cn_template_responsive_banner, parent, atRoot));
	}

	private ResponsiveBannerViewHolder(View view) {
		super(view);

		bannerLayout = view.findViewById(R.id.ResponsiveBanner);
		backgroundImageView = view.findViewById(R.id.BackgroundImage);
		titleView = view.findViewById(R.id.Title);
		subtitleView = view.findViewById(R.id.Subtitle);
		closeButton = view.findViewById(R.id.CloseButton);
	}


	//region Public Methods

	public final void bind(ActivityMobileBanking activity, JSONObject data) {
		// Binds without a close listener, so a visible close button runs no handler when tapped.
		bind(activity, data, null);
	}

	public final void bind(ActivityMobileBanking activity, JSONObject data, View.OnClickListener closeListener) {
		String styleKey = JsonUtility.getString(data, "styleKey");
		JSONObject styles = data.optJSONObject("styles");
		JSONObject style = ThemeUtility.getStyle(styleKey, styles);

		// Cached on the first bind; fontFamily values from later styles are ignored.
		if (typeface == null) typeface = FontResolver.getTypeface(activity, style.optString("fontFamily"), null);
		String fontColor = JsonUtility.getFragmentString(style, "fontColor");

		try {
			// The image id is read from the style, not the data, and loaded through the bundle
			// loader. An IOException is logged and binding continues without the image.
			final String backgroundImageId = JsonUtility.getString(style, "backgroundImage");
			if (backgroundImageId != null) {
				InputStream stream = BundleLoader.openStream(activity, backgroundImageId);
				backgroundImageView.setImageDrawable(Drawable.createFromStream(stream, null));
				stream.close();
			}
		} catch (IOException e) {
			AppLogger.logErrorWithTag(LOG_TAG, e.getMessage());
		}

		String backgroundColor = JsonUtility.getFragmentString(style, "backgroundColor");
		// An absent backgroundColor leaves the layout's current background unchanged.
		if (backgroundColor != null) bannerLayout.setBackgroundColor(Color.parseColor(backgroundColor));

		JSONObject header = data.optJSONObject("header");
		if (header != null && ParserUtility.evaluateCondition(header.opt("showIf"))) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(header.optString("text"));
			titleView.setTypeface(typeface);
			// Without a fontColor the title keeps its current text color; the subtitle below
			// behaves the same way.
			if (fontColor != null) titleView.setTextColor(Color.parseColor(fontColor));
		} else titleView.setVisibility(View.GONE);

		JSONObject content = data.optJSONObject("content");
		if (content != null && ParserUtility.evaluateCondition(content.opt("showIf"))) {
			subtitleView.setVisibility(View.VISIBLE);
			subtitleView.setText(content.optString("text"));
			subtitleView.setTypeface(typeface);
			if (fontColor != null) subtitleView.setTextColor(Color.parseColor(fontColor));
		} else subtitleView.setVisibility(View.GONE);

		// optBoolean yields false when the key is missing, which hides the button.
		boolean shouldShowCloseButton = data.optBoolean("shouldShowCloseButton");
		if (shouldShowCloseButton) {
			closeButton.setVisibility(View.VISIBLE);

			// The icon glyph is looked up by name as a string resource in the app's package;
			// getIdentifier returns 0 when no such resource exists.
			int resId = activity.getResources().getIdentifier("times_circle", "string", activity.getPackageName());
			// fontColor here is the style's raw string and is null when the style sets none.
			Bitmap icon = FontIcons.createIconBitmap(activity, resId, "fonts/fa-solid-900.otf", fontColor, 24);
			closeButton.setImageBitmap(icon);
			closeButton.setOnClickListener(closeListener);
		} else closeButton.setVisibility(View.GONE);
	}

	//endregion
}
