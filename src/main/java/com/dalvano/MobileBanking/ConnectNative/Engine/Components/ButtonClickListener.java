/*
 * Forwards a click on the view to the callback of the CNButtonComponent it was built with, and
 * does nothing while that callback is null.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final CNButtonComponent button;

    ButtonClickListener(CNButtonComponent button) {
        this.button = button;
    }

    @Override
    public void onClick(View componentView) {
        CNButtonComponent.Callback callback;
        // The callback is read at click time, not at construction, so a callback set on the button
        // later is still used.
        callback = button.callback;
        if (callback != null)
            callback.onButtonClicked();
    }
}
