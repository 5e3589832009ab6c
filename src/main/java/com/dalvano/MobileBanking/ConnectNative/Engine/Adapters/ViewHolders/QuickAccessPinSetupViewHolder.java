/*
 * Builds a PIN setup form with a title and tip from string resources, a row of dot icons (one per
 * PIN character), and a hidden text field that receives the typed PIN. bind styles all of these
 * from a JSON style and recreates the hidden field and the dots on each call, so a rebind starts
 * with a new field and every dot empty. The PIN length and character type come from the
 * QuickAccess PIN configuration. The keyboard button's click listener receives this holder and the
 * activity.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class QuickAccessPinSetupViewHolder extends RecyclerView.ViewHolder {
	private Typeface typeface;

	public ViewGroup formView;
	public TextView messageView;
	public TextView pinTitleView;
	public TextView pinSubtitleView;
	private ViewGroup pinFormView;
	public LinearLayout pinDigitsLayout;
	private ImageView showKeyboardButton;
	public EditText pinInput;

	/**
	 * Both bitmaps stay null until the first bind, which builds them in the icon color at size 24.
	 */
	public Bitmap emptyDotBitmap;
	public Bitmap filledDotBitmap;

	/**
	 * Read once when the holder is constructed, so a later configuration change does not alter the
	 * number of dots this holder draws.
	 */
	public int pinLength = QuickAccess.getConfig().getPINConfig().getLength();


	public QuickAccessPinSetupViewHolder(Context context, ViewGroup parent, boolean atRoot) {
		this(LayoutInflater.from(context).inflate(R.layout.cn_form_quick_access_pin_setup, parent, atRoot));
	}

	private QuickAccessPinSetupViewHolder(View view) {
		super(view);

		formView = view.findViewById(R.id.QuickAccessPinSetupForm);
		messageView = view.findViewById(R.id.QuickAccessPinSetupForm_Message);
		pinTitleView = view.findViewById(R.id.QuickAccessPinSetupForm_PinTitle);
		pinSubtitleView = view.findViewById(R.id.QuickAccessPinSetupForm_PinSubtitle);
		pinFormView = view.findViewById(R.id.QuickAccessPinSetupForm_PinForm);
		pinDigitsLayout = view.findViewById(R.id.QuickAccessPinSetupForm_PinDigits);
		showKeyboardButton = view.findViewById(R.id.QuickAccessPinSetupForm_ShowKeyboard);
	}


	//region Public Methods

	public final void bind(ActivityMobileBanking activity, JSONObject data) {
		String styleKey = JsonUtility.getString(data, "styleKey");
		JSONObject styles = data.optJSONObject("styles");
		JSONObject style = ThemeUtility.getStyle(styleKey, styles);

		// Resolved only on the first bind; later binds reuse it whatever fontFamily their style
		// names.
		if (typeface == null) typeface = FontResolver.getTypeface(activity, style.optString("fontFamily"), null);
		String iconColor = JsonUtility.getFragmentString(style, "iconColor");
		int iconColorInt = ThemeUtility.parseColor(iconColor);
		// The warning color comes from the theme, not from this row's style. Only the message view
		// uses it, and this method does not set that view's text.
		int warningColorInt = ThemeUtility.parseColor(ThemeUtility.getThemeColor("warningColor"));

		pinTitleView.setText(StringResource.QuickAccess_CreatePin.getResourceValue());
		pinTitleView.setTextColor(iconColorInt);
		pinTitleView.setTypeface(typeface);

		pinSubtitleView.setText(StringResource.QuickAccess_Enrollment_PinTip.getResourceValue());
		pinSubtitleView.setTextColor(iconColorInt);
		pinSubtitleView.setTypeface(typeface);

		// The previous hidden field is removed before a new one is made, so the form holds at most
		// one and no earlier typed characters survive a rebind.
		if (pinInput != null) pinFormView.removeView(pinInput);
		pinInput = new EditText(activity);
		pinInput.setBackgroundColor(Color.TRANSPARENT);
		// The field is a transparent 1x1 view, so it takes keyboard input while being practically
		// invisible.
		pinInput.setLayoutParams(new LinearLayout.LayoutParams(1, 1));
		// AlphaNumeric configs get a masked text keyboard; every other type gets a masked numeric
		// keyboard.
		switch (QuickAccess.getConfig().getPINConfig().getType()) {
			case AlphaNumeric:
				pinInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				break;
			default:
				pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
				break;
		}
		pinFormView.addView(pinInput);

		emptyDotBitmap = FontIcons.createIconBitmap(activity, "circle", iconColorInt, 24);
		filledDotBitmap = FontIcons.createIconBitmap(activity, "dot-circle", iconColorInt, 24);

		pinDigitsLayout.removeAllViews();
		// Adds one empty dot per PIN character; for example, a pinLength of 6 adds six circle
		// icons.
		for (int i = 0; i < pinLength; i++) {
			ImageView dotImageView = new ImageView(activity);
			dotImageView.setImageBitmap(emptyDotBitmap);
			pinDigitsLayout.addView(dotImageView);
		}

		messageView.setTextColor(warningColorInt);
		messageView.setTypeface(typeface);

		showKeyboardButton.setImageBitmap(FontIcons.createIconBitmap(activity, "keyboard", iconColorInt, 24));
		showKeyboardButton.setOnClickListener(new EditFocusClickListener(this, activity));
	}

	//endregion
}
