/*
 * Maps style keys to text and background colors from the app's branding. getFontType looks a key
 * up, and each color method returns an ARGB int, or null when the type has no color of that kind.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.Context;

import com.dalvano.MobileBanking.Graphics.BrandingColors;

public enum FontType {

    /**
     * Each constant's string is both its lookup key and its toString value, not its Java name.
     */
    Accent("accent"),
    Black("black"),
    Button("button"),
    ButtonPaper("paper_button"),
    Title("title"),
    TitleInverted("title_inverted"),
    Text("text"),
    SubText("sub_text"),
    White("white");

    private String mFontType;

    FontType(String fontType) {
        this.mFontType = fontType;
    }

    /**
     * Compares against toString without regard to case, so "Paper_Button" finds ButtonPaper but
     * "ButtonPaper" does not; unknown or null keys fall back to Text.
     */
    public static FontType getFontType(String fontType) {
        for (FontType ft : FontType.values()) {
            if (ft.toString().equalsIgnoreCase(fontType)) {
                return ft;
            }
        }
        return FontType.Text;
    }

    public Integer getBackgroundColor(Context context) {
        try {
            // Only Button and TitleInverted have a background, the primary color behind the white
            // font color getFontColor gives them.
            switch(this) {
                case Button:
                case TitleInverted:
                    return BrandingColors.getThemePrimaryColor(context);
            }
            return null;
        }
        catch (NumberFormatException ex) {
            return null;
        }
    }

    public Integer getFontColor(Context context) {
        try {
            switch(this) {
                case Black:
                    // Opaque black here, and opaque white below, in ARGB form.
                    return 0xFF000000;
                case Accent:
                    return BrandingColors.getThemeAccentColor(context);
                case Title:
                    return BrandingColors.getThemePrimaryColor(context);
                case Text:
                    return BrandingColors.getFontPrimaryColor(context);
                case ButtonPaper:
                    return BrandingColors.getFontPrimaryColor(context);
                case SubText:
                    return BrandingColors.getFontLightColor(context);
                case Button:
                case White:
                case TitleInverted:
                    return 0xFFFFFFFF;
            }
            return null;
        }
        catch (NumberFormatException ex) {
            return null;
        }
    }

    public Integer getFontHintColor(Context context) {
        try {
            switch(this) {
                case Black:
                    // Black uses the primary font color as its hint; every type except Black and
                    // Text returns null.
                    return BrandingColors.getFontPrimaryColor(context);
                case Text:
                    return BrandingColors.getFontHintColor(context);
            }
            return null;
        }
        catch (NumberFormatException ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return this.mFontType;
    }
}
