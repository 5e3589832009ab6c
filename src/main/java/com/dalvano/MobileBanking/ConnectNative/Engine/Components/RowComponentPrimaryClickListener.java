package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.view.View;

/**
 * Click listener that forwards any click to the row's callback as its primary action; callback is
 * read without a null check, so it must be set first.
 */
class RowComponentPrimaryClickListener implements View.OnClickListener {

    final CNRowComponent row;

    RowComponentPrimaryClickListener(CNRowComponent component) {
        this.row = component;
    }

    @Override
    public void onClick(View view) {
        this.row.callback.onPrimaryAction();
    }
}
