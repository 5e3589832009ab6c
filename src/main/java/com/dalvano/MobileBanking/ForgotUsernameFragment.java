/*
 * Collects an account number, an email, the last four SSN digits and a date of birth, checks them
 * in that order, and posts a forgot-username request. setupViews labels four reused input rows and
 * puts back the account number and email kept from an earlier submit. The date field gets a
 * DateTextWatcher with its own listener, and validateDateOfBirth sets or clears the dateOfBirth
 * field that submit requires. The request uses the callback built in the constructor, and the
 * reply is typed as Integer.
 */
package com.dalvano.MobileBanking;

import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Services.Models.ForgotUsername;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.dalvano.MobileBanking.Widgets.DateTextWatcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.validator.routines.EmailValidator;
import org.jhfcu.MobileBanking.R;

/**
 * Fragment for requesting a forgotten username.
 */
public class ForgotUsernameFragment extends BaseFragment implements View.OnClickListener
{
	private EditText accountNumberInput;
	private EditText emailInput;
	private EditText ssnInput;
	private EditText dobInput;

	/**
	 * Built once in the constructor and reused for every submit.
	 */
	private ServiceCallback callback;
	/**
	 * submit saves the typed account number and email in these two fields, and setupViews writes
	 * them back into newly built inputs.
	 */
	private String accountNumber;
	private String email;
	/**
	 * Set only by validateDateOfBirth; null means no acceptable date has been chosen yet, and
	 * submit refuses to send.
	 */
	private Date dateOfBirth;

	public ForgotUsernameFragment()
	{
		callback = new ForgotUsernameCallback(this);
	}

	/**
	 * Initializes and displays all the input controls.
	 */
	private void setupViews()
	{
		View credentialsPane = rootView.findViewById(R.id.ForgotUsername_CredentialsContainer);
		// Elevation needs API level 21 (LOLLIPOP), so older devices skip both the white background
		// and the 6-pixel elevation.
		if (credentialsPane != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			credentialsPane.setBackgroundColor(0xFFFFFFFF);
			credentialsPane.setElevation(6);
		}

		TextView title = (TextView) rootView.findViewById(R.id.ForgotUsername_Instructions);
		title.setText(StringResource.ForgotUsername_Header.getResourceValue());

		// Each row is built from a shared layout with the same inner ids, so its label and input
		// are looked up inside that row.
		View accountNumberLabel = rootView.findViewById(R.id.ForgotUsername_AccountNumber);
		((TextView)accountNumberLabel.findViewById(R.id.LISIB_Label)).setText(StringResource.Form_AccountNumber.getResourceValue());
		accountNumberInput = (EditText) accountNumberLabel.findViewById(R.id.LISIB_Input);
		// A fresh id means this input no longer shares LISIB_Input with the other rows built from
		// the same layout.
		accountNumberInput.setId(View.generateViewId());
		accountNumberInput.setHint(StringResource.Form_AccountNumberPlaceholder.getResourceValue());
		accountNumberInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
		if (accountNumber != null)
		{
			accountNumberInput.setText(accountNumber);
		}

		View emailLabel = rootView.findViewById(R.id.ForgotUsername_Email);
		((TextView)emailLabel.findViewById(R.id.LISIB_Label)).setText(StringResource.Form_Email.getResourceValue());
		emailInput = (EditText) emailLabel.findViewById(R.id.LISIB_Input);
		emailInput.setId(View.generateViewId());
		emailInput.setHint(StringResource.Form_EmailPlaceholder.getResourceValue());
		if (email != null)
		{
			emailInput.setText(email);
		}

		View ssnLabel = rootView.findViewById(R.id.ForgotUsername_SSN);
		((TextView)ssnLabel.findViewById(R.id.LISPI_Label)).setText(StringResource.Form_SSN.getResourceValue());
		ssnInput = (EditText) ssnLabel.findViewById(R.id.LISPI_Input);
		ssnInput.setHint(StringResource.Form_SSNPlaceholder.getResourceValue());
		// The SSN field accepts at most four characters, and submit then requires exactly four.
		ssnInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

		View dobLabel = rootView.findViewById(R.id.ForgotUsername_DOB);
		((TextView)dobLabel.findViewById(R.id.LISIB_Label)).setText(StringResource.Form_DOB.getResourceValue());
		dobInput = (EditText) dobLabel.findViewById(R.id.LISIB_Input);
		dobInput.setHint(StringResource.Form_DOBPlaceholder.getResourceValue());
		DateTextWatcher dateWatcher = new DateTextWatcher(dobInput);
		dateWatcher.setListener(new ForgotUsernameDateOfBirthListener(this));

		dobInput.addTextChangedListener(dateWatcher);
		dobInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		dobInput.setOnEditorActionListener(new ForgotUsernameEditorActionListener(this));

		Button submit = (Button) rootView.findViewById(R.id.ForgotUsername_Submit);
		submit.setText(StringResource.Misc_Submit.getResourceValue());
		submit.setOnClickListener(this);
	}

