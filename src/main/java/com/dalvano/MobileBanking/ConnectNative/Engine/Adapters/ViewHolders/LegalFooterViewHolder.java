/*
 * Shows an insured notice and a privacy policy link styled from the style JSON passed to bind. The
 * font color comes from the style, or from the brand primary color when the style has none. The
 * background color is set only when the style gives one. The privacy label shows a title from
 * StringResource, which DialogHelper.linkifyText turns into a link to the institution's configured
 * URL.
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
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class LegalFooterViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public view references, set once by the private constructor from the inflated layout.
     */
    public ViewGroup footerContainer;
    public TextView ncuaInsuredLabel;
    public TextView privacyPolicyLabel;

    public LegalFooterViewHolder(
            final Context context,
            final ViewGroup parent,
            final boolean attachToRoot) {

        this(
                LayoutInflater.from(context).inflate(
                        R.layout.cn_template_legal_footer,
                        parent,
                        attachToRoot
                )
        );
    }

    public final void bind(final ActivityMobileBanking activity, final JSONObject style) {
        // A missing fontFamily is passed to FontResolver as "".
        final Typeface typeface = FontResolver.getTypeface(activity, style.optString("fontFamily"), null);
        final int fontColor;
        final String fontColorString = JsonUtility.getFragmentString(style, "fontColor");
        if (fontColorString != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; only
            // null is checked here.
            fontColor = Color.parseColor(fontColorString);
        }
        else {
            fontColor = BrandingColors.getFontPrimaryColor(activity);
        }

        final String backgroundColorString = JsonUtility.getFragmentString(style, "backgroundColor");
        // Without a backgroundColor the container keeps the background from its layout.
        if (backgroundColorString != null) {
            footerContainer.setBackgroundColor(Color.parseColor(backgroundColorString));
        }

        // NCUA insured notice
        ncuaInsuredLabel.setTypeface(typeface);
        ncuaInsuredLabel.setTextColor(fontColor);
        final String ncuaString = StringResource.Institution_NCUAInsured.getResourceValue();
        ncuaInsuredLabel.setText(ncuaString);

        // Privacy Policy
        privacyPolicyLabel.setTypeface(typeface);
        privacyPolicyLabel.setTextColor(fontColor);
        final String privacyPolicyTitle = StringResource.Institution_PrivacyPolicy_Title.getResourceValue();
        privacyPolicyLabel.setText(privacyPolicyTitle);
        // linkifyText receives the title with a leading "^" as its pattern, plus the privacy URL.
        // SessionState.mobileConfig must be loaded before bind, because its institution config is
        // read here.
        final String privacyPolicyFormatted = "^" + privacyPolicyTitle;
        final String privacyPolicyUrl = SessionState.mobileConfig.getInstitutionConfig().getPrivacyPolicyUrl();
        DialogHelper.linkifyText(privacyPolicyLabel, privacyPolicyFormatted, privacyPolicyUrl);
        // The link color matches the body text, so the link does not use the default link color.
        privacyPolicyLabel.setLinkTextColor(fontColor);
    }

    private LegalFooterViewHolder(final View itemView) {

        super(itemView);
        footerContainer = itemView.findViewById(R.id.LegalFooter);
        ncuaInsuredLabel = itemView.findViewById(R.id.NCUAInsured);
        privacyPolicyLabel = itemView.findViewById(R.id.PrivacyPolicy);
    }
}
