/*
 * A LinearLayout row for a saved transfer that handles its own taps: a short tap and a long press
 * each pass the bound transfer JSON to the callback. Until bind supplies both data and a callback,
 * taps do nothing.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.Utilities.DialogHelper;

import org.json.JSONObject;

public class CNButtonSavedTransfer extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
    private JSONObject data;
    private Callback callback;

    public CNButtonSavedTransfer(Context context) {
        this(context, null, 0);
    }

    public CNButtonSavedTransfer(Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CNButtonSavedTransfer(Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Elevation exists only from API 21, so older devices get a flat row; 1dp is converted to
        // pixels first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setElevation(DialogHelper.dpToPixels(context, 1));
        }
        this.setOnClickListener(this);
        this.setOnLongClickListener(this);
    }

    public final void bind(final JSONObject data, final Callback callback) {
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (this.data != null && callback != null) {
            this.callback.onSavedTransferClicked(data);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (this.data != null && this.callback != null) {
            this.callback.onSavedTransferLongClicked(data);
        }
        // Returning true consumes the long press, so no ordinary click follows it, even when
        // nothing is bound.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface Callback {
        void onSavedTransferClicked(final JSONObject data);
        void onSavedTransferLongClicked(final JSONObject data);
    }
}
