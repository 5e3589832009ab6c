/*
 * Builds one container's children from a list of template JSON objects. bind clears the container
 * and applies the section background. It then walks the templates in order, adding a plain
 * TextView for text-like types or inflating an action row, responsive banner or promotion banner
 * holder straight into the container. A template without its own styleKey inherits the section's.
 * BannerCloseListener is given this holder so it can remove a closed banner from container and
 * mark it dismissed, which makes later binds skip responsive banners.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.PromotionBanner;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.Section;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ParserUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StackedContainerViewHolder extends RecyclerView.ViewHolder {
  private static final String TAG = "Sa";

  /**
   * Resolved from the section style's fontFamily on the first bind only and reused afterwards,
   * including by addTextRow.
   */
  private Typeface typeface;

  // region View State
  public ViewGroup container;
  // endregion

  // region Constructors
  public StackedContainerViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
    this(LayoutInflater.from(context).inflate(R.layout.cn_template_stacked_container, parent, attachToRoot));
  }

  private StackedContainerViewHolder(View itemView) {
    super(itemView);

    container = itemView.findViewById(R.id.StackedContainer);
  }
  // endregion

  public final void bind(ActivityMobileBanking activity, JSONObject container, JSONArray templates) {
    // Each bind starts from an empty, unpadded container, so rebinding a recycled holder does not
    // duplicate earlier children.
    this.container.removeAllViews();
    this.container.setPadding(0, 0, 0, 0);

    String sectionStyleKey = JsonUtility.getString(container, "styleKey");
    JSONObject styles = ThemeUtility.getStyle(sectionStyleKey, container.optJSONObject("styles"));

    if (typeface == null) {
      typeface = FontResolver.getTypeface(activity, styles.optString("fontFamily"), /* style */ null);
    }

    String backgroundColor = JsonUtility.getFragmentString(styles, "backgroundColor");
    this.container.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

    for (int i = 0; i < templates.length(); ++i) {
      JSONObject template = templates.optJSONObject(i);

      String templateStyleKey = JsonUtility.getString(template, "styleKey");
      JSONObject templateStyleOverrides = template.optJSONObject("styles");
      // Templates without their own style key inherit the section's
      if (templateStyleKey == null) {
        templateStyleKey = sectionStyleKey;
      }
      JSONObject templateStyles = ThemeUtility.getStyle(templateStyleKey, templateStyleOverrides);

      // Template types without a case below add no view.
      switch (TemplateType.getEnum(template.optString("type"))) {
        case Label:
        case Link:
        case Text:
          addTextRow(activity, this.container, template, templateStyles);

          // Any text-like template gives the whole container 8dp top and bottom padding; with
          // none, it keeps the zero padding from the reset.
          this.container.setPadding(0, DialogHelper.dpToPixels(activity, 8), 0, DialogHelper.dpToPixels(activity, 8));
          break;
        case ActionRow:
          // attachToRoot true adds the inflated row to the container at once; the holder object
          // itself is not kept.
          ActionRowViewHolder actionRow = new ActionRowViewHolder(activity, this.container, /* attachToRoot */ true);
          actionRow.bind(activity, template, /* isLastInSection */ false);
          break;
        case ResponsiveBanner:
          if (!SessionState.isResponsiveBannerDismissed) {
            try {
              // The template is passed as both constructor arguments; if building or binding
              // throws JSONException, it is logged and this banner is skipped.
              Section section = new Section(template, template);
              ResponsiveBannerViewHolder responsiveBanner = new ResponsiveBannerViewHolder(activity, this.container, /* attachToRoot */ true);
              // The close listener is passed only when shouldShowCloseButton is true, and an
              // absent value counts as false.
              if (template.optBoolean("shouldShowCloseButton")) {
                responsiveBanner.bind(activity, section.getTemplate(), new BannerCloseListener(this));
              } else {
                responsiveBanner.bind(activity, section.getTemplate());
              }
            } catch (JSONException e) {
              AppLogger.logErrorWithTag(TAG, e.getMessage());
            }
          }
          break;
        case PromotionBanner:
          // Inflated with attachToRoot before any checks, so its layout is added to the container
          // even when there are no promotions or showIf is false.
          PromotionBannerViewHolder promotionBanner = new PromotionBannerViewHolder(activity, this.container, /* attachToRoot */ true);

          try {
            JSONObject info = template.optJSONObject("data");
            // A banner model is built only when "data" holds a "promotions" object, and showIf
            // then decides whether it is bound.
            if (info != null && info.optJSONObject("promotions") != null) {
              PromotionBanner banner = new PromotionBanner(template, info.optJSONObject("promotions"));

              if (ParserUtility.evaluateCondition(template.opt("showIf"))) {
                promotionBanner.bindSection(activity, banner);
              }
            }

          } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
          }
          break;
      }
    }
  }

  /**
   * Creates a TextView with the template's "text" (an empty string when absent), the holder's
   * typeface and the style's fontColor. Only "center" alignment, in any letter case, changes the
   * default alignment, and the label is appended after the container's existing children.
   */
  private void addTextRow(Context context, ViewGroup parent, JSONObject template, JSONObject styles) {
    TextView label = new TextView(context);
    label.setText(template.optString("text"));
    label.setTypeface(typeface);

    String fontColor = JsonUtility.getFragmentString(styles, "fontColor");
    label.setTextColor(ThemeUtility.parseColor(fontColor));

    String alignment = template.optString("alignment");
    switch (alignment.toLowerCase()) {
      case "center":
        label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        break;
    }

    parent.addView(label);
  }
}
