/*
 * Maps typeface names to constants. Each constant stores a font family name or a font file name,
 * and lookup compares the input with that value after dropping any file extension.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

public enum TypefaceType {
    Default("sans-serif"),
    BrandonGrotesque("BrandonGrotesque.otf");

    private String mTypefaceType;

    TypefaceType(String typeface) {
        mTypefaceType = typeface;
    }

    public static TypefaceType getEnum(String value) {
        for (TypefaceType type : TypefaceType.values()) {

            String typefaceString = type.toString();
            // Keeps only the text before the first dot, so "BrandonGrotesque.otf" compares as
            // "BrandonGrotesque": input "brandongrotesque" matches, but "BrandonGrotesque.otf"
            // does not and yields Default.
            if (typefaceString.contains(".")) {
                String[] typefaceParts = typefaceString.split("\\.");
                typefaceString = typefaceParts[0];
            }

            if (typefaceString.equalsIgnoreCase(value)) {
                return type;
            }
        }

        // Null or unmatched names return Default, whose stored value is the sans-serif family.
        return Default;
    }

    @Override
    public String toString() {
        return mTypefaceType;
    }
}
