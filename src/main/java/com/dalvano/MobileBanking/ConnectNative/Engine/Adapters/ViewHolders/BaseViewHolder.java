/*
 * Common base for view holders that style a single container view group. Elevation, margins and
 * background color are all applied to container, and each method does nothing while container is
 * null.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder
{
    private static final String TAG = LinearViewHolder.class.getSimpleName();
    protected ViewGroup container;

    /**
     * Leaves container null, so a subclass must assign it after this call or the styling methods
     * stay no-ops.
     */
    BaseViewHolder(View view) {
        super(view);
    }

    public final void elevate()
    {
        if (container != null)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                container.setElevation(4f);
            }
        }
    }
    public final void setMargins(int marginStart, int marginTop, int marginEnd, int marginBottom)
    {
        if (container != null)
        {
            // The cast throws ClassCastException if the container's parent supplies layout params
            // that are not MarginLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            layoutParams.setMargins(marginStart, marginTop, marginEnd, marginBottom);
        }
    }
    public final void setBackgroundColor(int color)
    {
        if (container != null)
            container.setBackgroundColor(color);
    }

    BaseViewHolder(View view, int containerResourceId)
    {
        super(view);

        container = view.findViewById(containerResourceId);
    }
}
