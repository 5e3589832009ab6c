/*
 * Makes the clear button of an InputRowViewHolder follow focus: it is visible while the watched
 * view is focused and invisible otherwise.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

class FocusVisibilityListener implements View.OnFocusChangeListener {

    final InputRowViewHolder holder;


    FocusVisibilityListener(InputRowViewHolder holder) {

        this.holder = holder;
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        // Show the clear button only while the view has focus
        if (hasFocus) {

            holder.clearButton.setVisibility(View.VISIBLE);
        } else {

            // INVISIBLE rather than GONE keeps the button's space, so the row does not shift as
            // focus changes.
            holder.clearButton.setVisibility(View.INVISIBLE);
        }
    }
}
