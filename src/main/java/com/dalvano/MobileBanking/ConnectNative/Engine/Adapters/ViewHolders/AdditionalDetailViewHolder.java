/*
 * Binds one label/value row from a JSON object. bind resolves a style from the object's styleKey
 * and styles, then applies that style's font, text color and background to the row and its two
 * text views. The row and its views are looked up once in the constructor and reused on every
 * bind.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class AdditionalDetailViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Resolved on the first bind only and reused afterwards, so a later data object naming another
	 * fontFamily keeps the first typeface.
	 */
	private Typeface typeface;

	public ViewGroup rowView;
	public TextView labelView;
	public TextView valueView;


	public AdditionalDetailViewHolder(Context context, ViewGroup parent, boolean atRoot) {
		this(LayoutInflater.from(context).inflate(R.layout.cn_template_additional_detail_row, parent, atRoot));
	}

	private AdditionalDetailViewHolder(View view) {
		super(view);

		rowView = view.findViewById(R.id.AdditionalDetailRow);
		labelView = view.findViewById(R.id.AdditionalDetailRow_Label);
		valueView = view.findViewById(R.id.AdditionalDetailRow_Value);
	}


	//region Public Methods

	public final void bind(ActivityMobileBanking activity, JSONObject data) {
		String styleKey = JsonUtility.getString(data, "styleKey");
		JSONObject styles = data.optJSONObject("styles");
		JSONObject style = ThemeUtility.getStyle(styleKey, styles);

		if (typeface == null) typeface = FontResolver.getTypeface(activity, style.optString("fontFamily"), null);
		String fontColor = JsonUtility.getFragmentString(style, "fontColor");
		// When the style has no fontColor, the branding primary font color is used. A value that
		// is present must be one Color.parseColor accepts, or it throws IllegalArgumentException.
		int fontColorInt = (fontColor != null ? Color.parseColor(fontColor) : BrandingColors.getFontPrimaryColor(activity));

		String backgroundColor = JsonUtility.getFragmentString(style, "backgroundColor");
		// Without a backgroundColor, the row's current background is left as it is.
		if (backgroundColor != null) rowView.setBackgroundColor(Color.parseColor(backgroundColor));

		final String label = JsonUtility.getString(data, "label");
		// A missing label leaves the label view's current text, color and typeface unchanged; the
		// value view below follows the same rule.
		if (label != null) {
			labelView.setTypeface(typeface);
			labelView.setTextColor(fontColorInt);
			labelView.setText(label);
		}

		final String value = JsonUtility.getString(data, "value");
		if (value != null) {
			valueView.setTypeface(typeface);
			valueView.setTextColor(fontColorInt);
			valueView.setText(value);
		}
	}

	//endregion
}
