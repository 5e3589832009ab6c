/*
 * Polls every field attached through EditTextKeyboard without end: each pass reposts message 0
 * with no delay, so a new pass runs whenever the looper is free. A focused field gets the secure
 * keyboard once, tracked by the shared shown flag; losing focus dismisses it; while focused, the
 * system soft input is hidden on every pass.
 */
package com.ellelix.lib.securekeyboard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class FocusWatchHandler extends Handler
{

    @Override
    public synchronized void handleMessage(Message msg)
    {
        for (EditTextKeyboard.AttachedField field : EditTextKeyboard.attachedFields.values())
        {
            EditText editText = field.editText.get();
            SecureKeyboard keyboard = field.keyboard;

            // A field with no window token is not on screen yet and is tried again next pass.
            if (editText.isFocused() && !field.shown && editText.getWindowToken() != null)
            {
                field.shown = true;
                // Attach cleared the input type to 0; it is put back only after the secure
                // keyboard is up.
                keyboard.show(editText);

                // restore the original input type
                editText.setRawInputType(field.inputType);
                editText.invalidate();
            }

            // lost focus
            if (!editText.isFocused() && field.shown)
            {
                field.shown = false;
                keyboard.dismiss();
            }

            // hide IME
            if (editText.isFocused() && editText.getContext() != null)
            {
                InputMethodManager keyboardManager = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboardManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }

        // check again
        sendEmptyMessage(0);
    }
}
