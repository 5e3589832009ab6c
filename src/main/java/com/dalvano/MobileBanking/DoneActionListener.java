package com.dalvano.MobileBanking;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Handles editor (keyboard) actions in {@link AddDeviceFragment}.
 */
class DoneActionListener implements TextView.OnEditorActionListener
{
    /**
     * Fragment receiving action events.
     */
    final AddDeviceFragment owner;

    /**
     * Initializes a new listener for a particular fragment.
     *
     * @param owner
     *            Owner of the listener.
     */
    DoneActionListener(final AddDeviceFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event)
    {
        boolean handled = false;
        // Only the Done action submits. Returning false for other actions leaves them to the
        // default editor handling, such as moving focus.
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            owner.submit();
            handled = true;
        }
        return handled;
    }
}
