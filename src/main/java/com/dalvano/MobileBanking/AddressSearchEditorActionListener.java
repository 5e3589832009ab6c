/*
 * Runs an address search on the owning locator search fragment when the keyboard's Done action
 * fires, hiding the keyboard first.
 */
package com.dalvano.MobileBanking;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class AddressSearchEditorActionListener implements TextView.OnEditorActionListener {

	final LocatorSearchOptionsFragment parent;

	AddressSearchEditorActionListener(LocatorSearchOptionsFragment parent) {
		this.parent = parent;
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
		// Only Done is consumed; returning false for any other action leaves it to the text view's
		// default handling.
		if (actionID == EditorInfo.IME_ACTION_DONE) {
			parent.hideKeyboard();
			parent.searchByAddress();
			return true;
		}
		return false;
	}

}
