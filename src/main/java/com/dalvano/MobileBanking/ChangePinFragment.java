/*
 * Drives changing one card's PIN. The card comes from the fragment arguments, and setupViews wires
 * the CVV and PIN inputs. Focus goes to the CVV input when the card needs a CVV that is not yet
 * verified, otherwise to the PIN input. A CVV is posted for validation, and the PIN is typed twice
 * into one four-character field. onPinEntered moves from the new-PIN stage to the confirm stage
 * through the shared newPin and confirmPin fields, and a four-digit match triggers
 * submitPinChange. Both service callbacks hold their success result until at least 500 ms after
 * the request started, and both reset their input on failure.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlChangePIN;
import com.dalvano.MobileBanking.Services.Models.ChangePINRequest;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.ValidateCVVRequest;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

public class ChangePinFragment extends BaseFragment implements View.OnClickListener
{
	View pinInputLayout;
	EditText pinInput;
	View cvvInputLayout;
	EditText cvvInput;
	Button cvvDoneButton;
	/**
	 * Read in setupViews to choose whether the CVV or the PIN input gets focus first; the CVV
	 * callback sets it to false when validation fails.
	 */
	boolean cvvVerified;
	private CardControlCard card;
	private Bitmap radioOffBitmap;
	private Bitmap radioOnBitmap;
	private ImageView digitOne;
	private ImageView digitTwo;
	private ImageView digitThree;
	private ImageView digitFour;
	private TextView pinValidation;
	private TextView pinInstructions;
	private TextView cvvInstructions;
	/**
	 * Starts empty rather than null, so the first digit lands in the new-PIN stage; resetPin sets
	 * it to null, which onPinEntered also treats as that stage.
	 */
	private String newPin = "";
	/**
	 * Stays null until the new PIN has four digits, then holds the second entry while the user
	 * confirms.
	 */
	private String confirmPin;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// The key must match the one newInstance stores; a missing card stops the screen with an
		// exception rather than leaving card null for later calls.
		card = arguments.getParcelable("CardToConfigure");
		if (card == null)
		{
			throw new IllegalArgumentException("Missing bundled argument ARG_CARD. Please provide the card to configure.");
		}

		setupViews();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.ChangePIN_PINInput_Layout:

				showPinKeyboard();
				break;

			case R.id.ChangePIN_CVVInput_Done:

				submitCvv();
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return super.inflateLayout(inflater, container, R.layout.fragment_cardcontrol_changepin);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// The keyboard is hidden here because showPinKeyboard forces it open, so it would
		// otherwise stay up after the fragment pauses.
		hideKeyboard();
	}

	/**
	 * Updates the View state to reflect the current pin length.
	 *
	 * @param pinLength The length of the pin.
	 */
	private void updateDigits(int pinLength)
	{
		// The default branch covers 0 and any other length and turns all four indicators off; for
		// example, a length of 2 fills the first two and clears the last two.
		switch (pinLength)
		{
			default:

				digitOne.setImageBitmap(radioOffBitmap);
				digitTwo.setImageBitmap(radioOffBitmap);
				digitThree.setImageBitmap(radioOffBitmap);
				digitFour.setImageBitmap(radioOffBitmap);
				break;

			case 1:

				digitOne.setImageBitmap(radioOnBitmap);
				digitTwo.setImageBitmap(radioOffBitmap);
				digitThree.setImageBitmap(radioOffBitmap);
				digitFour.setImageBitmap(radioOffBitmap);
				break;

			case 2:

				digitOne.setImageBitmap(radioOnBitmap);
				digitTwo.setImageBitmap(radioOnBitmap);
				digitThree.setImageBitmap(radioOffBitmap);
				digitFour.setImageBitmap(radioOffBitmap);
				break;

			case 3:

				digitOne.setImageBitmap(radioOnBitmap);
				digitTwo.setImageBitmap(radioOnBitmap);
				digitThree.setImageBitmap(radioOnBitmap);
				digitFour.setImageBitmap(radioOffBitmap);
				break;

			case 4:

				digitOne.setImageBitmap(radioOnBitmap);
				digitTwo.setImageBitmap(radioOnBitmap);
				digitThree.setImageBitmap(radioOnBitmap);
				digitFour.setImageBitmap(radioOnBitmap);
				break;
		}
	}

	/**
	 * Called from the input TextWatcher when the user enters a new pin digit.
	 *
	 * @param preString The current pin string as entered, before additional processing.
	 */
	final void onPinEntered(String preString)
	{
		// First stage: the new PIN is still shorter than four digits. Because the input is capped
		// at four characters, preString grows one digit at a time, e.g. "1", "12", "123", "1234".
		if (newPin == null || newPin.length() < 4)
		{
			pinValidation.setText(null);
			newPin = preString;

			// At four digits the new PIN is kept, the indicators clear and the field is emptied,
			// so the same input can take the confirmation.
			if (newPin.length() < 4)
			{
				updateDigits(newPin.length());
			}
			else
			{
				updateDigits(0);
				pinInput.setText(null);
			}
		}
		else if (confirmPin == null || confirmPin.length() < 4)
		{
			// Second stage: each call replaces confirmPin with the field's text and redraws the
			// indicators for its length.
			pinInstructions.setText(StringResource.ChangePIN_ConfirmNewPIN.getResourceValue());
			confirmPin = preString;
			updateDigits(confirmPin.length());

			// A full confirmation that differs sends the user back to the first stage with the
			// mismatch error; e.g. a new PIN of 1234 confirmed as 1243 leads to resetPin. Since
			// newPin has four digits by now, an equal confirmation is always four digits long.
			if (confirmPin.length() == 4 && !confirmPin.equals(newPin))
			{
				resetPin();
				pinValidation.setText(StringResource.ChangePIN_Error_PINsDontMatch.getResourceValue());
			}
			else if (confirmPin.equals(newPin))
			{
				submitPinChange();
			}
		}
	}

	private void focusCvvInput()
	{
		// Posting defers the work until the view's message queue runs it, after setupViews has
		// returned.
		cvvInput.post(new ShowLoadingRunnable(this));
	}

	final void focusPinInput()
	{
		pinInput.post(new ShowFormRunnable(this));
	}

	final void showPinKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is forced open here and closed again in onPause.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
		pinInput.requestFocus();
	}

	/**
	 * Initializes the CVV or PIN input, depending on the card's requirement.
	 */
	private void setupViews()
	{
		// PIN input views.
		pinInputLayout = rootView.findViewById(R.id.ChangePIN_PINInput_Layout);
		pinInputLayout.setOnClickListener(this);
		radioOffBitmap = ImageUtils.getBitmap(activity, R.drawable.ic_action_radio_off);
		radioOnBitmap = ImageUtils.getBitmap(activity, R.drawable.ic_action_radio_on);
		digitOne = (ImageView) rootView.findViewById(R.id.ChangePIN_DigitOne);
		digitTwo = (ImageView) rootView.findViewById(R.id.ChangePIN_DigitTwo);
		digitThree = (ImageView) rootView.findViewById(R.id.ChangePIN_DigitThree);
		digitFour = (ImageView) rootView.findViewById(R.id.ChangePIN_DigitFour);
		updateDigits(0);

		pinInstructions = (TextView) rootView.findViewById(R.id.ChangePIN_PINInput_Instructions);
		pinInstructions.setText(StringResource.ChangePIN_CreateNewPIN.getResourceValue());

		pinValidation = (TextView) rootView.findViewById(R.id.ChangePIN_PINInput_Validation);
		pinValidation.setText(null);

		pinInput = (EditText) rootView.findViewById(R.id.ChangePIN_PINInput);
		// Caps the field at four characters, which lets onPinEntered see each stage end at exactly
		// four.
		pinInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
		pinInput.addTextChangedListener(new NewPinTextWatcher(this));
		pinInput.post(new TaskRunnable(this));


		// CVV input views.
		cvvInputLayout = rootView.findViewById(R.id.ChangePIN_CVVInput_Layout);
		cvvInputLayout.setOnClickListener(this);

		cvvInstructions = (TextView) rootView.findViewById(R.id.ChangePIN_CVVInput_Instructions);
		cvvInstructions.setText(StringResource.ChangePIN_CVVInstructions.getResourceValue());
		cvvInput = (EditText) rootView.findViewById(R.id.ChangePIN_CVVInput);
		cvvInput.setCursorVisible(false);
		cvvInput.setHint(StringResource.ChangePIN_EnterCVV.getResourceValue());
		cvvInput.setOnEditorActionListener(new SubmitEditorActionListener(this));
		cvvInput.addTextChangedListener(new PinTextWatcher(this));

		cvvDoneButton = (Button) rootView.findViewById(R.id.ChangePIN_CVVInput_Done);
		cvvDoneButton.setText(StringResource.Misc_Done.getResourceValue());
		cvvDoneButton.setOnClickListener(this);
		cvvDoneButton.setEnabled(false);

		// A card that needs no CVV, or one whose CVV is already verified, goes straight to PIN
		// entry.
		if (card.isCVVRequired() && !cvvVerified)
		{
			focusCvvInput();
		}
		else
		{
			focusPinInput();
		}
	}

	/**
	 * Clears the digit views and pin text boxes.
	 */
	private void resetPin()
	{
		// With both values null, the next onPinEntered call goes back to the new-PIN stage.
		newPin = null;
		confirmPin = null;
		pinInput.setText(null);
		updateDigits(0);
		pinInstructions.setText(StringResource.ChangePIN_CreateNewPIN.getResourceValue());
		// The shake on the digit row shows the user that the entry was rejected.
		rootView.findViewById(R.id.ChangePIN_Digits).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
	}

	/**
	 * Checks that a CVV is entered if required, and requests validation.
	 */
	final void submitCvv()
	{
		String cvv = cvvInput.getText().toString();
		// An empty CVV is rejected only when the card requires one; otherwise the request is sent
		// with whatever the field holds, which may be empty.
		if (card.isCVVRequired() && cvv.isEmpty())
		{
			Toast.makeText(activity, StringResource.ChangePIN_Error_CVVRequired.getResourceValue(), Toast.LENGTH_LONG).show();
		}
		else
		{
			final String endpoint = getString(R.string.WebApi_PostValidateCreditCardCvv);
			ValidateCVVRequest request = new ValidateCVVRequest();
			request.setDebitCard(card.isDebitCard());
			request.setCardEphemeralId(card.getEphemeralId());
			request.setCVV(cvvInput.getText().toString());

			final MobileBankingConnector service = MobileBankingConnector.getInstance(activity);
			// The reply is read as a Boolean and handed to ChangePinCvvCallback.
			service.getService().post(activity, endpoint, Boolean.class, request, new ChangePinCvvCallback());
		}
	}

	/**
	 * Performs validation and submits a PIN change request.
	 */
	private void submitPinChange()
	{
		// These checks run again even though onPinEntered calls this method only after a
		// four-digit match.
		if (newPin.length() != 4)
		{
			Toast.makeText(activity, StringResource.ChangePIN_Error_PINLength.getResourceValue(), Toast.LENGTH_LONG).show();
		}
		else if (!newPin.equals(confirmPin))
		{
			Toast.makeText(activity, StringResource.ChangePIN_Error_PINMismatch.getResourceValue(), Toast.LENGTH_LONG).show();
		}
		else
		{
			final String endpoint = getString(R.string.WebApi_PostUpdateCreditCardPin);
			ChangePINRequest request = new ChangePINRequest();
			request.setDebitCard(card.isDebitCard());
			request.setCardEphemeralId(card.getEphemeralId());
			request.setPIN(newPin);

			final MobileBankingConnector service = MobileBankingConnector.getInstance(activity);
			service.getService().post(activity, endpoint, Boolean.class, request, new ChangePinSubmitCallback());
		}
	}

	/**
	 * Creates a new ChangePinFragment with arguments supplied as parameters.
	 *
	 * @param card The card to configure.
	 * @return The new instance
	 */
	public static ChangePinFragment newInstance(CardControlCard card)
	{
		ChangePinFragment fragment = new ChangePinFragment();
		// Attaches the change-PIN feature before the fragment is shown and stores the card under
		// the key that onActivityCreated reads.
		fragment.feature = new CardControlChangePIN();

		Bundle args = new Bundle();
		args.putParcelable("CardToConfigure", card);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Handles the reply to the PIN change and passes the Boolean result on to
	 * UpdateSuccessRunnable.
	 */
	class ChangePinSubmitCallback extends ServiceCallback<Boolean>
	{
		final ChangePinFragment fragment = ChangePinFragment.this;
		/**
		 * The shortest time the submitting notice stays up before the result is handled.
		 */
		private long minDurationMillis = 500;
		private long startTime;

		@Override
		public void onStart()
		{
			startTime = System.currentTimeMillis();
			showNotice(StringResource.Misc_Submitting.getResourceValue());
		}

		@Override
		public void onSuccess(Boolean changed)
		{
			long elapsedTime = System.currentTimeMillis() - startTime;
			// Example: a reply after 120 ms waits 380 ms more, while a reply after 700 ms gives a
			// negative remainder, which is clamped to 0 so the result is handled at once.
			long delay = Math.max(0, minDurationMillis - elapsedTime);
			// The Handler uses the looper of the thread that runs onSuccess, so the runnable later
			// runs on that same thread.
			new Handler().postDelayed(new UpdateSuccessRunnable(this, changed), delay);
		}

		@Override
		public void onFailure(String message)
		{
			// A failed change clears both entries so the user starts over; a null message falls
			// back to the generic change-PIN error.
			resetPin();
			dismissProgress();
			DialogHelper.showMessage(message == null ? StringResource.ChangePIN_Error_Generic.getResourceValue() : message, activity);
		}
	}

	/**
	 * Handles the CVV validation reply with the same minimum-display delay as the PIN callback and
	 * passes the result to EnableAfterSuccessRunnable.
	 */
	class ChangePinCvvCallback extends ServiceCallback<Boolean>
	{
		final ChangePinFragment changePinFragment = ChangePinFragment.this;
		private long minDurationMillis = 500;
		private long startTime;

		@Override
		public void onStart()
		{
			startTime = System.currentTimeMillis();
			ChangePinFragment.this.showNotice(StringResource.Misc_Submitting.getResourceValue());
		}

		@Override
		public void onSuccess(Boolean valid)
		{
			long elapsedTime = System.currentTimeMillis() - startTime;
			long delay = Math.max(0L, minDurationMillis - elapsedTime);
			new Handler().postDelayed(new EnableAfterSuccessRunnable(this, valid), delay);
		}

		@Override
		public void onFailure(String message)
		{
			// On failure the CVV is marked unverified and its field is emptied so a new one can be
			// typed; a null message falls back to the CVV validation error.
			cvvVerified = false;
			cvvInput.setText(null);
			dismissProgress();
			DialogHelper.showMessage(message == null ? StringResource.ChangePIN_Error_ValidateCVV.getResourceValue() : message, activity);
		}
	}
}
