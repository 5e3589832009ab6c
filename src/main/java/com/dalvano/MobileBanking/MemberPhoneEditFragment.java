/*
 * Template-driven screen for editing a member's phone numbers. bindViews inflates the responsive
 * layout named by the screen template, and refresh loads the phone numbers named in the screen
 * parameters. If those parameters don't exist yet, refresh retries every half second. The loaded
 * data becomes the screen parameters and the form payload's initial value, and runInitialization
 * then renders the content stack. validatePhoneNumbers enables or resets the stack's buttons, and
 * submitRequest sends the form payload to the template's API, reloading on success when the
 * template asks for it.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.HorizontalStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MemberPhoneEdit;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberPhoneEditFragment extends BaseMobileBankingFragment
{
	final static String TAG = "pd";
	
	private ViewGroup memberPhoneContainer;
	private ViewGroup headerContainer, contentContainer, footerContainer;
	private TemplateType templateType;
	/**
	 * Shared form state: read from the screen template on load, handed to the content stack and
	 * sent as the request body on submit.
	 */
	JSONObject formPayload;

	public static MemberPhoneEditFragment newInstance(Context context)
	{
		MemberPhoneEditFragment fragment = new MemberPhoneEditFragment();
		fragment.feature = new MemberPhoneEdit(context);

		return fragment;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View inflatedView = super.inflateContent(inflater, container, R.layout.cn_fragment_member_phone_edit);


		return inflatedView;
	}

	@Override
	public void bindViews()
	{
		memberPhoneContainer = rootView.findViewById(R.id.MemberPhone_Edit);
		memberPhoneContainer.removeAllViews();

		// Only the ResponsiveScreen template looks up the header, content and footer containers;
		// for other types runInitialization renders nothing.
		templateType = TemplateType.getEnum(screenContent.optString("type"));

		switch (templateType)
		{
			case ResponsiveScreen:
				activity.getLayoutInflater().inflate(R.layout.cn_fragment_responsive_screen_v2, memberPhoneContainer);
				headerContainer = rootView.findViewById(R.id.ResponsiveScreen_Header);
				contentContainer = rootView.findViewById(R.id.ResponsiveScreen_Content);
				footerContainer = rootView.findViewById(R.id.ResponsiveScreen_Footer);
			break;
		}
	}

	@Override
	public void refresh()
	{
		if (screenParams != null)
		{
			JSONObject phoneNumbers = screenParams.optJSONObject("phoneNumbers");
			// If the parameters lack a phoneNumbers object, the spinner is hidden and a
			// content-loading error is shown instead of loading.
			if (phoneNumbers != null) loadData(phoneNumbers, JSONObject.class, new PhoneNumbersCallback());
			else
			{
				activity.hideProgress();
				showErrorMessage(null, StringResource.CommonError_ErrorLoadingContent.getResourceValue());
			}
		}
		else
		{
			// Screen parameters are not available yet; try again shortly
			new Handler(Looper.getMainLooper()).postDelayed(new MemberPhoneEditRetryTask(MemberPhoneEditFragment.this), 500);
		}
	}

	@Override
	public void loadContent()
	{
		// Only shows the progress indicator; runInitialization, or the error branch of refresh,
		// hides it.
		activity.showProgress();
	}
	
	/**
	 * Needs bindViews to have run first, because content is rendered into the container it looked
	 * up; each section renders only if the template defines it.
	 */
	public final void runInitialization()
	{
		
		switch (templateType)
		{
			case ResponsiveScreen:
				JSONObject header = screenContent.optJSONObject("header");
				if (header != null) renderHeader(header);
				
				JSONObject content = screenContent.optJSONObject("content");
				if (content != null) renderContent(content);
				
				JSONObject footer = screenContent.optJSONObject("footer");
				if (footer != null) renderFooter(footer);
			break;
		}
		
		activity.hideProgress();
	}
	
	private void renderHeader(JSONObject headerDefinition)
	{

	}
	
	private void renderContent(JSONObject contentDefinition)
	{

		int padding = (int)getResources().getDimension(R.dimen.paddingMedium);
		contentContainer.setPadding(padding, padding, padding, padding);
		
		TemplateType contentType = TemplateType.getEnum(contentDefinition.optString("type"));
		switch (contentType)
		{
			case VerticalStack:
				// The stack gets the same formPayload object that this fragment later validates
				// and sends.
				HorizontalStackComponent vertical = new HorizontalStackComponent(contentDefinition, screenParams, formPayload);
				vertical.render(activity, contentContainer, new PhoneEditStackComponentCallback(MemberPhoneEditFragment.this, vertical));
				// Submission starts reset, and stays reset until validation reports acceptable
				// input.
				updateSubmitState(vertical, false);
			break;
		}		
	}

	private void renderFooter(JSONObject footerDefinition)
	{
	}

	void submitRequest(JSONObject apiDefinition)
	{
		try
		{
			// An explicit JSON null counts as absent, and without both an api and a method nothing
			// is sent.
			String api = apiDefinition.isNull("api") ? null : apiDefinition.optString("api");
			String method = apiDefinition.isNull("method") ? null : apiDefinition.optString("method");
			if ((api != null) && (method != null))
			{
				// The api value is copied into source before sending; the definition's onSuccess
				// object decides what a successful response leads to.
				apiDefinition.put("source", api);
				this.sendRequest(apiDefinition, JSONObject.class, formPayload, new FormSubmitCallback(apiDefinition.optJSONObject("onSuccess")));
			}
		}
		catch (JSONException e)
		{
			AppLogger.logErrorWithTag(TAG, e.getMessage());
		}
	}

	void validatePhoneNumbers(HorizontalStackComponent vertical)
	{
		String homePhoneNumber = JsonUtility.getString(formPayload, "homePhoneNumber");
		String mobilePhoneNumber = JsonUtility.getString(formPayload, "mobilePhoneNumber");
		String workPhoneNumber = JsonUtility.getString(formPayload, "workPhoneNumber");

		// Each number that is filled in must be valid, and one invalid entry resets submission
		// whichever field is required; empty or missing fields are skipped here.
		if (homePhoneNumber != null && !homePhoneNumber.isEmpty() && !MemberPhoneEdit.isPhoneNumberValid(homePhoneNumber))
		{
			updateSubmitState(vertical, false);
			return;
		}
		if (mobilePhoneNumber != null && !mobilePhoneNumber.isEmpty() && !MemberPhoneEdit.isPhoneNumberValid(mobilePhoneNumber))
		{
			updateSubmitState(vertical, false);
			return;
		}
		if (workPhoneNumber != null && !workPhoneNumber.isEmpty() && !MemberPhoneEdit.isPhoneNumberValid(workPhoneNumber))
		{
			updateSubmitState(vertical, false);
			return;
		}

		// The setting is compared in lower case, so "Mobile" matches "mobile". For example, "work"
		// enables submission only if the work number passes isPhoneNumberValid, while "any" needs
		// one of the three to pass; unrecognised values act like "none".
		switch (MemberPhoneEdit.getConfig().getRequiredField().toLowerCase())
		{
			case "home":
				updateSubmitState(vertical, MemberPhoneEdit.isPhoneNumberValid(homePhoneNumber));
				break;
			case "mobile":
				updateSubmitState(vertical, MemberPhoneEdit.isPhoneNumberValid(mobilePhoneNumber));
				break;
			case "work":
				updateSubmitState(vertical, MemberPhoneEdit.isPhoneNumberValid(workPhoneNumber));
				break;
			case "any":
				updateSubmitState(vertical, MemberPhoneEdit.isPhoneNumberValid(homePhoneNumber) || MemberPhoneEdit.isPhoneNumberValid(mobilePhoneNumber) || MemberPhoneEdit.isPhoneNumberValid(workPhoneNumber));
				break;
			case "none":
			default:
				updateSubmitState(vertical, true);
				break;
		}

	}

	private void updateSubmitState(HorizontalStackComponent vertical, boolean hasValue)
	{
		if (hasValue) vertical.refreshButtons(context);
		else vertical.resetButtons(context);
	}

	private class FormSubmitCallback extends ServiceCallback<JSONObject>
	{
		private JSONObject successAction;
		
		FormSubmitCallback(JSONObject successRedirect)
		{
			this.successAction = successRedirect;
		}

		@Override
		public void onStart()
		{
			activity.showProgress();
		}

		@Override
		public void onSuccess2(JSONObject response)
		{
			// Only a response whose success flag is true counts; a null response or a false flag
			// goes to onFailure with no message.
			if ((response != null) && response.optBoolean("success"))
			{

				// A success is only acted on when onSuccess asks for a reload, which clears the
				// container and starts loading again; otherwise it is reported as an unknown
				// error.
				if ((successAction != null) && successAction.optBoolean("reload"))
				{
					memberPhoneContainer.removeAllViews();
					startLoading();

				}
				else
				{
					onFailure(StringResource.CommonError_UnknownError.getResourceValue());
					AppLogger.logDebugWithTag(TAG, "Failure likely due to invalid response definition within the template");
				}
			}
			else onFailure((String)null);
		}

		@Override
		public void onFailure(String message)
		{
			showErrorMessage(null, message);
		}		
	}

	private class PhoneNumbersCallback extends ServiceCallback<JSONObject>
	{
		@Override
		public void onSuccess2(JSONObject response)
		{
			try
			{

				if (response != null)
				{
					// The response replaces the screen parameters before formPayload is read from
					// the template, and is stored in it as initialValue; rendering runs only after
					// both steps.
					setScreenParameters(response);
					formPayload = screenContent.optJSONObject("formPayload");
					if (formPayload != null) formPayload.put("initialValue", response);
					runInitialization();
				}
				else
				{
					onFailure(StringResource.CommonError_ErrorLoadingContent.getResourceValue());
				}
			}
			catch (JSONException e)
			{
				AppLogger.logErrorWithTag(TAG, e.getMessage());
				onFailure(StringResource.CommonError_ErrorLoadingContent.getResourceValue());
			}
		}

		@Override
		public void onFailure(String message)
		{
			// A missing message falls back to the content-loading error text.
			if (message == null) message = StringResource.CommonError_ErrorLoadingContent.getResourceValue();
			showErrorMessage(null, message);
		}
	}

}
