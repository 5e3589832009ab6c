/*
 * Resolves a Typeface for a font family name and weight string, caching one typeface per weight
 * group in static fields shared by all callers. getTypeface maps the name to a TypefaceType, and
 * loadTypeface picks a weight branch. The Default type maps to Android's built-in sans-serif
 * families, while other types load an asset under fonts/ with a weight suffix. A cached entry is
 * reused only while the requested family name matches the one it was loaded for, and a
 * RuntimeException falls back to the default family at the same weight.
 */
package com.dalvano.MobileBanking.ui.fonts;

import android.content.Context;
import android.graphics.Typeface;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TypefaceType;
import com.dalvano.MobileBanking.Utilities.AppLogger;

public class FontResolver {
    private static final String TAG = "a";

    /**
     * One cached typeface per weight group, each paired with the family name on the next line.
     * Each is replaced whenever a different family is requested for that weight.
     */
    private static Typeface regularTypeface, lightTypeface, thinTypeface, mediumTypeface, boldTypeface, blackTypeface;
    private static String regularFontName, lightFontName, thinFontName, mediumFontName, boldFontName, blackFontName;


    /**
     * Used only as the fallback after a failed load, keeping the requested weight.
     */
    private static Typeface loadDefaultTypeface(Context context, String fontWeight) {
        return loadTypeface(context, TypefaceType.Default, fontWeight);
    }

    /**
     * The resulting enum decides both the choice between built-in and asset fonts and the asset
     * file name.
     */
    public static Typeface getTypeface(Context context, String fontName, String fontWeight) {
        TypefaceType fontType = TypefaceType.getEnum(fontName);
        return loadTypeface(context, fontType, fontWeight);
    }

    private static Typeface loadTypeface(Context context, TypefaceType fontType, String fontWeight) {
        Typeface returnTypeface;
        try {
            String fontTypeName;
            // Matching is case-insensitive, and a null or unrecognised weight falls through to the
            // regular branch. Aliases share a cache: ultra-light with light, bold with heavy, and
            // medium with semi-bold.
            switch(fontWeight != null ? fontWeight.toLowerCase() : ""){
                case "ultra-light":
                case "light":

                    if(fontType == TypefaceType.Default){
                        fontTypeName = "sans-serif-light";
                    } else {
                        fontTypeName = fontType.toString();
                    }

                    // The null check comes first, so the name comparison is skipped before
                    // anything is cached. A family change reloads and overwrites the cache, so
                    // alternating between two families reloads every time.
                    if( (lightTypeface == null) || !lightFontName.equalsIgnoreCase(fontTypeName)) {

                        lightFontName = fontTypeName;
                        if (fontType == TypefaceType.Default) {
                            lightTypeface = Typeface.create(lightFontName, Typeface.NORMAL);
                        } else {
                            // Every dot in the family name gets the weight suffix; for a name like
                            // "Brand.ttf" the asset path is "fonts/Brand-Light.ttf".
                            String lightFontName_private =  "fonts/" + fontTypeName.replace(".", "-Light.");
                            lightTypeface = Typeface.createFromAsset(context.getAssets(), lightFontName_private);
                        }
                    }
                    returnTypeface = lightTypeface;
                    break;

                case "thin":

                    if(fontType == TypefaceType.Default){
                        fontTypeName = "sans-serif-thin";
                    } else {
                        fontTypeName = fontType.toString();
                    }

                    if((thinTypeface == null) || !thinFontName.equalsIgnoreCase(fontTypeName)) {

                        thinFontName = fontTypeName;
                        if (fontType == TypefaceType.Default) {
                            thinTypeface = Typeface.create(thinFontName, Typeface.NORMAL);
                        } else {
                            String thinFontName_private =  "fonts/" + fontTypeName.replace(".", "-Thin.");
                            thinTypeface = Typeface.createFromAsset(context.getAssets(), thinFontName_private);
                        }
                    }
                    returnTypeface = thinTypeface;
                    break;

                case "bold":
                case "heavy":

                    if(fontType == TypefaceType.Default){
                        fontTypeName = "sans-serif";
                    } else {
                        fontTypeName = fontType.toString();
                    }

                    if((boldTypeface == null) || !boldFontName.equalsIgnoreCase(fontTypeName)) {

                        boldFontName = fontTypeName;
                        if (fontType == TypefaceType.Default) {
                            // Unlike the other default weights, which select a named sans-serif
                            // variant with NORMAL style, bold uses plain sans-serif with the BOLD
                            // style.
                            boldTypeface = Typeface.create(boldFontName, Typeface.BOLD);
                        } else {
                            String boldFontName_private =  "fonts/" + fontTypeName.replace(".", "-Bold.");
                            boldTypeface = Typeface.createFromAsset(context.getAssets(), boldFontName_private);
                        }
                    }
                    returnTypeface = boldTypeface;

                    break;

                case "medium":
                case "semi-bold":

                    if(fontType == TypefaceType.Default){
                        fontTypeName = "sans-serif-medium";
                    } else {
                        fontTypeName = fontType.toString();
                    }

                    if((mediumTypeface == null) || !mediumFontName.equalsIgnoreCase(fontTypeName)) {
                        mediumFontName = fontTypeName;
                        if (fontType == TypefaceType.Default) {
                            mediumTypeface = Typeface.create(mediumFontName, Typeface.NORMAL);
                        } else {
                            String mediumFontName_private =  "fonts/" + fontTypeName.replace(".", "-Medium.");
                            mediumTypeface = Typeface.createFromAsset(context.getAssets(), mediumFontName_private);
                        }
                    }
                    returnTypeface = mediumTypeface;
                    break;

                case "black":

                    if(fontType == TypefaceType.Default){
                        fontTypeName = "sans-serif-black";
                    } else {
                        fontTypeName = fontType.toString();
                    }

                    if((blackTypeface == null) || !blackFontName.equalsIgnoreCase(fontTypeName)) {

                        blackFontName = fontTypeName;
                        if (fontType == TypefaceType.Default) {
                            blackTypeface = Typeface.create(blackFontName, Typeface.NORMAL);
                        } else {
                            String blackFontName_private =  "fonts/" + fontTypeName.replace(".", "-Black.");
                            blackTypeface = Typeface.createFromAsset(context.getAssets(), blackFontName_private);
                        }
                    }
                    returnTypeface = blackTypeface;
                    break;

                case "regular":
                default:

                    if(fontType == TypefaceType.Default){
                        fontTypeName = "sans-serif";
                    } else {
                        fontTypeName = fontType.toString();
                    }

                    // Regular and bold both use "sans-serif" for the default family but keep
                    // separate caches, so they do not overwrite each other.
                    if(regularTypeface == null || !regularFontName.equalsIgnoreCase(fontTypeName)) {

                        regularFontName = fontTypeName;
                        if (fontType == TypefaceType.Default) {
                            regularTypeface = Typeface.create(regularFontName, Typeface.NORMAL);
                        } else {
                            String regularFontName_private =  "fonts/" + fontTypeName.replace(".", "-Regular.");

                            regularTypeface = Typeface.createFromAsset(context.getAssets(), regularFontName_private);
                        }
                    }

                    //have default font
                    returnTypeface = regularTypeface;
                    break;

            }
            // Returns the shared cached instance, so all callers receive the same object for a
            // given weight and family.
            return returnTypeface;
        } catch (RuntimeException ex) {
            AppLogger.logErrorWithTag(TAG, ex.getMessage());
            try {
                return loadDefaultTypeface(context, fontWeight);
            } catch (Exception exception) {
                return null;
            }
        }
    }
}
