package com.dalvano.MobileBanking.ConnectNative.Utilities;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNLabelType;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The loaded theme: SessionState.themeConfig holds the styles by key and SessionState.themeColors
 * the named colours, both read from the bundle by ThemeLoadTask.
 */
public class ThemeUtility {

    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    public enum FontWeightType {
        Regular, SemiBold
    }

    /**
     * Reads the theme of the selected bundle on a background thread; the callback runs there.
     */
    public static void loadTheme(Context context, Callback callback) {
        new Thread(new ThemeLoadTask(context, callback)).start();
    }

    public static JSONObject getStyle(String styleKey) {
        return getStyle(styleKey, null);
    }

    /**
     * The theme's style for the key with the local styles laid over it (local values win).
     */
    public static JSONObject getStyle(String styleKey, JSONObject localStyles) {
        JSONObject themeStyle = styleKey != null && SessionState.themeConfig != null ? SessionState.themeConfig.optJSONObject(styleKey) : null;
        return merge(themeStyle, localStyles);
    }

    /**
     * A nested style (such as "disabled") of a style, with the local styles laid over it.
     */
    public static JSONObject getSubStyle(JSONObject style, String subStyleKey, JSONObject localStyles) {
        return merge(style != null ? style.optJSONObject(subStyleKey) : null, localStyles);
    }

    private static JSONObject merge(JSONObject style, JSONObject localStyles) {
        if (style == null) {
            return localStyles != null ? localStyles : new JSONObject();
        }
        try {
            return JsonUtility.mergeJson(style, localStyles);
        } catch (JSONException exception) {
            return style;
        }
    }

    /**
     * A named colour of the theme ("primaryColor1", "successColor"...) as "#hex", or null.
     */
    public static String getThemeColor(String colorKey) {
        String color = SessionState.themeColors != null ? SessionState.themeColors.optString(colorKey, null) : null;
        return color == null || color.isEmpty() || color.startsWith("#") ? color : "#" + color;
    }

    /**
     * "#RRGGBB" or "#AARRGGBB" to a colour int; a missing or bad value gives transparent.
     */
    public static int parseColor(String color) {
        if (color == null || color.isEmpty()) {
            return Color.TRANSPARENT;
        }
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException exception) {
            return Color.TRANSPARENT;
        }
    }

    /**
     * The colour with its opacity set to the given percent, as "#AARRGGBB".
     */
    public static String adjustColor(String color, int opacityPercent) {
        int value = parseColor(color);
        int alpha = Math.round(255 * Math.max(0, Math.min(100, opacityPercent)) / 100f);
        return String.format("#%08X", (alpha << 24) | (value & 0x00FFFFFF));
    }

    public static boolean isTransparent(String color) {
        return Color.alpha(parseColor(color)) == 0;
    }

    /**
     * Ripple for a background: light on dark backgrounds, dark on light ones.
     */
    public static int getRippleColor(Context context, String backgroundColor) {
        int color = parseColor(backgroundColor);
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance < 0.5 ? Color.argb(64, 255, 255, 255) : Color.argb(64, 0, 0, 0);
    }

    public static void tintCheckBox(CompoundButton checkBox, int color) {
        CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(color));
    }

    public static void tintEditText(EditText editText, int color) {
        if (editText.getBackground() != null) {
            editText.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * The theme's font family (its "fontFamily") in the given weight.
     */
    public static Typeface getTypeface(Context context, FontWeightType weight) {
        String fontFamily = SessionState.themeConfig != null ? SessionState.themeConfig.optString("fontFamily", null) : null;
        return FontResolver.getTypeface(context, fontFamily, weight == FontWeightType.SemiBold ? "semi-bold" : "regular");
    }

    /**
     * Sets the theme font and the text size of a label type; Undefined keeps the size.
     */
    public static void applyLabelStyle(Context context, TextView label, CNLabelType labelType) {
        boolean emphasized = labelType == CNLabelType.Headline || labelType == CNLabelType.Title3;
        label.setTypeface(getTypeface(context, emphasized ? FontWeightType.SemiBold : FontWeightType.Regular));

        int size;
        switch (labelType != null ? labelType : CNLabelType.Undefined) {
            case Body:
            case Headline:
                size = R.dimen.fontBody;
                break;
            case Callout:
                size = R.dimen.fontMedium;
                break;
            case Caption1:
                size = R.dimen.fontCaption1;
                break;
            case Caption2:
                size = R.dimen.fontCaption2;
                break;
            case Footnote:
                size = R.dimen.fontFootnote;
                break;
            case SubHeadline:
                size = R.dimen.fontSmall;
                break;
            case LargeTitle:
                size = R.dimen.fontXXLarge;
                break;
            case Title1:
                size = R.dimen.fontXLarge;
                break;
            case Title2:
                size = R.dimen.fontTitle2;
                break;
            case Title3:
                size = R.dimen.fontLarge;
                break;
            default:
                return;
        }
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(size));
    }
}
