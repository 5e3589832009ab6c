package com.dalvano.MobileBanking;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

/**
 * The device-model hint is hidden while the nickname field has focus and shown again when it loses it.
 */
class HintOnFocusListener implements View.OnFocusChangeListener {
    final AddDeviceFragment fragment;

    HintOnFocusListener(AddDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        ((EditText) view).setHint(hasFocus ? null : Build.MODEL);
    }
}
