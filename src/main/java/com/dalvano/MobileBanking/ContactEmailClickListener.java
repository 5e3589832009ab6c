/*
 * Click handler that passes the text captured at construction to the contact fragment's sendEmail,
 * so each view can carry its own text.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class ContactEmailClickListener implements View.OnClickListener {

	final ContactUsFragment owner;
	final String text;

	ContactEmailClickListener(ContactUsFragment owner, String text) {
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void onClick(View view) {
		owner.sendEmail(text);
	}

}