	/**
	 * Validates user input and initiates a ForgotUsername service request.
	 */
	final void submit()
	{
		// Checks run in field order and stop at the first failure with a toast, so only one error
		// shows per tap.
		accountNumber = accountNumberInput.getText().toString();
		if (accountNumber.length() == 0)
		{
			Toast.makeText(activity, StringResource.Form_AccountNumberValidationError.getResourceValue(), Toast.LENGTH_LONG).show();
			return;
		}

		email = emailInput.getText().toString();
		// The validator decides the email format; an empty string is rejected before the validator
		// is called.
		if (email.length() == 0 || !EmailValidator.getInstance().isValid(email.toString()))
		{
			Toast.makeText(activity, StringResource.Form_EmailValidationError.getResourceValue(), Toast.LENGTH_LONG).show();
			return;
		}

		// Requires exactly four characters, the most the input filter allows.
		if (ssnInput.getText().length() != 4)
		{
			Toast.makeText(activity, StringResource.Form_SSNValidationError.getResourceValue(), Toast.LENGTH_LONG).show();
			return;
		}

		// dateOfBirth is null until validateDateOfBirth accepts a date, and it returns to null
		// when a date is rejected.
		if (dateOfBirth == null)
		{
			Toast.makeText(activity, StringResource.Form_DOBValidationError.getResourceValue(), Toast.LENGTH_LONG).show();
			return;
		}

		ForgotUsername request = new ForgotUsername();
		request.setAccountNumber(accountNumber);
		request.setLast4Ssn(ssnInput.getText().toString());
		request.setEmailAddress(email);
		// Sends the date as year-month-day; for example, 5 March 1990 becomes "1990-03-05".
		request.setDateOfBirth(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dateOfBirth.getTime()));

		final String endpoint = getString(R.string.WebApi_PostForgotUsername);
		final MobileBankingConnector service = MobileBankingConnector.getInstance(activity);
		service.getService().post(activity, endpoint, Integer.class, request, callback);
	}

	/**
	 * Creates a new ForgotUsernameFragment.
	 *
	 * @return The new instance
	 */
	public static ForgotUsernameFragment newInstance()
	{
		ForgotUsernameFragment fragment = new ForgotUsernameFragment();
		// Fully qualified because the request model imported above is also named ForgotUsername.
		fragment.feature = new com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ForgotUsername();
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setupViews();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.ForgotUsername_Submit:
				submit();
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return super.inflateLayout(inflater, container, R.layout.fragment_forgot_username);
	}

	/**
	 * Validates the date to ensure it is not after today.
	 *
	 * @param selectedDate The date selected by the user.
	 */
	void validateDateOfBirth(Calendar selectedDate)
	{
		// The comparison is against the start of today, so a selected date at midnight today is
		// accepted, while any later instant, such as tomorrow, is rejected.
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);

		if (selectedDate.after(today))
		{
			showToast(StringResource.Form_DOBValidationError.getResourceValue(), Toast.LENGTH_SHORT);
			dobInput.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
			// Clearing the text and the stored date together keeps submit from sending a rejected
			// date.
			dobInput.setText(null);
			dateOfBirth = null;
		}
		else
		{
			dateOfBirth = selectedDate.getTime();
		}
	}
}
