package com.dalvano.MobileBanking;

import android.widget.Button;

import com.dalvano.MobileBanking.Widgets.MobileBankingWebView;

/**
 * Enables the button once the web view has been scrolled to its bottom.
 */
class OverScrollButtonCallback implements MobileBankingWebView.OverScrolledCallback {

	// . Fields
	final LoginDisclosureFragment owner;
    final Button button;
    final int enabledTextColor;

	// ● Construction

    OverScrollButtonCallback(LoginDisclosureFragment owner, Button button, int buttonTextColor) {
        this.owner = owner;
        this.button = button;
        this.enabledTextColor = buttonTextColor;
    }

	// ● MobileBankingWebView Callback Overrides
    @Override
    public void onOverScrolled2(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {

        // . Determine if the webview has been scrolled to the bottom or not.
        if (clampedY && scrollY != 0) {
            // Nothing here disables it again, so once enabled it stays enabled.
            button.setEnabled(true); // Activate the button
            button.setTextColor(enabledTextColor);
        }

    }

}
