/*
 * Keeps only the digit characters from each inserted range, so pasting "4a-2" inserts "42" and an
 * inserted range with no digits inserts nothing.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.InputFilters;

import android.text.InputFilter;
import android.text.Spanned;

public class DigitOnlyFilter implements InputFilter{

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = "";

        for(int i = start; i < end;i++){
            char c = source.charAt(i);

            if(Character.isDigit(c)){
                result += String.valueOf(c);
            }
        }

        // The result is never null, so even an all-digit insertion is replaced by this plain
        // String copy.
        return result;
    }

}
