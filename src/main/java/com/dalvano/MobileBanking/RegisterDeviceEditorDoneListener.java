package com.dalvano.MobileBanking;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The listener for the DONE button on the keyboard.
 */
class RegisterDeviceEditorDoneListener implements TextView.OnEditorActionListener
{
	/**
	 * The callee.
	 */
	final RegisterDeviceFragment owner;

	/**
	 * Constructs the object.
	 *
	 * @param owner The callee.
	 */
	RegisterDeviceEditorDoneListener(RegisterDeviceFragment owner)
	{
		super();

		this.owner = owner;
	}

	/**
	 * Submits the form.
	 *
	 * @param view   The view.
	 * @param source The source of the action.
	 * @param event  The event.
	 * @return On true, the event was consumed.
	 */
	@Override
	public boolean onEditorAction(TextView view, int source, KeyEvent event)
	{
		// Only the DONE action submits the form; every other editor action is ignored here.
		if (source == EditorInfo.IME_ACTION_DONE) {
			this.owner.submitForm();
		}

		// Returning false even after submitting leaves the action unconsumed, so the default
		// handling of the action still runs.
		return false;
	}
}
