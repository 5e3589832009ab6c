/*
 * Builds a contact screen from a ContactUsInfo model. The screen has a top email row, a website
 * row and one inflated block per contact group; each group block has optional email, hours,
 * phone-number and link sections that are hidden when they have no data. The model comes either
 * from saved preferences, when refreshOnStart is set, or from a web API call whose callback keeps
 * the loading notice up for at least a second. If that call fails the saved copy is tried. Only
 * when the saved copy is also absent does the screen navigate back and show an error.
 */
package com.dalvano.MobileBanking;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvano.MobileBanking.Data.Models.ContactUsGroup;
import com.dalvano.MobileBanking.Data.Models.ContactUsInfo;
import com.dalvano.MobileBanking.Data.Models.ContactUsLink;
import com.dalvano.MobileBanking.Data.Models.ContactUsPhoneHour;
import com.dalvano.MobileBanking.Data.Models.ContactUsPhoneNumber;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ContactUs;
import com.dalvano.MobileBanking.Services.Models.GetContactUsResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.StringResources;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.JsonConverter;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class ContactUsFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Set only by newInstance. When true, onActivityCreated loads the saved copy and its string
	 * resources before drawing, and a loaded copy skips the network fetch.
	 */
	private boolean refreshOnStart;
	/**
	 * Null until it is loaded from preferences or set from a reply. The show methods and onClick
	 * read it, and they only run once it is non-null: populateViews checks it before calling them,
	 * and the click listeners are attached inside them.
	 */
	ContactUsInfo contactInfo;
	
	/**
	 * Loaded in populateViews before any section is built, since every hours toggle starts out
	 * showing the expand image.
	 */
	Bitmap expandIcon;
	Bitmap collapseIcon;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The saved copy is loaded first, so populateViews below can draw it and the null check
		// after it can skip fetchContactInfo.
		if(refreshOnStart) {
			loadCachedInfo();
			activity.refreshActionBar();
		}
		
		// The header is always set; everything else is drawn only if contactInfo is already known.
		populateViews();
		
		if(contactInfo == null)
			fetchContactInfo();
	}

	@Override
	public void onClick(View v) {
		// Both cases read contactInfo, which is non-null here because this listener is attached
		// only by showEmail and showWebsite.
		switch (v.getId()) {
			case R.id.ContactUs_Email :
				sendEmail(contactInfo.getEmail());
				break;
			case R.id.ContactUs_WebsiteOption :
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(contactInfo.getWebsiteUrl())));
				
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateLayout(inflater, container, R.layout.fragment_contactus);
	}
	
	public static ContactUsFragment newInstance(boolean refreshOnStart) {
		ContactUsFragment f = new ContactUsFragment();
		f.feature = new ContactUs();
		f.refreshOnStart = refreshOnStart;
				
		return f;
	}
	
	/**
	 * Appends one day-range and time-range row per entry, in list order; an empty list adds
	 * nothing.
	 */
	private void addPhoneHours(ArrayList<ContactUsPhoneHour> hours, ViewGroup hoursContainer) {
		LayoutInflater inflater = getLayoutInflater(new Bundle());

		for(ContactUsPhoneHour hour : hours) {
			View view = inflater.inflate(R.layout.list_item_contactus_hours, null, false);
			((TextView)view.findViewById(R.id.ContactUs_Hours_DayRange)).setText(hour.getDayRange());
			((TextView)view.findViewById(R.id.ContactUs_Hours_TimeRange)).setText(hour.getTimeRange());
			hoursContainer.addView(view);
		}
	}
	
	private void addLinks(ArrayList<ContactUsLink> links, ViewGroup linksContainer) {
		LayoutInflater inflater = getLayoutInflater(new Bundle());
		
		for(ContactUsLink link : links) {
			View view = inflater.inflate(R.layout.list_item_contactus_links, null, false);
			// A null or whitespace-only label or URL becomes an empty string. The row shows the
			// label when there is one, else the URL: for a label of three spaces and a URL u, the
			// row reads u, and when both are blank the row is empty.
			String displayTitle = link.getLabel() == null || link.getLabel().trim().isEmpty() ? "" : link.getLabel();
			String url = link.getUrl() == null || link.getUrl().trim().isEmpty() ? "" : link.getUrl();
			TextView tv = (TextView)view.findViewById(R.id.ContactUs_Links_Link);
			tv.setText(displayTitle.isEmpty() ? url : displayTitle);
			
			// The shown text and the normalized URL are passed separately, so a labelled link
			// still carries its own URL.
			DialogHelper.linkifyText(tv, tv.getText().toString(), url);
										
			linksContainer.addView(view);
		}
	}
	
	private void addPhoneNumbers(ArrayList<ContactUsPhoneNumber> phoneNumbers, ViewGroup phoneNumbersContainer) {
		LayoutInflater inflater = getLayoutInflater(new Bundle());

		for(ContactUsPhoneNumber phoneNumber : phoneNumbers) {
			View phoneNumberView = inflater.inflate(R.layout.list_item_contactus_phonenumbers, null, false);
			((TextView)phoneNumberView.findViewById(R.id.ContactUs_PhoneNumbers_Title)).setText(phoneNumber.getTitle());
			TextView tvPhoneNumber = (TextView)phoneNumberView.findViewById(R.id.ContactUs_PhoneNumbers_PhoneNumber);
			tvPhoneNumber.setText(phoneNumber.getPhoneNumber());
			// Linkify.ALL makes any phone number, web address, email address or map address in
			// this text tappable.
			Linkify.addLinks(tvPhoneNumber, Linkify.ALL);
			
			View phoneNumberHours = phoneNumberView.findViewById(R.id.ContactUs_PhoneNumbers_Hours);
			LinearLayout hoursContainer = (LinearLayout)phoneNumberHours.findViewById(R.id.ContactUs_PhoneNumbers_Hours_Container);
			ArrayList<ContactUsPhoneHour> hours = phoneNumber.getContactUsPhoneHours();
			
			// The hours block is titled, filled and made tappable only for a non-empty list. A
			// null or empty list hides the block entirely.
			if(hours != null && hours.size() > 0) {
				ImageView img = (ImageView)phoneNumberHours.findViewById(R.id.ContactUs_PhoneNumbers_Hours_Toggle);
				img.setImageBitmap(expandIcon);
				TextView hoursTitle = (TextView)phoneNumberHours.findViewById(R.id.ContactUs_PhoneNumbers_Hours_Title);
				hoursTitle.setText(StringResource.ContactUs_PhoneHoursTitle.getResourceValue());

				addPhoneHours(hours, hoursContainer);
				// The listener receives the fragment, the hours container and the toggle image for
				// this one phone number.
				phoneNumberHours.setOnClickListener(new ExpandToggleListener(this, hoursContainer, img));
				phoneNumberHours.setVisibility(View.VISIBLE);
			} else
				phoneNumberHours.setVisibility(View.GONE);
			
			phoneNumbersContainer.addView(phoneNumberView);
		}		
	}
	
	private void showContactGroups() {
		LinearLayout contactUsGroups = (LinearLayout)rootView.findViewById(R.id.ContactUs_ContactGroups);
		LayoutInflater inflater = getLayoutInflater(new Bundle());

		// One block is added per group, in list order. Each of its four optional sections follows
		// the same rule: filled and visible when it has data, GONE otherwise.
		for(ContactUsGroup contactUsGroup : contactInfo.getContactUsGroups()) {
			View view = inflater.inflate(R.layout.list_item_contactus_group, null, false);
			
			TextView groupTitle = (TextView)view.findViewById(R.id.ContactUs_Group_Title);
			groupTitle.setText(contactUsGroup.getTitle());
			
			final View emailArea = view.findViewById(R.id.ContactUs_Group_Email);
			final String to = contactUsGroup.getEmail();
			
			if(to != null && !to.isEmpty()) {
				((TextView)view.findViewById(R.id.ContactUs_Group_EmailLabel)).setText(StringResource.ContactUs_EmailTitle.getResourceValue());
				((TextView)view.findViewById(R.id.ContactUs_Group_EmailValue)).setText(contactUsGroup.getEmail());
				// Group emails get their own listener carrying the address, because the fragment's
				// onClick only handles the top-level email row.
				emailArea.setOnClickListener(new ContactEmailClickListener(this, to));
				emailArea.setVisibility(View.VISIBLE);
			} else
				emailArea.setVisibility(View.GONE);

			View phoneNumberHours = view.findViewById(R.id.ContactUs_Group_Hours);
			LinearLayout hoursContainer = (LinearLayout)phoneNumberHours.findViewById(R.id.ContactUs_Group_Hours_Container);
			ArrayList<ContactUsPhoneHour> hours = contactUsGroup.getContactUsPhoneHours();
			
			if(hours != null && hours.size() > 0) {
				ImageView img = (ImageView)phoneNumberHours.findViewById(R.id.ContactUs_Group_Hours_Toggle);
				img.setImageBitmap(expandIcon);
				TextView hoursTitle = (TextView)phoneNumberHours.findViewById(R.id.ContactUs_Group_Hours_Title);
				hoursTitle.setText(StringResource.ContactUs_PhoneHoursTitle.getResourceValue());

				addPhoneHours(hours, hoursContainer);
				phoneNumberHours.setOnClickListener(new ExpandToggleClickListener(this, hoursContainer, img));
				phoneNumberHours.setVisibility(View.VISIBLE);
			} else
				phoneNumberHours.setVisibility(View.GONE);
			
			final View phoneNumberSection = view.findViewById(R.id.ContactUs_Group_PhoneNumbers);
			LinearLayout phoneNumbersContainer = (LinearLayout)phoneNumberSection.findViewById(R.id.ContactUs_Group_PhoneNumbers_Container);
			ArrayList<ContactUsPhoneNumber> phoneNumbers = contactUsGroup.getContactUsPhoneNumbers();

			if(phoneNumbers != null && phoneNumbers.size() > 0) {
				((TextView)phoneNumberSection.findViewById(R.id.ContactUs_Group_PhoneNumbers_Title)).setText(StringResource.ContactUs_PhoneTitle.getResourceValue());
				addPhoneNumbers(phoneNumbers, phoneNumbersContainer);
				phoneNumberSection.setVisibility(View.VISIBLE);
			} else
				phoneNumberSection.setVisibility(View.GONE);		

			final View linkSection = view.findViewById(R.id.ContactUs_Group_Links);
			LinearLayout linkContainer = (LinearLayout)linkSection.findViewById(R.id.ContactUs_Group_Links_Container);
			ArrayList<ContactUsLink> links = contactUsGroup.getContactUsLinks();

			if(links != null && links.size() > 0) {
				((TextView)linkSection.findViewById(R.id.ContactUs_Group_Links_Title)).setText(StringResource.ContactUs_LinksTitle.getResourceValue());
				addLinks(links, linkContainer);
				linkSection.setVisibility(View.VISIBLE);
			} else
				linkSection.setVisibility(View.GONE);

			contactUsGroups.addView(view);
		}
	}
	
	/**
	 * The website row appears only for a non-empty URL. It shows the subtitle alone, hiding both
	 * title views, and sends taps to onClick, which opens the URL with ACTION_VIEW.
	 */
	private void showWebsite() {
		View website = rootView.findViewById(R.id.ContactUs_Website);
		String websiteUrl = contactInfo.getWebsiteUrl();
		
		if(websiteUrl != null && !websiteUrl.isEmpty()) {
			((TextView)website.findViewById(R.id.ContactUs_Website_Title)).setText(StringResource.ContactUs_WebsiteTitle.getResourceValue());
			
			View websiteOption = rootView.findViewById(R.id.ContactUs_WebsiteOption);
	
			((TextView)websiteOption.findViewById(R.id.LISSA_SubTitle)).setText(StringResource.ContactUs_WebsiteSubtitle.getResourceValue());
			websiteOption.findViewById(R.id.LISSA_Title).setVisibility(View.GONE);
			websiteOption.findViewById(R.id.LISSA_Title_Notice).setVisibility(View.GONE);
			
			websiteOption.setOnClickListener(this);
			website.setVisibility(View.VISIBLE);
		} else
			website.setVisibility(View.GONE);		
	}
	
	/**
	 * The top email row appears only for a non-empty address. A tap goes to onClick, which calls
	 * sendEmail with the same address.
	 */
	private void showEmail() {
		View email = rootView.findViewById(R.id.ContactUs_Email);
		String to = contactInfo.getEmail();
		
		if(to != null && !to.isEmpty()) {
			((TextView)email.findViewById(R.id.ContactUs_EmailLabel)).setText(StringResource.ContactUs_EmailTitle.getResourceValue());
			((TextView)email.findViewById(R.id.ContactUs_EmailValue)).setText(to);
			email.setOnClickListener(this);
			email.setVisibility(View.VISIBLE);
		} else
			email.setVisibility(View.GONE);		
	}
	
	/**
	 * Both JSON strings come from AppPreferences. Saved string resources are merged into
	 * SessionState.stringResources, which is created first when absent, and a null parse adds
	 * nothing. The title is looked up only after the merge.
	 */
	private void loadCachedInfo() {
		contactInfo = JsonConverter.fromJson(AppPreferences.getContactUsInfo(activity), ContactUsInfo.class);
		

		StringResources sr = JsonConverter.fromJson(AppPreferences.getContactUsResources(activity), StringResources.class);
		if (SessionState.stringResources == null)
			SessionState.stringResources = new StringResources();
		
		if (sr != null)
			SessionState.stringResources.addResources(sr.getResources());

		activity.setTitle(StringResource.ContactUs_Title.getResourceValue());
	}
	
	/**
	 * Called from onActivityCreated and again from the failure path once a saved copy has been
	 * loaded.
	 */
	final void populateViews() {
		((TextView)rootView.findViewById(R.id.ContactUs_Header)).setText(StringResource.ContactUs_SubHeader.getResourceValue());
		
		if(contactInfo != null) {
			expandIcon = ImageUtils.getBitmap(activity, R.drawable.ic_action_add);
			collapseIcon= ImageUtils.getBitmap(activity, R.drawable.ic_action_subtract);

			showEmail();
			showWebsite();
			showContactGroups();
		}
	}
	
	/**
	 * ACTION_SENDTO with a mailto URI targets apps that handle email; for an address x the data
	 * becomes mailto:x.
	 */
	final void sendEmail(String to) {
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
		emailIntent.setData(Uri.parse("mailto:" + to));
		startActivity(emailIntent);
	}
	
	/**
	 * The action name comes from a string resource. The response is parsed as GetContactUsResponse
	 * and handed to ContactInfoCallback.
	 */
	private void fetchContactInfo() {
		String apiAction = getString(R.string.WebApi_GetContactUsInfo);
		MobileBankingConnector.getInstance(activity).getService().getFromWebApi(activity, apiAction, GetContactUsResponse.class, new ContactInfoCallback());
	}
	
	class ContactInfoCallback extends ServiceCallback<GetContactUsResponse> {
		final ContactUsFragment contactUsFragment = ContactUsFragment.this;
		/**
		 * Minimum time, in milliseconds, between onStart and handing the reply on.
		 */
		private long minDelayMillis = 1000;
		private long requestStartTime;
		
		private ContactInfoCallback() {}
		
		@Override
		public void onStart() {
			// The start time recorded here is the base for the delay worked out in onSuccess2.
			requestStartTime = System.currentTimeMillis();
			showNotice(StringResource.Misc_Loading.getResourceValue());
		}

		@Override
		public void onSuccess2(GetContactUsResponse reply) {
			// Worked example: a reply after 300 ms gives a 700 ms delay, while a reply after 1500
			// ms is clamped by max to 0 and posted at once.
			long timeElapsed = System.currentTimeMillis() - requestStartTime;
			// Keep the loading notice on screen for at least minDelayMillis
			long delayBeforeDisplay = Math.max(0, minDelayMillis - timeElapsed);
			
			
			// new Handler() binds to the looper of the calling thread, so the runnable runs on
			// that thread once the delay passes. It receives the reply unchanged.
			new Handler().postDelayed(new ContactUsResponseRunnable(this, reply), delayBeforeDisplay);
		}

		@Override
		public void onFailure(String message) {
			// A failed fetch falls back to the saved copy, which also reloads the saved string
			// resources and the title.
			dismissProgress();
			loadCachedInfo();

			if(contactInfo != null)
				populateViews();
			else {
				if((message == null || message.isEmpty())) 
					message =  StringResource.CommonError_UnknownError.getResourceValue();
	
				// With no saved copy either, the screen is left and the message, or a generic one
				// when it is empty, is shown through showFeatureFragment.
				navigateBack(true);
				showFeatureFragment(message, false);
			}
		}
	}
}
