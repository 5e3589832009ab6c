package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.dalvano.MobileBanking.JsonObjects.MobileDepositRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CheckDepositDisclosure;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.JsonRequester;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.lang.ref.WeakReference;

import org.jhfcu.MobileBanking.R;

/**
 * Shows the deposit disclosure. Accept checks enrollment and routes by its status; Decline shows
 * the decline text and hides both buttons.
 */
public class MobileDepositDisclosureFragment extends BaseFragment implements View.OnClickListener
{
	// The html that is to be shown on the disclosure page
	private String disclosureHtml;
	// The Accept and Decline buttons on the disclosure
	private Button declineButton;
	private Button acceptButton;
	
	// The webview that shows the contents of the disclosure
	private WebView disclosureView;

	public static MobileDepositDisclosureFragment newInstance(String html)
	{
		MobileDepositDisclosureFragment depositFragment = new MobileDepositDisclosureFragment();
		depositFragment.feature = new CheckDepositDisclosure();
		Bundle args = new Bundle();
		// Stored with putSerializable but read with getString. A String is Serializable, so both
		// use the same "DisclosureHTML" key.
		args.putSerializable("DisclosureHTML", html);
		depositFragment.setArguments(args);
		return depositFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return super.inflateLayout(inflater, container, R.layout.mobile_deposit_disclosure);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// Get information that was passed to the fragment, in this case, the html of the disclosure
		if (this.arguments != null)
		{
			// With no arguments, disclosureHtml stays null and the error branch below takes over.
			this.disclosureHtml = this.arguments.getString("DisclosureHTML");
		}

		// Bind the decline button so it can be hidden as the user leaves deposit
		this.declineButton = (Button) this.rootView.findViewById(R.id.MobileDepositDisclosure_btnDecline);
		this.declineButton.setText(StringResource.Misc_Decline.getResourceValue());
		this.declineButton.setOnClickListener(this);
		// Bind the accept button so it can be hidden as the user leaves deposit
		this.acceptButton = (Button) this.rootView.findViewById(R.id.MobileDepositDisclosure_btnAccept);
		this.acceptButton.setText(StringResource.Misc_Accept.getResourceValue());
		this.acceptButton.setOnClickListener(this);

		// If for some reason the html wasn't passed to the fragment, display an error message and hide
		// the buttons.
		if (this.disclosureHtml == null)
		{
			AppLogger.logError("Disclosure HTML was not passed to disclosure activity.");
			
			DialogHelper.showMessage(StringResource.CommonError_VerifyEnrollment.getResourceValue(), this.activity);

			// The error text replaces the HTML so the WebView below always gets a non-null string
			// to load.
			this.disclosureHtml = StringResource.CommonError_VerifyEnrollment.getResourceValue();
			this.declineButton.setVisibility(View.GONE);
			this.acceptButton.setVisibility(View.GONE);
		}

		// Load the html of the disclosure into the webview
		this.disclosureView = (WebView) this.rootView.findViewById(R.id.MobileDepositDisclosure_wvDisclosure);
		// Any "&cr;" markers in the disclosure become newlines before loading.
		this.disclosureView.loadDataWithBaseURL(null, this.disclosureHtml.replace("&cr;", "\n"), "text/html", "utf-8", null);
		// Fully transparent (alpha 0), so the fragment's own background shows through the WebView.
		this.disclosureView.setBackgroundColor(0x00000000);
		this.disclosureView.setWebViewClient(new DepositDisclosureWhitelistWebViewClient(this));
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.MobileDepositDisclosure_btnAccept:
				Request instruction = new Request(AppConfig.webServiceUrl);
				instruction.RequestType = 13;
				instruction.MobileDepositRequest = new MobileDepositRequest();
				instruction.MobileDepositRequest.RequestType = 5;

				// Make a request to check the enrollment status of a user to determine if they need to enroll
				// to use Mobile Deposit
				this.requester.execute2(this.activity, instruction, new WeakReference<JsonRequester.IJsonRequestListener>(this), StringResource.Misc_Loading.getResourceValue());
				break;
			case R.id.MobileDepositDisclosure_btnDecline:
				Toast.makeText(this.activity, StringResource.CheckDeposit_DeclinedDisclosureShort.getResourceValue(), Toast.LENGTH_LONG).show();
				
				this.disclosureHtml = StringResource.CheckDeposit_DeclinedDisclosure.getResourceValue();
				// Reload the webview with the decline disclosure
				this.disclosureView.loadDataWithBaseURL(null, this.disclosureHtml, "text/html", "utf-8", null);
				// Hide the buttons since the user is leaving deposit
				this.declineButton.setVisibility(View.GONE);
				this.acceptButton.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void onReplyReceived(Reply reply)
	{
		// Every branch navigates away. A null reply, an error message, missing enrollment data and
		// an unknown status all lead to the error screen.
		if (reply == null)
		{
			String error = StringResource.CommonError_VerifyEnrollment.getResourceValue();
			this.navigateTo(ErrorHandlerFragment.newInstance(this.feature.getFeatureTag(), error), false);
		}
		// Show an alert if there was an error.
		else if (reply.ErrorMessage != null && reply.ErrorMessage.length() > 0)
		{
			String error = reply.ErrorMessage;
			this.navigateTo(ErrorHandlerFragment.newInstance(this.feature.getFeatureTag(), error), false);
		}
		else if (reply.MobileDepositReply != null && reply.MobileDepositReply.length > 0 && reply.MobileDepositReply[0] != null && reply.MobileDepositReply[0].EnrollmentReply != null && reply.MobileDepositReply[0].EnrollmentReply.EnrollmentStatus != null)
		{
			// Take the user to the screen that matches the enrollment status they're in.
			switch (reply.MobileDepositReply[0].EnrollmentReply.EnrollmentStatus)
			{
				// If they're enrolled, take them to the camera view
				case "0":
					this.navigateTo(CheckCaptureScreen.newInstance(), false);
					break;
				// If they're not enrolled, notify them of that and take them to read about the enrollment process
				case "1":
					this.navigateTo(DepositEnrollmentStatusFragment.newInstance(reply.MobileDepositReply[0].EnrollmentReply.EnrollmentStatusHTML), false);
					break;
				// Any status other than "0" or "1" is treated as a failed enrollment check.
				default:
					String error = StringResource.CommonError_VerifyEnrollment.getResourceValue();
					this.navigateTo(ErrorHandlerFragment.newInstance(this.feature.getFeatureTag(), error), false);
			}
		}
		else
		{
			String error = StringResource.CommonError_VerifyEnrollment.getResourceValue();
			this.navigateTo(ErrorHandlerFragment.newInstance(this.feature.getFeatureTag(), error), false);
		}
	}
}
