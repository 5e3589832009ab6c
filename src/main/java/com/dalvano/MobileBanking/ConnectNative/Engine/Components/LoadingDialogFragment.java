/*
 * Dialog fragment that shows a spinner which the user cannot dismiss. onCreate keeps the instance
 * across configuration changes and picks a Material light dialog style on Lollipop and later.
 * onCreateDialog inflates the spinner layout, tints it from the theme's loadingAnimation style or
 * else the branding primary color, and wraps it in a transparent AppCompat dialog sized to its
 * content.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Graphics.BrandingColors;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class LoadingDialogFragment extends DialogFragment {

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retain across lifecycle changes
        setRetainInstance(true);

        // The style is only set on API 21 and later; older devices keep the default dialog style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        // Without an activity there is no inflater or theme, so the dialog cannot be built and the
        // call fails hard.
        if (activity == null) {
            throw new IllegalStateException("The activity is missing. Unable to proceed.");
        }

        JSONObject style = ThemeUtility.getStyle("loadingAnimation", null);

        // When the root passed is null, inflate returns the layout's own root view; otherwise it
        // attaches the layout to that root and returns the root, and findViewById finds the
        // spinner in both cases.
        View progressIndicatorLayoutView = activity.getLayoutInflater().inflate(R.layout.cn_progress_indicator, ((ViewGroup) getView()));
        ProgressBar progressIndicatorProgressBar = progressIndicatorLayoutView.findViewById(R.id.ProgressIndicator_Spinner);

        // A spinnerForegroundColor in the style takes priority over the branding color;
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as a
        // hex value without the leading #.
        String foregroundColorHex = JsonUtility.getFragmentString(style, "spinnerForegroundColor");
        if (foregroundColorHex != null) {
            // SRC_IN keeps the drawable's shape and alpha but replaces its color with the filter
            // color.
            progressIndicatorProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(foregroundColorHex), PorterDuff.Mode.SRC_IN);
        } else {
            progressIndicatorProgressBar.getIndeterminateDrawable().setColorFilter(BrandingColors.getThemePrimaryColor(activity), PorterDuff.Mode.SRC_IN);
        }

        AppCompatDialog dialog = new AppCompatDialog(activity);
        dialog.setContentView(progressIndicatorLayoutView);
        // Neither a touch outside nor the back key closes the dialog, so code must dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background hides the dialog frame, so only the spinner is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // WRAP_CONTENT in both directions sizes the window to the spinner instead of the
            // theme's default dialog width.
            window.setLayout(width, height);
        }

        return dialog;
    }
}
