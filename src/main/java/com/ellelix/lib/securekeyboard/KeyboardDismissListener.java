package com.ellelix.lib.securekeyboard;

import android.widget.PopupWindow;

import app.camera.ResourceIds;

class KeyboardDismissListener implements PopupWindow.OnDismissListener
{
    final SecureKeyboard keyboard;

    KeyboardDismissListener(SecureKeyboard keyboard)
    {
        this.keyboard = keyboard;
    }

    @Override
    public void onDismiss()
    {
        // Cleared first because the popup is finished. A later show has to create a new one.
        keyboard.popupWindow = null;

        // when not shown as drop-down, restore views
        if (!keyboard.showAsDropDown) keyboard.restoreContent();

        // notify listener
        if (keyboard.listener != null) keyboard.listener.onClose();

        // announce for accessibility
        ViewUtils.announceForAccessibility(keyboard.anchorView,
                keyboard.context.getString(ResourceIds.accessHiding));

        // The next show sets the anchor again; a kept one would hold the field and its screen.
        keyboard.anchorView = null;
    }
}
