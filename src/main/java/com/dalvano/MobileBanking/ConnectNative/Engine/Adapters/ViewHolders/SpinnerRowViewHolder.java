/*
 * Row that holds only a progress spinner. Construction inflates the layout and looks up the row
 * and the spinner. applyTheme tints the spinner's indeterminate drawable with the theme's
 * "primaryColor1".
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;

import org.jhfcu.MobileBanking.R;

public class SpinnerRowViewHolder extends RecyclerView.ViewHolder {

    public ProgressBar spinner;
    public ViewGroup container;

    private SpinnerRowViewHolder (View view) {
        super(view);

        container = view.findViewById(R.id.SpinnerRow);
        spinner = view.findViewById(R.id.SpinnerRow_Spinner);
    }

    public SpinnerRowViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_spinner_row, parent, attachToRoot));
    }

    public final void applyTheme(ActivityMobileBanking activity) {
        String primaryColor1 = ThemeUtility.getThemeColor("primaryColor1");

        Drawable spinnerDrawable = spinner.getIndeterminateDrawable();
        int primaryColor1Value = ThemeUtility.parseColor(primaryColor1);
        // SRC_IN keeps the drawable's alpha and replaces its color, so the spinner keeps its shape
        // and only its color changes.
        spinnerDrawable.setColorFilter(primaryColor1Value, PorterDuff.Mode.SRC_IN);
    }

}
