/*
 * Handles a click on a toggle label: it flips the label first, then reports the new state to the
 * toggle callback.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels;

class CNLabelToggleCallback implements CNLabel.Callback {

    final CNLabelToggle toggle;

    CNLabelToggleCallback(CNLabelToggle toggle) { this.toggle = toggle; }

    @Override
    public void onClick() {
        toggle.toggle();
        toggle.toggleCallback.onToggled(toggle.active);
    }
}
