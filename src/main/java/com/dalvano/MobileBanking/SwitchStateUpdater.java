package com.dalvano.MobileBanking;

/**
 * Sets the fragment's toggle to a given state without it counting as a user change; the fragment
 * must be the toggle's change listener, because it is reattached afterwards.
 */
class SwitchStateUpdater implements Runnable {
    final CardConfigFragment handler;
    final boolean checked;

    SwitchStateUpdater(CardConfigFragment handler, boolean checked) {
        this.handler = handler;
        this.checked = checked;
    }

    @Override
    public void run() {
        // Set the switch state with the handler detached
        // so the onCheckedChanged() event doesn't fire off.
        handler.toggle.setOnCheckedChangeListener(null);
        handler.toggle.setChecked(checked);
        handler.toggle.setOnCheckedChangeListener(handler);
    }
}
