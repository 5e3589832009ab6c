/*
 * Binds the quick-access PIN login form. It greets the member by saved display name and styles the
 * title, message and icons from the row's style JSON. It builds a tiny transparent EditText that
 * receives the keystrokes, while a row of circle images stands in for the typed characters. The
 * private constructor caches the child views once after inflation. bind can then run repeatedly,
 * replacing the previous input field rather than adding a second one. bind places only
 * circleBitmap; dotBitmap is built alongside it and exposed with the other public fields, and the
 * keyboard icon's click goes to a FocusOnClickListener.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Data.Types.QuickAccessPinType;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class LoginPinViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup pinFormContainer;
    public EditText pinInput;
    public LinearLayout pinDigits;
    public Bitmap circleBitmap;
    public Bitmap dotBitmap;
    public TextView message;

    /**
     * Number of digit slots, reread from preferences on every bind so it follows the stored
     * quick-access PIN length.
     */
    public int pinLength;

    private TextView displayName;
    private TextView displayNameSubtitle;
    private TextView pinTitle;
    private ViewGroup pinForm;

    private ImageView keyboardToggle;
    /**
     * Resolved from the first bind's fontFamily and reused afterwards, even if later data names
     * another font.
     */
    private Typeface typeface;

    /**
     * Inflates cn_form_login_pin into parent and passes the view to the private constructor, which
     * looks up the child views.
     */
    public LoginPinViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context)
                .inflate(R.layout.cn_form_login_pin, parent, attachToRoot));
    }

    public final void bind(@NonNull ActivityMobileBanking banking, @NonNull JSONObject data) {
        pinLength = AppPreferences.getQuickAccessPinLength(banking);

        JSONObject styles = ThemeUtility.getStyle(
            JsonUtility.getString(data, "styleKey"),
            data.optJSONObject("styles"));

        if (this.typeface == null) {
            this.typeface = FontResolver.getTypeface(banking, styles.optString("fontFamily"), null);
        }

        // Read from the style's foregroundColor. It colours the PIN
        // title and all icons.
        final int foregroundColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styles, "foregroundColor"));
        // fontColor colours only the greeting lines. warningColor comes from the global theme
        // rather than this row's styles and is used for the message.
        final int fontColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styles, "fontColor"));
        final int warningColor = ThemeUtility.parseColor(ThemeUtility.getThemeColor("warningColor"));

        final String displayName = AppPreferences.getDisplayName(banking);

        // With no saved display name both greeting lines are hidden. Otherwise the name fills the
        // Greetings_Title template and the subtitle comes from preferences.
        if (displayName == null || displayName.isEmpty()) {
            this.displayName.setVisibility(View.GONE);
            this.displayNameSubtitle.setVisibility(View.GONE);
        } else {
            this.displayName.setText(StringResource.Greetings_Title.getResourceValue(new String[]{displayName}));
            this.displayName.setTextColor(fontColor);
            this.displayName.setTypeface(this.typeface);

            this.displayNameSubtitle.setText(AppPreferences.getDisplayNameSubtitle(banking));
            this.displayNameSubtitle.setTextColor(fontColor);
            this.displayNameSubtitle.setTypeface(this.typeface);
            // Visibility is set back explicitly because a reused holder may have hidden these
            // lines on an earlier bind.
            this.displayName.setVisibility(View.VISIBLE);
            this.displayNameSubtitle.setVisibility(View.VISIBLE);
        }

        pinTitle.setText(StringResource.QuickAccess_Authentication_PinTip.getResourceValue());
        pinTitle.setTextColor(foregroundColor);
        pinTitle.setTypeface(typeface);

        // Removes the EditText added by a previous bind so the form never holds two inputs. On the
        // first bind pinInput is null and nothing is removed.
        if (pinInput != null) {
            pinForm.removeView(pinInput);
        }
        pinInput = new EditText(banking);
        pinInput.setBackgroundColor(Color.TRANSPARENT);
        // A 1x1 transparent field can still take focus and typing while staying practically
        // invisible; the digit images are what the user sees.
        pinInput.setLayoutParams(new LinearLayout.LayoutParams(1, 1));

        // AlphaNumeric gets a text password field; every other pin type gets a numeric password
        // field.
        QuickAccessPinType pinType = QuickAccessPinType.getEnum(AppPreferences.getQuickAccessPinType(banking));
        switch (pinType) {
            case AlphaNumeric:
                pinInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                break;
            default:
                pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
        }

        pinForm.addView(pinInput);

        // Both icons are drawn in the foreground colour at size 24; each digit slot starts out
        // showing circleBitmap.
        circleBitmap  = FontIcons.createIconBitmap(banking, "circle", foregroundColor, 24);
        dotBitmap  = FontIcons.createIconBitmap(banking, "dot-circle", foregroundColor, 24);

        // Clears earlier slots and adds one circle ImageView per digit. For example, pinLength 4
        // gives four circles, and a length of zero or less leaves the row empty.
        pinDigits.removeAllViews();
        for (int i = 0; i < pinLength; i++) {
            ImageView imageView = new ImageView(banking);
            imageView.setImageBitmap(circleBitmap);
            pinDigits.addView(imageView);
        }

        message.setTextColor(warningColor);
        message.setTypeface(typeface);

        keyboardToggle.setImageBitmap(FontIcons.createIconBitmap(banking, "keyboard", foregroundColor, 24));
        // A new listener is attached on each bind, replacing the previous one on the same view.
        keyboardToggle.setOnClickListener(new FocusOnClickListener(this, banking));

    }

    /**
     * Runs once per inflated view. pinInput is not looked up here because bind creates it in code.
     */
    private LoginPinViewHolder(View itemView) {
        super(itemView);

        pinFormContainer = itemView.findViewById(R.id.LoginPinForm);
        displayName = itemView.findViewById(R.id.MemberDisplayName);
        displayNameSubtitle = itemView.findViewById(R.id.MemberDisplayNameSubtitle);
        message = itemView.findViewById(R.id.Message);
        pinTitle = itemView.findViewById(R.id.PinTitle);
        pinForm = itemView.findViewById(R.id.PinForm);
        pinDigits = itemView.findViewById(R.id.PinDigits);
        keyboardToggle = itemView.findViewById(R.id.ShowKeyboard);

    }

}
