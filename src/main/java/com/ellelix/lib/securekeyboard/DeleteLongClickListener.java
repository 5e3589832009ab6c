/*
 * On a long press of the delete key, posts a message to the keyboard's handler after 50 ms and
 * returns false, leaving the event unconsumed.
 */
package com.ellelix.lib.securekeyboard;

import android.view.View;

class DeleteLongClickListener implements View.OnLongClickListener {
  final KeyboardView keyboard;

  DeleteLongClickListener(KeyboardView keyboard) {
    this.keyboard =keyboard; 
  }  
  @Override public boolean onLongClick(View v) {
    if (keyboard.pressedKey.code == SecureKeyboard.KEYCODE_DELETE)
      keyboard.handler.sendEmptyMessageDelayed(0, 50);
    return false;
  }
}
