/*
 * Once message 1 arrives, re-runs every 100 ms and keeps a showing keyboard placed: in drop-down
 * mode the popup follows its anchor view, otherwise the layout adjustment is redone. Other message
 * codes do nothing and start no loop.
 */
package com.ellelix.lib.securekeyboard;

import android.os.Handler;
import android.os.Message;

class KeyboardUpdateHandler extends Handler
{
    final SecureKeyboard keyboard;

    KeyboardUpdateHandler(SecureKeyboard keyboard)
    {
        this.keyboard = keyboard;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                if (keyboard.isShowing())
                {
                    // in drop-down mode, update the popup's position
                    if (keyboard.showAsDropDown)
                        keyboard.popupWindow.update(keyboard.anchorView, -1, -1);

                    // otherwise adjust the layout
                    else keyboard.adjustForKeyboard();
                }

                // check again in 100ms time
                sendEmptyMessageDelayed(1, 100);
                break;
        }
    }
}
