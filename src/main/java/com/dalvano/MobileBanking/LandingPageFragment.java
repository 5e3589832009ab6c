/*
 * Abstract base for feature landing screens that show a header, a body paragraph and one button,
 * all built from the screen's JSON content. forFeature picks the concrete subclass for a feature
 * type. applyStyle first resolves typefaces and colour from the theme, then appends the header,
 * body text and button to the container in that order, so they stack top to bottom. The button
 * exists only after applyStyle, so runInitialization and hideButton depend on it having run.
 * Subclasses supply applyBackground.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons.CNButtonLegacyToo;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.ConnectNative.Utilities.DisplayFormatUtility;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public abstract class LandingPageFragment extends BaseMobileBankingFragment {

    /**
     * Feature -> LandingPageFragment
     */
    public static LandingPageFragment forFeature(Context context, Feature feature) {
        // Only CardControl and DigitalWallet map to a screen; any other feature type falls through
        // to null, which callers must handle.
        switch (feature.getFeatureType()) {
            case CardControl:
                return CardControlListFragment.newInstance(context);
            case DigitalWallet:
                return DigitalWalletSsoFragment.newInstance();
        }
        return null;
    }

    private LinearLayout mContainer;
    private CNButtonLegacyToo button;

    private Typeface regularTypeface;
    private Typeface semiBoldTypeface;
    private int fontColor;

    private float getFontSize() {
        // Larger screens step the font up: XLarge uses fontXXLarge, Large fontXLarge, Medium
        // fontLarge, and any other size fontMedium. Only the header uses this size.
        switch (DisplayFormatUtility.getScreenSizeType(context)) {
            case XLarge:
                return getResources().getDimension(R.dimen.fontXXLarge);
            case Large:
                return getResources().getDimension(R.dimen.fontXLarge);
            case Medium:
                return getResources().getDimension(R.dimen.fontLarge);
            default:
                return getResources().getDimension(R.dimen.fontMedium);
        }
    }
    @Override
    public void refresh() {
        // The update runnable is handed to the activity to run on the UI thread.
        activity.runOnUiThread(new LandingPageUpdateRunnable(this));
    }

    @Override
    public void bindViews() {
        mContainer = (LinearLayout) rootView.findViewById(R.id.LandingPage);
    }

    @Override
    public void loadContent() {
        activity.showProgress();
    }

    protected final void runInitialization() {
        // Requires addButton to have created button; calling this before applyStyle hits a null
        // field.
        button.showAccessoryIcon();
    }

    public final void applyStyle() {

        // The style key itself comes from the screen content, so each screen can point at a
        // different theme style.
        final JSONObject styleParams = ThemeUtility.getStyle(screenContent.optString("styleKey"));
        final String fontFamily = styleParams.optString("fontFamily");

        regularTypeface = FontResolver.getTypeface(activity, fontFamily, "regular");
        semiBoldTypeface = FontResolver.getTypeface(activity, fontFamily, "semi-bold");

        // These fields must be set before the add methods below, which read them.
        fontColor = ThemeUtility.parseColor(JsonUtility.getString(styleParams, "fontColor"));

        addHeader();
        addBodyText();
        addButton();

        // Ends the progress shown by loadContent.
        activity.hideProgress();
    }

    protected final void hideButton() {
        button.showProgressBar();
    }

    private void addHeader() {
        final JSONObject headerParams = screenContent.optJSONObject("header");

        ViewGroup.MarginLayoutParams headerLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The value for 32 from dpToPixels gives the side and bottom margins; the bottom margin
        // separates the header from the body text.
        final int margins = DialogHelper.dpToPixels(context, 32);
        headerLayoutParams.setMargins(margins, 0, margins, margins);

        TextView header = new TextView(context);
        header.setLayoutParams(headerLayoutParams);

        header.setText(headerParams.optString("text"));

        header.setTextColor(fontColor);
        header.setTypeface(semiBoldTypeface);
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels; treating it as sp
        // would scale it a second time.
        header.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize());

        mContainer.addView(header);
    }

    private void addBodyText() {
        ViewGroup.MarginLayoutParams bodyTextParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int margin = DialogHelper.dpToPixels(context, 32);
        // Side margins match the header but there is no bottom margin, and no text size is set, so
        // the body uses the TextView default.
        bodyTextParams.setMargins(margin, 0, margin, 0);

        final TextView text = new TextView(context);
        text.setLayoutParams(bodyTextParams);
        text.setText(screenContent.optString("text"));

        text.setTypeface(regularTypeface);
        text.setTextColor(fontColor);

        // setJustificationMode exists only from API 26, so older devices keep the default
        // unjustified text.
        if (Build.VERSION.SDK_INT >= 26) {
            text.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        mContainer.addView(text);
    }

    private void addButton() {
        final JSONObject buttonParams = screenContent.optJSONObject("button");

        button = new CNButtonLegacyToo(buttonParams);
        // render places the button in mContainer and routes its clicks to RefreshButtonCallback
        // for this fragment; margins are applied afterwards.
        button.render(activity, mContainer, new RefreshButtonCallback(this));

        final int horizontalMargins = DialogHelper.dpToPixels(context, 32);
        final int topMargin = DialogHelper.dpToPixels(context, 72);
        // The 72 dp top margin sets the button well apart from the body text, with 32 dp on each
        // side.
        button.setMargins(horizontalMargins, topMargin, horizontalMargins, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_landing_page);
    }

    protected abstract void applyBackground();
}
