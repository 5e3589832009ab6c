/*
 * Repeats the held key: each message sends the pressed key's code and flags to the keyboard's
 * listener and reposts itself 50 ms later, until pressedKey or listener is null.
 */
package com.ellelix.lib.securekeyboard;

import android.os.Handler;
import android.os.Message;

class RepeatDeleteHandler extends Handler {
  final KeyboardView keyboard;

  RepeatDeleteHandler(KeyboardView keyboard) {
    this.keyboard =keyboard;
  }

  @Override public void handleMessage(Message msg) {
    if (keyboard.pressedKey != null && keyboard.listener != null) {
      keyboard.listener.onKeyAction(keyboard.pressedKey.code, keyboard.pressedKey.flags);
      sendEmptyMessageDelayed(0, 50);
    }
  }
}
