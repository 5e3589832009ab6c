/*
 * Shows a titled row of saved transfer tiles. bind styles a fixed title and subtitle from string
 * resources and theme colors. It then rebuilds the container with one
 * SavedTransferButtonViewHolder per entry in the array, passing each the same callback.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNButtonSavedTransfer;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONObject;

public class SavedTransfersRowViewHolder extends RecyclerView.ViewHolder {
	private Typeface titleTypeface;
	private Typeface subtitleTypeface;

	private TextView titleView;
	private TextView subtitleView;
	private LinearLayout savedTransfersContainer;
	

	public SavedTransfersRowViewHolder(Context context, ViewGroup parent, boolean atRoot) {
		this(LayoutInflater.from(context).inflate(R.layout.cn_template_saved_transfers_row, parent, atRoot));
	}

	private SavedTransfersRowViewHolder(View view) {
		super(view);

		titleView = view.findViewById(R.id.SavedTransfersRow_Title);
		subtitleView = view.findViewById(R.id.SavedTransfersRow_Subtitle);
		savedTransfersContainer = view.findViewById(R.id.SavedTransfersRow_SavedTransfers);
	}


	//region Public Methods
	
	public final void bind(Context context, JSONArray savedTransfers, CNButtonSavedTransfer.Callback callback) {
		JSONObject style = ThemeUtility.getStyle("primaryRow", null);
		// The subtitle uses the primaryRow font at its default weight and the title uses the
		// semi-bold weight; both are resolved on the first bind and reused.
		if (subtitleTypeface == null) {
			subtitleTypeface = FontResolver.getTypeface(context, style.optString("fontFamily"), null);
		}
		if (titleTypeface == null) {
			titleTypeface = FontResolver.getTypeface(context, style.optString("fontFamily"), "semi-bold");
		}
		int fontPrimaryColor = ThemeUtility.parseColor(ThemeUtility.getThemeColor("primaryTextColor"));
		// The subtitle takes the theme's grayColor3 instead of the primary text color used by the
		// title.
		int noDataLabelColor = ThemeUtility.parseColor(ThemeUtility.getThemeColor("grayColor3"));

		titleView.setText(StringResource.Transfer_SavedTransfers_Title.getResourceValue());
		titleView.setTextColor(fontPrimaryColor);
		titleView.setTypeface(titleTypeface);

		subtitleView.setText(StringResource.Transfer_SavedTransfers_Subtitle.getResourceValue());
		subtitleView.setTextColor(noDataLabelColor);
		subtitleView.setTypeface(subtitleTypeface);

		// Removing earlier tiles first keeps a rebind from duplicating them; an empty array leaves
		// only the title and subtitle.
		savedTransfersContainer.removeAllViews();

		for (int i = 0; i < savedTransfers.length(); i++) {
			JSONObject savedTransfer = savedTransfers.optJSONObject(i);

			// Inflating with the container as parent but atRoot false gives the tile the
			// container's layout params without attaching it, so the addView below attaches it
			// exactly once. Each tile gets a fresh holder on every bind.
			SavedTransferButtonViewHolder holder = new SavedTransferButtonViewHolder(context, savedTransfersContainer,false);
			holder.bind(context, savedTransfer, callback);
			savedTransfersContainer.addView(holder.itemView);
		}
	}

	//endregion
}
