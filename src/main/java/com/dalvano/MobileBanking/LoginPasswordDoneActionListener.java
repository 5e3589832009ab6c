/*
 * Submits the login password when the keyboard's Done action fires.
 */
package com.dalvano.MobileBanking;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginPasswordDoneActionListener implements TextView.OnEditorActionListener {
	
	final LoginPasswordFragment owner;
	
	LoginPasswordDoneActionListener(LoginPasswordFragment thisInstance) {
		this.owner = thisInstance;
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			owner.authenticatePassword();
		}
		// Returning false leaves the event unconsumed even after authenticating, so the editor's
		// default Done handling still runs.
		return false;
	}
}
