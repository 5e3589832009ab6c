/*
 * Keeps only letters and space characters from each inserted range, so pasting "Ann-Marie 3"
 * inserts "AnnMarie " and every other character is dropped.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.InputFilters;

import android.text.InputFilter;
import android.text.Spanned;

public class LetterOnlyFilter implements InputFilter{

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = "";

        for(int i = start; i < end;i++){
            char c = source.charAt(i);

            // isSpaceChar matches Unicode space separators, so tabs and newlines are still
            // rejected.
            if(Character.isLetter(c) || Character.isSpaceChar(c)){
                result += String.valueOf(c);
            }
        }

        return result;
    }
}
