package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.EnrollmentDisclosure;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

/**
 * Displays the enrollment disclosure and lets the user
 * accept or decline it.
 */
public class EnrollmentDisclosureFragment extends BaseFragment implements View.OnClickListener {
	
	private WebView disclosureView;
	
	/**
	 * Factory method used to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param disclosureHTML - The content of the membership disclosure.
	 * @param memberEmail    - The customer's email address
	 * @return A new instance of fragment EnrollmentDisclosureFragment.
	 */
	public static EnrollmentDisclosureFragment newInstance(String disclosureHTML, String memberEmail) {

		EnrollmentDisclosureFragment fragment = new EnrollmentDisclosureFragment();
		fragment.feature = new EnrollmentDisclosure();
	
		Bundle args = new Bundle();
		args.putString("DisclosureHTML", disclosureHTML);
		args.putString("MemberEmail", memberEmail);
		
		fragment.setArguments(args);
		return fragment;
	}

	public EnrollmentDisclosureFragment() {}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateLayout(inflater, container, R.layout.fragment_enrollment_disclosure);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
		
		// Wire up the accept button
		Button oButton = (Button)rootView.findViewById(R.id.EnrollmentDisclosure_Accept);
		// Both buttons share this fragment as their click listener, and onClick tells them apart
		// by view id.
		oButton.setText(StringResource.Misc_Accept.getResourceValue());
		oButton.setOnClickListener(this);
		
		// Wire up the decline button
		oButton = (Button)rootView.findViewById(R.id.EnrollmentDisclosure_Decline);
		oButton.setText(StringResource.Misc_Decline.getResourceValue());
		oButton.setOnClickListener(this);
		
		// Capture the disclosure view
		disclosureView = (WebView)rootView.findViewById(R.id.EnrollmentDisclosure_HTML);
		
		// Config the web view options
		configureWebView();
		
		String disclosureHTML = null;
		String memberEmail = null;
		// Either value may be missing. memberEmail is used only in the fallback instructions.
		Bundle args = arguments;
		
		if (args != null) {
			disclosureHTML = args.getString("DisclosureHTML");
			memberEmail = args.getString("MemberEmail");
		}
		
		// Without disclosure HTML, instructions built with the member email are shown instead.
		if (disclosureHTML == null || disclosureHTML.isEmpty()) {
			
			// Show alternative instructions for accepting the membership disclosure
			String sTxtInstructions = StringResource.AcceptDisclosure_DisclosureInstructions.getResourceValue(memberEmail);
			// loadData treats the string as a data URL, so characters such as # or % would need
			// encoding. The disclosure itself goes through loadDataWithBaseURL, which does not.
			disclosureView.loadData(sTxtInstructions, "text/html", "utf-8");
		}
		else {
			
			// Load the disclosure HTML
			disclosureView.loadDataWithBaseURL(null, disclosureHTML, "text/html", "utf-8", null);
		}
		
		// Special hyperlink tap handling
		disclosureView.setWebViewClient(new WhitelistWebViewClient(this));
	}

	@Override
	public void onClick(View oView) {
	
		switch (oView.getId()) {
			
			// Handles the accept button tap
			// Go to the fragment for registration.
			case R.id.EnrollmentDisclosure_Accept:
				
				navigateBack(true);
				navigateTo(CreateAccountFragment.newInstance(), false);
				break;
			
			// Handles the decline button tap
			// Returns to the login screen.
			case R.id.EnrollmentDisclosure_Decline:
				
				navigateBack(true);
				navigateTo(LoginFragment.newInstance(), false);
				break;
			
			default:
				break;
		}
	}

	/**
	 * Runs before any content loads so every setting applies to the first page. The background has
	 * alpha 0, so the layout behind shows through. JavaScript, file access, geolocation and saved
	 * form data are turned off for the static HTML.
	 */
	private void configureWebView() {
		
		// Set the webview options
		disclosureView.setBackgroundColor(0x00000000);
		disclosureView.getSettings().setLightTouchEnabled(true);
		disclosureView.getSettings().setAllowFileAccess(false);
		disclosureView.getSettings().setGeolocationEnabled(false);
		disclosureView.getSettings().setSaveFormData(false);
		disclosureView.getSettings().setSavePassword(false);
		disclosureView.getSettings().setBuiltInZoomControls(true);
		disclosureView.getSettings().setJavaScriptEnabled(false);
	}
}
