/*
 * Adds a thin horizontal divider to a container: a full-width view one density-independent pixel
 * tall, painted with the theme's list divider drawable at half opacity.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.Utilities.DialogHelper;

public class ComponentDividers {

    private Context context;

    public ComponentDividers(Context context) {
        this.context = context;
    }

    public final void addDivider(ViewGroup container) {
        final int[] layoutAttrs = new int[]{android.R.attr.listDivider};
        // The divider attribute is resolved against the application context's theme, not the
        // context the views are created with.
        TypedArray a = context.getApplicationContext().obtainStyledAttributes(layoutAttrs);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The 1dp is converted to pixels and replaces the WRAP_CONTENT height, which a view with
        // no content would leave at zero.
        viewParams.height = DialogHelper.dpToPixels(context, 1);

        View divider_view = new View(context);
        divider_view.setLayoutParams(viewParams);
        divider_view.setBackground(a.getDrawable(0));

        divider_view.setAlpha(0.5f);

        container.addView(divider_view);

        // Recycled only after getDrawable has taken the drawable out of the attribute array;
        // reading it after recycle is not allowed.
        a.recycle();
    }
}
