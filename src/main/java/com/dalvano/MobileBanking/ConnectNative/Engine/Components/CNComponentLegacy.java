/*
 * Base for a deprecated component made of a content area, filled by a subclass through
 * createContentView, and an accessory area beside it inside a RelativeLayout. bind resolves the
 * style from the data's styleKey, merging muted or warning variants when the data flags them, then
 * inflates the layout and adds it to the container. The accessory shows either a text view or an
 * image view; both are created once and swapped in. applyAccessoryAlignment puts the accessory on
 * one of four sides and moves the content next to it. Clicks reach the callback only if bind was
 * given one.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public abstract class CNComponentLegacy {
    private final static String TAG = "CNComponentLegacy";

    /**
     * Side on which the accessory sits; the content is placed on the far side of it.
     */
    public enum AccessoryAlignment {
        Left,
        Top,
        Bottom,
        Right
    }

    protected JSONObject data;
    protected Callback callback;
    protected JSONObject style;
    /**
     * Holds the subclass's content view; its layout params are rewritten on each alignment change.
     */
    protected FrameLayout contentContainer;
    protected Typeface regularFont;
    protected Typeface semiBoldFont;

    /**
     * Colors set in applyStyle; this class never reads them, they are kept for subclasses.
     */
    protected int iconColor;
    protected int fontColor;
    protected int titleColor;
    protected int subtitleColor;
    protected int hintColor;
    protected int placeholderColor;

    private RelativeLayout rootLayout;
    private FrameLayout accessoryContainer;
    private int accessoryColor;
    private TextView accessoryText;
    private ImageView accessoryImage;
    /**
     * Intended accessory visibility, kept so toggleAccessory can flip it without reading the view.
     */
    private boolean accessoryVisible;

    public CNComponentLegacy(final JSONObject data) {
        this.data = data;
    }

    /**
     * Called once during inflateLayout, after the content container is found; the returned view is
     * added to that container.
     */
    protected abstract View createContentView(ActivityMobileBanking banking);

    private void showAccessory() {
        this.accessoryContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The callback is stored before inflateLayout, which installs click listeners only when it is
     * non-null.
     */
    public void bind(final ActivityMobileBanking banking, final ViewGroup container,
                     final Callback callback) {
        this.callback = callback;
        final String styleKey = this.data != null ? this.data.optString("styleKey") : null;
        this.applyStyleKey(banking, styleKey);
        this.inflateLayout(banking, container);
    }

    /**
     * Shows text in the accessory, replacing any image; bind must have run first, since the
     * accessory views are created during inflation. getDimension already returns pixels, so
     * COMPLEX_UNIT_PX keeps the size from being scaled twice.
     */
    public final void setAccessoryText(final Context context, final String text, final int color,
                                       final AccessoryAlignment alignment, final boolean visible) {
        this.accessoryContainer.removeAllViews();
        this.accessoryContainer.addView(this.accessoryText);
        this.accessoryText.setText(text);
        this.accessoryText.setTextColor(color);
        this.accessoryText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(R.dimen.fontMedium));
        this.applyAccessoryAlignment(alignment);
        this.accessoryVisible = visible;
        if (this.accessoryVisible) {
            this.showAccessory();
        } else {
            this.hideAccessory();
        }
    }

    /**
     * Protected so a subclass can restyle the component with a different key.
     */
    protected void applyStyleKey(final Context context, final String key) {
        final JSONObject newStyle = ThemeUtility.getStyle(key);
        this.applyStyle(context, newStyle);
    }

    /**
     * Replaces the current style with a copy of subStyle, then layers state variants on top: a
     * muted object if the data sets isMuted, then a warning object if it sets isWarning. With both
     * flags set, the warning values are merged last.
     */
    protected void applyStyle(final Context context, final JSONObject subStyle) {
        try {
            this.style = JsonUtility.copyJson(subStyle);
            if (this.data != null && this.data.optBoolean("isMuted") && subStyle.has("muted")) {
                final JSONObject mutedStyle = this.style.optJSONObject("muted");
                // The nested variant is removed before merging, so it is not carried into the
                // resulting style.
                this.style.remove("muted");
                this.style = JsonUtility.mergeJson(this.style, mutedStyle);
            }
            if (this.data != null && this.data.optBoolean("isWarning") && subStyle.has("warning")) {
                final JSONObject warningStyle = this.style.optJSONObject("warning");
                this.style.remove("warning");
                this.style = JsonUtility.mergeJson(this.style, warningStyle);
            }
            // Fonts are resolved only on the first call; later restyles keep them even if
            // fontFamily changes.
            if (this.regularFont == null) {
                this.regularFont = FontResolver.getTypeface(context,
                        this.style.optString("fontFamily"), "regular");
            }
            if (this.semiBoldFont == null) {
                this.semiBoldFont = FontResolver.getTypeface(context,
                        this.style.optString("fontFamily"), "semi-bold");
            }

            // Set colors
            final String currentForegroundColor = JsonUtility.getFragmentString(this.style,
                    "foregroundColor");
            // foregroundColor becomes the accessory's default icon color, used by
            // setAccessoryIcon.
            this.accessoryColor = ThemeUtility.parseColor(currentForegroundColor);
            final String currentFontColor = JsonUtility.getFragmentString(this.style,
                    "fontColor");
            this.fontColor = ThemeUtility.parseColor(currentFontColor);
            final String currentTitleColor = JsonUtility.getFragmentString(this.style, "title");
            this.titleColor = ThemeUtility.parseColor(currentTitleColor);
            final String currentSubtitleColor = JsonUtility.getFragmentString(this.style, "subtitle");
            this.subtitleColor = ThemeUtility.parseColor(currentSubtitleColor);
            final String currentHintColor = JsonUtility.getFragmentString(this.style, "hintColor");
            this.hintColor = ThemeUtility.parseColor(currentHintColor);
            final String currentPlaceholderColor = JsonUtility.getFragmentString(this.style,
                    "placeholderColor");
            this.placeholderColor = ThemeUtility.parseColor(currentPlaceholderColor);
            final String currentIconColor = JsonUtility.getFragmentString(this.style, "iconColor");
            this.iconColor = ThemeUtility.parseColor(currentIconColor);
        } catch (JSONException ex) {
            AppLogger.logErrorWithTag(TAG, ex.getMessage());
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the accessory's space, so the content does not shift when
     * it is hidden or toggled.
     */
    private void hideAccessory() {
        this.accessoryContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Inflates cn_component without attaching it to the parent and builds the accessory image and
     * text views once, so the setters can swap them in. It then asks the subclass for content and
     * only then adds the whole view to the container.
     */
    private void inflateLayout(final ActivityMobileBanking banking, final ViewGroup container) {
        final View componentView = banking.getLayoutInflater().inflate(
                R.layout.cn_component, container, false);
        this.rootLayout = (RelativeLayout) componentView.findViewById(R.id.Component);
        this.accessoryContainer = (FrameLayout) componentView.findViewById(R.id.Component_Accessory);
        this.accessoryImage = new ImageView(banking);
        this.accessoryText = new TextView(banking);
        this.accessoryText.setTypeface(
                ThemeUtility.getTypeface(banking, ThemeUtility.FontWeightType.Regular));
        this.contentContainer = (FrameLayout) componentView.findViewById(R.id.Component_Content);
        final View content = this.createContentView(banking);
        this.contentContainer.addView(content);
        // Without a callback, neither the component nor its accessory gets these click listeners.
        if (this.callback != null) {
            componentView.setOnClickListener(new LegacyComponentPrimaryClickListener(this));
            this.accessoryContainer.setOnClickListener(
                    new LegacyComponentSecondaryClickListener(this));
        }
        container.addView(componentView);
    }

    /**
     * Draws a font icon in the style's foregroundColor; the work is done by
     * setAccessoryIconWithColor.
     */
    public final void setAccessoryIcon(final Context context, final String icon,
                                       final AccessoryAlignment alignment, final boolean visible) {
        this.setAccessoryIconWithColor(context, icon, this.accessoryColor, alignment, visible);
    }

    public final void setAccessoryIconWithColor(final Context context, final String code, int color,
                                                final AccessoryAlignment alignment, final boolean visible) {

        // The icon is drawn at size 16 from the given code, and the bitmap then goes through
        // setAccessoryBitmap.
        final Bitmap iconBitmap = FontIcons.createIconBitmap(context, code, color, 16);
        this.setAccessoryBitmap(iconBitmap, alignment, visible);
    }

    /**
     * Puts the image view in the accessory, replacing any text. The image is cleared and the
     * alignment applied even for a null bitmap; in that case the visibility flag and the
     * container's visibility stay as they were.
     */
    public final void setAccessoryBitmap(final Bitmap bitmap,
                                         final AccessoryAlignment alignment, final boolean visible) {
        this.accessoryContainer.removeAllViews();
        this.accessoryContainer.addView(this.accessoryImage);
        this.accessoryImage.setImageBitmap(null);

        // Position
        this.applyAccessoryAlignment(alignment);

        if (bitmap != null) {
            this.accessoryImage.setImageBitmap(bitmap);
            this.accessoryVisible = visible;
            if (this.accessoryVisible) {
                this.showAccessory();
            } else {
                this.hideAccessory();
            }
        }
    }

    /**
     * Clears every placement rule either view could hold from an earlier call, then sets the
     * chosen side. For Left, the accessory aligns to the parent's start and is centered
     * vertically, and the content is placed after its end. Top and Bottom center the accessory
     * horizontally and put the content below or above it.
     */
    private void applyAccessoryAlignment(final AccessoryAlignment alignment) {
        final RelativeLayout.LayoutParams componentContentLayout =
                (RelativeLayout.LayoutParams) this.contentContainer.getLayoutParams();
        componentContentLayout.removeRule(RelativeLayout.END_OF);
        componentContentLayout.removeRule(RelativeLayout.ABOVE);
        componentContentLayout.removeRule(RelativeLayout.START_OF);
        componentContentLayout.removeRule(RelativeLayout.BELOW);

        final RelativeLayout.LayoutParams componentAccessoryLayout =
                (RelativeLayout.LayoutParams) this.accessoryContainer.getLayoutParams();
        componentAccessoryLayout.removeRule(RelativeLayout.ALIGN_PARENT_START);
        componentAccessoryLayout.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        componentAccessoryLayout.removeRule(RelativeLayout.ALIGN_PARENT_END);
        componentAccessoryLayout.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        componentAccessoryLayout.removeRule(RelativeLayout.CENTER_VERTICAL);
        componentAccessoryLayout.removeRule(RelativeLayout.CENTER_HORIZONTAL);

        // The content rules point at Component_Accessory, so the content is positioned relative to
        // the accessory container within the same RelativeLayout.
        switch (alignment) {
            case Left:
                componentAccessoryLayout.addRule(RelativeLayout.ALIGN_PARENT_START);
                componentAccessoryLayout.addRule(RelativeLayout.CENTER_VERTICAL);
                componentContentLayout.addRule(RelativeLayout.END_OF, R.id.Component_Accessory);
                break;
            case Top:
                componentAccessoryLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                componentAccessoryLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
                componentContentLayout.addRule(RelativeLayout.BELOW, R.id.Component_Accessory);
                break;
            case Right:
                componentAccessoryLayout.addRule(RelativeLayout.ALIGN_PARENT_END);
                componentAccessoryLayout.addRule(RelativeLayout.CENTER_VERTICAL);
                componentContentLayout.addRule(RelativeLayout.START_OF, R.id.Component_Accessory);
                break;
            case Bottom:
                componentAccessoryLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                componentAccessoryLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
                componentContentLayout.addRule(RelativeLayout.ABOVE, R.id.Component_Accessory);
                break;
        }
    }

    /**
     * Flips the stored flag rather than reading the view, so it stays in step with the visible
     * argument of the last setter.
     */
    public final void toggleAccessory() {
        this.accessoryVisible = !this.accessoryVisible;
        if (this.accessoryVisible) {
            this.showAccessory();
        } else {
            this.hideAccessory();
        }
    }

    public interface Callback {
        void onContentClicked();

        void onAccessoryClicked();
    }
}
