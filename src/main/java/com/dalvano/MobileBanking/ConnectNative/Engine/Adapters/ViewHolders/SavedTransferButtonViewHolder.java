/*
 * Builds one saved transfer tile. The tile's own button component is first bound to the transfer
 * data and callback. The fixed savedTransferTile theme style then sets the button's tint, the
 * formatted amount, and a title naming the source and destination accounts.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNButtonSavedTransfer;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class SavedTransferButtonViewHolder extends RecyclerView.ViewHolder {
	private Typeface titleTypeface;
	private Typeface amountTypeface;

	public CNButtonSavedTransfer savedTransferButton;
	private TextView titleView;
	private TextView amountView;


	/**
	 * Package-private, so only classes in this package can create this holder.
	 */
	SavedTransferButtonViewHolder(Context context, ViewGroup parent, boolean atRoot) {
		this(LayoutInflater.from(context).inflate(R.layout.cn_template_saved_transfer_button, parent, atRoot));
	}

	private SavedTransferButtonViewHolder(View view) {
		super(view);

		savedTransferButton = view.findViewById(R.id.SavedTransferButton);
		amountView = view.findViewById(R.id.SavedTransferButton_Amount);
		titleView = view.findViewById(R.id.SavedTransferButton_Title);
	}

	//region Public Methods

	public final void bind(Context context,
						   JSONObject savedTransfer,
						   CNButtonSavedTransfer.Callback transferButtonCallback) {
		savedTransferButton.bind(savedTransfer, transferButtonCallback);

		// The style key is fixed and no per-item styles are passed, so every tile is styled the
		// same way regardless of its data.
		JSONObject style = ThemeUtility.getStyle("savedTransferTile", null);
		// Both typefaces come from the same fontFamily, with the amount using the semi-bold
		// weight. Each is resolved once and reused on later binds.
		if (titleTypeface == null) {
			titleTypeface = FontResolver.getTypeface(context, style.optString("fontFamily"), null);
		}
		if (amountTypeface == null) {
			amountTypeface = FontResolver.getTypeface(context, style.optString("fontFamily"), "semi-bold");
		}
		String fontColor = JsonUtility.getFragmentString(style, "fontColor");
		int fontColorInt = ThemeUtility.parseColor(fontColor);
		String backgroundColor = JsonUtility.getFragmentString(style, "backgroundColor");
		int backgroundColorInt = ThemeUtility.parseColor(backgroundColor);
		Drawable backgroundDrawable = savedTransferButton.getBackground();
		// SRC_ATOP recolors the button's background drawable with the style color while keeping
		// the drawable's own alpha, so its shape is preserved.
		backgroundDrawable.setColorFilter(backgroundColorInt, PorterDuff.Mode.SRC_ATOP);

		// The amount is read with optString, so a missing key passes an empty string to
		// formatCurrency.
		String transferAmount = AppUtils.formatCurrency(savedTransfer.optString("amount"));
		amountView.setText(transferAmount);
		amountView.setTextColor(fontColorInt);
		amountView.setTypeface(amountTypeface);

		JSONObject fromAccount = savedTransfer.optJSONObject("fromAccount");
		JSONObject toAccount = savedTransfer.optJSONObject("toAccount");
		// The title is set only when both accounts exist. Otherwise the title view is
		// cleared.
		if (fromAccount != null && toAccount != null) {
			String fromAccountDescription = fromAccount.optString("accountDescription");
			String toAccountDescription = toAccount.optString("accountDescription");

			// The resource takes two arguments, the from-account description first and the
			// to-account description second; a missing accountDescription becomes an empty string.
			String titleText = StringResource.Transfer_SavedTransfer_Label.getResourceValue(
					new String[]{fromAccountDescription, toAccountDescription}
			);
			titleView.setText(titleText);
			titleView.setTextColor(fontColorInt);
			titleView.setTypeface(titleTypeface);
		} else {
			titleView.setText("");
		}
	}

	//endregion
}
