package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons;

import android.view.View;

/**
 * An instance of this class is the click handler that notifies the toggle button's callback.
 */
class ToggleButtonClickListener implements View.OnClickListener {
    //<editor-fold desc="Members">
    final CNToggleButton toggleButton; //pointer to the button object
    //</editor-fold>

    //<editor-fold desc="Constructors">
    ToggleButtonClickListener(CNToggleButton toggleButton) {
        // Keeps the button itself, so callback2 is read at click time and a callback assigned
        // after construction is still used.
        this.toggleButton = toggleButton;
    }
    //</editor-fold>

    //<editor-fold desc="onClick Methods">
    @Override
    public void onClick(View view) {
        // callback2 may be unset; the click is then ignored.
        if (toggleButton.callback2 != null) {
            toggleButton.callback2.onToggle();
        }
    }
    //</editor-fold>
}
