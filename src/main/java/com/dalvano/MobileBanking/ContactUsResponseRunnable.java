/*
 * Runnable that applies a contact-us reply to ContactUsFragment through its ContactInfoCallback. A
 * missing reply or missing contact information goes to the callback's failure path. Otherwise it
 * stores the contact information on the fragment, saves it and the reply's string resources as
 * JSON in preferences, and then fills the views.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.GetContactUsResponse;
import com.dalvano.MobileBanking.Services.Models.StringResources;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.JsonConverter;

class ContactUsResponseRunnable implements Runnable {
	final GetContactUsResponse contactUsResponse;
	final ContactUsFragment.ContactInfoCallback owner;

	ContactUsResponseRunnable(ContactUsFragment.ContactInfoCallback owner,
							  GetContactUsResponse contactUsResponse) {
		this.owner = owner;
		this.contactUsResponse = contactUsResponse;
	}

	@Override public void run() {
		if (contactUsResponse == null || contactUsResponse.getContactUsInformation() == null) {
			// A null message lets the failure handler choose its own text.
			owner.onFailure(null);
		} else {
			owner.contactUsFragment.dismissProgress();
			owner.contactUsFragment.contactInfo = contactUsResponse.getContactUsInformation();
			// Saved as JSON in preferences after being set on the fragment, so the stored copy
			// matches what is shown.
			AppPreferences.setContactUsInfo(owner.contactUsFragment.activity, JsonConverter.toJsonString(owner.contactUsFragment.contactInfo));
			final StringResources stringResources = new StringResources();
			stringResources.setResources(contactUsResponse.getResources());
			stringResources.optimize();
			// The string resources are optimized before being saved as JSON.
			AppPreferences.setContactUsResources(owner.contactUsFragment.activity, JsonConverter.toJsonString(stringResources));
			// Views are filled last, after contactInfo has been set and saved.
			owner.contactUsFragment.populateViews();
		}
	}
}
