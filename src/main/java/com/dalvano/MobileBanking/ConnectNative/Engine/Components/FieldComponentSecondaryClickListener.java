/*
 * Click listener that forwards any click to the field component's callback as its secondary
 * action; callback is read without a null check, so it must be set first.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.view.View;

class FieldComponentSecondaryClickListener implements View.OnClickListener {

    final CNFieldComponent component;

    FieldComponentSecondaryClickListener(CNFieldComponent component) {
        this.component = component;
    }

    @Override
    public void onClick(View view) {
        this.component.callback.onSecondaryAction();
    }
}
