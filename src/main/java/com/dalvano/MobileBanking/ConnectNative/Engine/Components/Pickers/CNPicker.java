/*
 * Wraps a LoopView inflated from a layout resource into the given parent and sets its items, start
 * position and looping. LoopItemSelectionListener turns the LoopView's index-only selection events
 * into index-plus-text events. configure has to run before getCenterTextHeight or getTextSize,
 * because configure is where loopView is looked up.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Pickers;

import android.view.View;
import android.view.ViewGroup;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Widgets.LoopView.LoopView;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class CNPicker
{
    public interface Callback
    {
        void onItemSelected(int position, String item);
    }

    protected ActivityMobileBanking activity;
    protected Callback callback;
    private ViewGroup parent;
    private View view;
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private LoopView loopView;

    public CNPicker(ActivityMobileBanking a, ViewGroup parent, Callback callback)
    {
        this.activity = a;
        this.parent = parent;
        this.callback = callback;
        inflateView();
    }

    // ------------------------------------------------------------------------------

    private void inflateView()
    {
        // With attachToRoot true, inflate returns the parent itself, so view is the parent and
        // later lookups search all of it. Each caller here gives every picker its own FrameLayout,
        // so the lookup finds that picker's LoopView.
        view = this.activity.getLayoutInflater().inflate(R.layout.cn_widget_picker, parent, true);
    }

    // ------------------------------------------------------------------------------

    public final void setItems(ArrayList<String> items, int initPosition)
    {
        configure(items, initPosition, 1, false);
    }

    // ------------------------------------------------------------------------------

    public final void configure(ArrayList<String> items, int initPosition, int gravity, boolean isLoop)
    {
        loopView = view.findViewById(R.id.Picker_LoopView);
        loopView.setItems(items);
        loopView.setLoop(isLoop);
        loopView.setGravity(gravity);
        loopView.setInitPosition(initPosition);
        // A new listener holds this items list, so reported positions index the list most recently
        // configured.
        loopView.setCallbackListener(new LoopItemSelectionListener(this, items));
    }

    // ------------------------------------------------------------------------------

    public final int getCenterTextHeight()
    {
        return loopView.getCenterTextHeight();
    }

    // ------------------------------------------------------------------------------

    public final float getTextSize()
    {
        return loopView.getTextSize();
    }
}
