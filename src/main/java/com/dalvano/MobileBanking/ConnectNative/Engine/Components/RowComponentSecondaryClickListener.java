package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.view.View;

/**
 * Click listener that forwards any click to the row's callback as its secondary action; callback
 * is read without a null check, so it must be set first.
 */
class RowComponentSecondaryClickListener implements View.OnClickListener {

    final CNRowComponent row;

    RowComponentSecondaryClickListener(CNRowComponent component) {
        this.row = component;
    }

    @Override
    public void onClick(View view) {
        this.row.callback.onSecondaryAction();
    }
}
