/*
 * Abstract base that inflates the shared linear template and makes its ViewHolderLinear view the
 * container. It then sets that layout's orientation from the value passed in, which LinearLayout
 * expects to be HORIZONTAL or VERTICAL.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.jhfcu.MobileBanking.R;

public abstract class LinearViewHolder extends BaseViewHolder
{
    LinearViewHolder(Context context, ViewGroup parent, int orientation, boolean attachToRoot)
    {
        this(LayoutInflater.from(context).inflate(R.layout.cn_view_holder_linear, parent, attachToRoot), orientation);
    }
    private LinearViewHolder(View view, int orientation)
    {
        super(view);

        container = view.findViewById(R.id.ViewHolderLinear);
        ((LinearLayout) container).setOrientation(orientation);
    }
}
