/*
 * Carries out a SecureEditor's deferred UI work on the handler's thread: showing its secure
 * keyboard, hiding the system soft input for its window, and toggling cursor blinking. The blink
 * message reposts itself every 500 ms, so once started it keeps running.
 */
package com.ellelix.lib.securekeyboard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

class EditorHandler extends Handler
{
    final SecureEditor editor;

    EditorHandler(SecureEditor editor)
    {
        this.editor = editor;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case SecureEditor.MSG_SHOW:
                editor.showKeyboard();
                break;

            case SecureEditor.MSG_HIDE:
                InputMethodManager keyboardManager = (InputMethodManager) editor.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboardManager.hideSoftInputFromWindow(editor.getWindowToken(), 0);
                break;

            case SecureEditor.MSG_BLINK:
                // The flag flips even while hidden, but a redraw is only asked for when the
                // keyboard is showing.
                editor.cursorVisible = !editor.cursorVisible;

                // only if visible
                if (editor.keyboard.isShowing()) editor.invalidate();

                // send again
                sendEmptyMessageDelayed(SecureEditor.MSG_BLINK, 500);
                break;
        }
    }
}
