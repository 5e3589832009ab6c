/*
 * Abstract base that inflates the shared frame template and makes its ViewHolderFrame view the
 * container. BaseViewHolder's elevation, margin and background methods then act on that view.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.jhfcu.MobileBanking.R;

public abstract class FrameViewHolder extends BaseViewHolder
{
    FrameViewHolder(Context context, ViewGroup parent, boolean attachToRoot)
    {
        this(LayoutInflater.from(context).inflate(R.layout.cn_view_holder_frame, parent, attachToRoot));
    }
    private FrameViewHolder(View view)
    {
        super(view);

        container = view.findViewById(R.id.ViewHolderFrame);
    }
}
