/*
 * Shows a form for one member address, either the Address passed in the arguments or one fetched
 * from the web API, and lets the user add, update or delete it. onActivityCreated reads the
 * arguments and either fills the form at once or starts a fetch whose callback receives the
 * response. populateForm fills the fields and shows or hides sections from the MemberAddressEdit
 * config. The submit menu item runs submitForm, which copies the fields into the shared address
 * object, validates them and posts the result. The three inner ServiceCallback classes share one
 * pattern: onStart records the time and shows a notice, success defers a runnable so the notice
 * stays up at least 500 ms, and failure dismisses progress and shows the error with a listener.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvano.MobileBanking.Data.Models.Address;
import com.dalvano.MobileBanking.Data.Types.AddressCategoryType;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MemberAddressEdit;
import com.dalvano.MobileBanking.Services.Models.AuthenticationAction;
import com.dalvano.MobileBanking.Services.Models.ChangeAddressRequest;
import com.dalvano.MobileBanking.Services.Models.ChangeAddressResponse;
import com.dalvano.MobileBanking.Services.Models.GetAddressResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentChangeAddress extends BaseFragment implements View.OnClickListener
{
	/**
	 * Carried through the fragment arguments under the key DestinationFragment and read back in
	 * onActivityCreated.
	 */
	protected enum Destination { Default, NextLoginSteps }
	/**
	 * The address being edited. populateForm, submitForm and deleteAddress all dereference it, so
	 * it must be non-null before any of them runs. submitForm writes the user's input back into
	 * this same object, even when validation then fails.
	 */
	Address address;
	/**
	 * When false, submitForm refuses to submit and shows the unable-to-change message, whatever
	 * the other fields hold.
	 */
	boolean canChangeAddress;
	Destination destination;
	AuthenticationAction authenticationAction;
	/**
	 * Computed once in onActivityCreated. It is true only for a passed-in address that is not
	 * already the default, so the default address cannot be unchecked, and it starts false when
	 * the address has to be fetched.
	 */
	private boolean defaultToggleClickable;
	/**
	 * The three phone fields are assigned only when populateForm shows the phone section.
	 * Otherwise they stay null, and submitForm skips phone validation for them.
	 */
	private EditText homePhoneField;
	private EditText mobilePhoneField;
	private EditText workPhoneField;
	private EditText addressOneField;
	private EditText addressTwoField;
	private EditText addressThreeField;
	private EditText cityField;
	private TextView stateField;
	private EditText postalCodeField;
	/**
	 * Assigned only when the country section is shown. A null value makes submitForm treat the
	 * address as domestic.
	 */
	TextView countryCodeField;
	/**
	 * Assigned only when multiple addresses are enabled.
	 */
	TextView categoryField;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// These keys must match the ones written by the four-argument newInstance, or the values
		// come back null or false.
		address = arguments.getParcelable("AddressToChange");
		canChangeAddress = arguments.getBoolean("CanChangeAddress");
		// Read from the argument address here, so a fetched address never changes this flag in
		// this method.
		defaultToggleClickable = address != null && !address.isDefaultAddress();
		authenticationAction = arguments.getParcelable("AuthenticationAction");
		destination = (Destination)arguments.getSerializable("DestinationFragment");
		setHasOptionsMenu(true);
		// With no address passed in, the form is not filled here; filling waits for the fetch
		// response.
		if(address != null) { populateForm(); }
		else { fetchAddress(); }
	}

	@Override
	public void onClick(View view)
	{
		// Handles clicks from the category row, the country row and the delete button, which
		// populateForm registers with this listener. Views without a case are ignored.
		switch(view.getId())
		{
			case R.id.ChangeAddress_Category:
				showCategoryPicker();
				break;
			case R.id.ChangeAddress_CountryCode:
				showCountryCodePicker();
				break;
			case R.id.ChangeAddress_DeleteAddress:
				showDeleteConfirmation();
				break;
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.inflateOptionsMenu(menu, inflater, R.menu.menu_submit);
		MenuItem submit = menu.findItem(R.id.Menu_Submit);
		// A null address means the fetch has not finished, so the title falls back to Update. A
		// loaded address without an id is new and gets Add.
		if(address != null && address.getAddressId() == null)
		{ submit.setTitle(StringResource.ChangeAddress_Form_ActionAdd.getResourceValue()); }
		else { submit.setTitle(StringResource.ChangeAddress_Form_ActionUpdate.getResourceValue()); }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return super.inflateLayout(inflater, container, R.layout.fragment_change_address);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem)
	{
		// Returns true for every item, so the selection is reported as handled even when it is not
		// the submit item.
		if(menuItem.getItemId() == R.id.Menu_Submit) { submitForm(); }
		return true;
	}

	/**
	 * Joins the non-empty first name, middle initial and last name with single spaces and trims
	 * the end. For example, "Ann", null and "Lee" give "Ann Lee", and "Ann" alone gives "Ann "
	 * trimmed to "Ann". It returns null when all three parts are null or empty, which hides the
	 * name row.
	 */
	private String buildFullName(Address address)
	{
		String firstName = null, middleName = null, lastName = null;
		String fullName = null;

		firstName = address.getFirstName();
		if(firstName != null && !firstName.isEmpty()) { if(fullName == null) { fullName = ""; } fullName = fullName + address.getFirstName() + " "; }

		middleName = address.getMiddleInitial();
		if(middleName != null && !middleName.isEmpty()) { if(fullName == null) { fullName = ""; } fullName = fullName + middleName + " "; }

		lastName = address.getLastName();
		if(lastName != null && !lastName.isEmpty()) { if(fullName == null) { fullName = ""; } fullName = fullName + lastName; }

		if(fullName != null) { fullName = fullName.trim(); }
		return fullName;
	}

	/**
	 * Only shows the confirmation dialog; this method sends no request.
	 */
	private void showDeleteConfirmation()
	{
		DialogHelper.showAlertWithButton(
				activity,
				StringResource.ChangeAddress_Form_DeleteAddress_Title.getResourceValue(),
				StringResource.ChangeAddress_Form_DeleteAddress_Message.getResourceValue(),
				StringResource.Misc_Ok.getResourceValue(),
				new ChangeAddressCancelListener(this));
	}
	final void deleteAddress()
	{
		// The address id is formatted into the URL resource, so the address must already have an
		// id.
		String url = getString(R.string.WebApi_PostUserInfoDeleteAddress, address.getAddressId());
		MobileBankingConnector.getInstance(activity).getService().postWithoutBody(activity, url, Boolean.class, new DeleteAddressCallback());
	}
	class DeleteAddressCallback extends ServiceCallback<Boolean>
	{
		final FragmentChangeAddress fragment = FragmentChangeAddress.this;
		private long startTimeMillis;
		/**
		 * The shortest time the Deleting notice stays on screen before the success runnable runs.
		 */
		private long minDelayMillis = 500;

		private DeleteAddressCallback() {}

		@Override
		public void onStart()
		{
			// This start time is the reference for the delay computed in onSuccess2.
			startTimeMillis = System.currentTimeMillis();
			FragmentChangeAddress.this.showNotice(StringResource.Misc_Deleting.getResourceValue());
		}

		@Override
		public void onSuccess2(Boolean result) {
			// Keep the notice up for at least minDelayMillis
			long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
			// For example, a reply after 120 ms waits 380 ms more, while a reply after 700 ms
			// gives a negative value that is clamped to 0 and runs at once.
			long remainingDelayMillis = Math.max(0, minDelayMillis - elapsedTimeMillis);
			// The no-argument Handler binds to the calling thread's Looper, so the runnable runs
			// on that thread after the delay.
			new Handler().postDelayed(new AddressDeletedRunnable(this, result), remainingDelayMillis);
		}

		@Override
		public void onFailure(String error) {
			// Progress is dismissed before the dialog so the two do not overlap. A null or empty
			// error is replaced by the generic unknown-error text.
			FragmentChangeAddress.this.dismissProgress();
			if(error == null || error.isEmpty()) { error = StringResource.CommonError_UnknownError.getResourceValue(); }
			DialogHelper.showConfirmationWithListener(
					FragmentChangeAddress.this.activity,
					error,
					new DeleteAddressErrorListener(this));
		}
	}

	private void showCategoryPicker()
	{
		try
		{
			// Builds an action-sheet config of the form
			// {"title":{"text":…},"options":[{"title":{"text":…}},…]} from the configured
			// categories.
			String[] availableCategories = MemberAddressEdit.getConfig().getAvailableAddressCategories();

			JSONObject titleText = new JSONObject();
			titleText.put("text", StringResource.ChangeAddress_Form_SelectCategory.getResourceValue());
			JSONObject actionSheetConfig = new JSONObject();
			actionSheetConfig.put("title", titleText);

			JSONArray categoryOptions = new JSONArray();
			// Option i is the display title of availableCategories[i], and the same array goes to
			// the listener, so a picked index maps back to its category code.
			for(int i = 0; i < availableCategories.length; i++)
			{
				JSONObject optionText = new JSONObject();
				optionText.put("text", AddressCategoryType.getCategoryTitle(availableCategories[i]));
				JSONObject option = new JSONObject();
				option.put("title", optionText);
				categoryOptions.put(i, option);
			}
			actionSheetConfig.put("options", categoryOptions);
			DialogFragmentActionSheet categoryPicker =
					DialogFragmentActionSheet.create(
							actionSheetConfig,
							new AddressCategoryListener(this, availableCategories));
			categoryPicker.show(getFragmentManager(), "SelectCategory");
		}
		catch(JSONException jex)
		{
			// A JSON build failure shows the generic error instead of a picker.
			DialogHelper.showConfirmation(activity, StringResource.CommonError_UnknownError.getResourceValue());
		}
	}
	private void showCountryCodePicker()
	{
		// The selected code is handled by CountryCodeSelectedListener; this method only opens the
		// selector.
		DialogFragmentSelectorCountryCodes countryCodePicker = DialogFragmentSelectorCountryCodes.newInstance(new CountryCodeSelectedListener(this));
		countryCodePicker.show(getFragmentManager(), null);
	}

	private void fetchAddress()
	{
		String url = getString(R.string.WebApi_GetUserInfoAddress);
		// Fetches the address when none was passed in. The response is handled by
		// ChangeAddressDialogCallback after its minimum notice delay.
		MobileBankingConnector.getInstance(activity).getService().get(activity, url, GetAddressResponse.class, new ChangeAddressDialogCallback());
	}

	/**
	 * Fills every section from address and sets each section's visibility on each call, so the
	 * layout follows the current config. Requires address and rootView to be set.
	 */
	final void populateForm()
	{
		boolean foreignAddressEnabled = MemberAddressEdit.getConfig().isForeignAddressEnabled();
		boolean multipleAddressesEnabled = MemberAddressEdit.getConfig().isMultipleAddressesEnabled();

		int listColor = BrandingColors.getThemeListColor(activity);
		int warningColor = BrandingColors.getThemeWarningColor(activity);
		int disabledColor = BrandingColors.getThemeDisabledColor(activity);

		// The screen title says Add only when multiple addresses are enabled and the address has
		// no id. This condition is stricter than the one that sets the submit menu title.
		if(MemberAddressEdit.getConfig().isMultipleAddressesEnabled() && address.getAddressId() == null)
		{ activity.setTitle(StringResource.ChangeAddress_AddAddressTitle.getResourceValue()); }
		else { activity.setTitle(StringResource.ChangeAddress_UpdateAddressTitle.getResourceValue()); }

		View nameSection = rootView.findViewById(R.id.ChangeAddress_Name);
		String fullName = buildFullName(address);
		// The name row is read-only; it is shown only when buildFullName finds at least one name
		// part.
		if(fullName != null)
		{
			nameSection.setBackgroundColor(listColor);
			((TextView)nameSection.findViewById(R.id.LISIRO_Label)).setText(StringResource.ChangeAddress_Form_Name.getResourceValue());
			((TextView)nameSection.findViewById(R.id.LISIRO_Input)).setText(fullName);
		}
		else { nameSection.setVisibility(View.GONE); }

		View categorySection = rootView.findViewById(R.id.ChangeAddress_Category);
		if(multipleAddressesEnabled)
		{
			categorySection.setBackgroundColor(listColor);
			((TextView)categorySection.findViewById(R.id.LISIRO_Label)).setText(StringResource.ChangeAddress_Form_Category.getResourceValue());
			categoryField = ((TextView)categorySection.findViewById(R.id.LISIRO_Input));
			categoryField.setText(AddressCategoryType.getCategoryTitle(address.getCategoryType()));
			// Only a new address, with no id, can open the category picker, so an existing address
			// keeps its category.
			if(address.getAddressId() == null) { categorySection.setOnClickListener(this); }
		}
		else { categorySection.setVisibility(View.GONE); }

		View addressSection = rootView.findViewById(R.id.ChangeAddress_AddressSection);
		addressSection.setBackgroundColor(listColor);
		((TextView)rootView.findViewById(R.id.ChangeAddress_AddressSectionHeader)).setText(StringResource.ChangeAddress_Address_SectionHeader.getResourceValue());

		View addressSectionOne = addressSection.findViewById(R.id.ChangeAddress_AddressOne);
		((TextView)addressSectionOne.findViewById(R.id.LISI_Label)).setText(StringResource.ChangeAddress_Form_AddressLine1.getResourceValue());
		addressOneField = (EditText)addressSectionOne.findViewById(R.id.LISI_Input);
		addressOneField.setHint(StringResource.ChangeAddress_Form_AddressLine1Placeholder.getResourceValue());
		addressOneField.setText(address.getAddress1());

		View addressSectionTwo = addressSection.findViewById(R.id.ChangeAddress_AddressTwo);
		((TextView)addressSectionTwo.findViewById(R.id.LISI_Label)).setText(StringResource.ChangeAddress_Form_AddressLine2.getResourceValue());
		addressTwoField = (EditText)addressSectionTwo.findViewById(R.id.LISI_Input);
		addressTwoField.setHint(StringResource.ChangeAddress_Form_AddressLine2Placeholder.getResourceValue());
		addressTwoField.setText(address.getAddress2());

		View addressSectionThree = addressSection.findViewById(R.id.ChangeAddress_AddressThree);
		((TextView)addressSectionThree.findViewById(R.id.LISI_Label)).setText(StringResource.ChangeAddress_Form_AddressLine3.getResourceValue());
		addressThreeField = (EditText)addressSectionThree.findViewById(R.id.LISI_Input);
		addressThreeField.setHint(StringResource.ChangeAddress_Form_AddressLine3Placeholder.getResourceValue());
		addressThreeField.setText(address.getAddress3());
		// Line three is filled even when hidden, and submitForm still reads and length-checks it.
		if(MemberAddressEdit.getConfig().showAddressLineThree()) { addressSectionThree.setVisibility(View.VISIBLE); }
		else { addressSectionThree.setVisibility(View.GONE); }

		View citySection = addressSection.findViewById(R.id.ChangeAddress_City);
		((TextView)citySection.findViewById(R.id.LISI_Label)).setText(StringResource.ChangeAddress_Form_City.getResourceValue());
		cityField = (EditText)citySection.findViewById(R.id.LISI_Input);
		cityField.setHint(StringResource.ChangeAddress_Form_CityPlaceholder.getResourceValue());
		cityField.setText(address.getCity());

		View stateSection = addressSection.findViewById(R.id.ChangeAddress_State);
		// The state row is registered with this fragment's click listener.
		stateSection.setOnClickListener(this);
		((TextView)stateSection.findViewById(R.id.LISI_Label)).setText(StringResource.ChangeAddress_Form_State.getResourceValue());
		stateField = ((TextView)stateSection.findViewById(R.id.LISI_Input));
		stateField.setHint(StringResource.ChangeAddress_Form_StatePlaceholder.getResourceValue());
		stateField.setText(address.getState());

		View zipSection = addressSection.findViewById(R.id.ChangeAddress_PostalCode);
		((TextView)zipSection.findViewById(R.id.LISI_Label)).setText(StringResource.ChangeAddress_Form_Zip.getResourceValue());
		postalCodeField = (EditText)zipSection.findViewById(R.id.LISI_Input);
		postalCodeField.setHint(StringResource.ChangeAddress_Form_ZipPlaceholder.getResourceValue());
		postalCodeField.setText(address.getPostalCode());

		View countrySection = addressSection.findViewById(R.id.ChangeAddress_CountryCode);
		TextView countryLabel = (TextView)countrySection.findViewById(R.id.LISIRO_Label);
		// A foreign address shows the country row even when foreign addresses are disabled, so its
		// code stays visible.
		if(address.isForeign() || foreignAddressEnabled)
		{
			countrySection.setVisibility(View.VISIBLE);
			countrySection.setOnClickListener(this);
			countryLabel.setText(StringResource.ChangeAddress_Form_CountryCode.getResourceValue());
			countryCodeField = ((TextView)countrySection.findViewById(R.id.LISIRO_Input));
			countryCodeField.setHint("US");
			countryCodeField.setText(address.getCountryCode());
			// Adds 8 pixels of right padding to the country value; the hint shows "US" while the
			// field is empty.
			countryCodeField.setPadding(0, 0, 8, 0);
		}
		else { countrySection.setVisibility(View.GONE); }

		View isDefaultSection = rootView.findViewById(R.id.ChangeAddress_ToggleDefaultAddress);
		CheckBox isDefaultCheckBox = (CheckBox)isDefaultSection.findViewById(R.id.LISC_Checkbox);
		if (multipleAddressesEnabled)
		{
			((TextView)isDefaultSection.findViewById(R.id.LISC_Label)).setText(StringResource.ChangeAddress_Form_IsDefault.getResourceValue());
			isDefaultCheckBox.setChecked(address.isDefaultAddress());
			// A checkbox that is not clickable still shows its checked state, so the default
			// address appears checked but cannot be toggled.
			isDefaultCheckBox.setClickable(defaultToggleClickable);
			isDefaultCheckBox.setOnCheckedChangeListener(new DefaultAddressCheckListener(this));
		}
		else { isDefaultSection.setVisibility(View.GONE); }

		View phoneSection = rootView.findViewById(R.id.ChangeAddress_PhoneSection);
		// Phone fields appear only in single-address mode; in multiple-address mode the fields
		// stay null.
		if (!multipleAddressesEnabled)
		{
			phoneSection.setBackgroundColor(listColor);
			((TextView)rootView.findViewById(R.id.ChangeAddress_PhoneSectionHeader)).setText(StringResource.ChangeAddress_Phone_SectionHeader.getResourceValue());

			View homePhoneSection = phoneSection.findViewById(R.id.ChangeAddress_HomePhone);
			((TextView)homePhoneSection.findViewById(R.id.LISI_Label)).setText(StringResource.ChangeAddress_Form_HomePhone.getResourceValue());
			homePhoneField = (EditText)homePhoneSection.findViewById(R.id.LISI_Input);
			// Formats digits as the user types. submitForm strips the added punctuation again
			// before validating.
			homePhoneField.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
			homePhoneField.setHint(StringResource.ChangeAddress_Form_HomePhonePlaceholder.getResourceValue());
			homePhoneField.setText(address.getHomePhone());

			View mobilePhoneSection = phoneSection.findViewById(R.id.ChangeAddress_MobilePhone);
			((TextView)mobilePhoneSection.findViewById(R.id.LISI_Label)).setText(StringResource.ChangeAddress_Form_MobilePhone.getResourceValue());
			mobilePhoneField = (EditText)mobilePhoneSection.findViewById(R.id.LISI_Input);
			mobilePhoneField.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
			mobilePhoneField.setHint(StringResource.ChangeAddress_Form_MobilePhonePlaceholder.getResourceValue());
			mobilePhoneField.setText(address.getMobilePhone());

			View workPhoneSection = phoneSection.findViewById(R.id.ChangeAddress_WorkPhone);
			((TextView)workPhoneSection.findViewById(R.id.LISI_Label)).setText(StringResource.ChangeAddress_Form_WorkPhone.getResourceValue());
			workPhoneField = (EditText)workPhoneSection.findViewById(R.id.LISI_Input);
			workPhoneField.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
			workPhoneField.setHint(StringResource.ChangeAddress_Form_WorkPhonePlaceholder.getResourceValue());
			workPhoneField.setText(address.getWorkPhone());
		}
		else { phoneSection.setVisibility(View.GONE); }

		// The delete button is looked up through the activity, not rootView.
		Button deleteButton = (Button)activity.findViewById(R.id.ChangeAddress_DeleteAddress);
		// The Address model decides deletability; when it is not deletable the button is hidden
		// and has no click listener.
		if(address.canBeDeleted())
		{
			deleteButton.setBackgroundColor(listColor);
			deleteButton.setTextColor(warningColor);
			deleteButton.setText(StringResource.ChangeAddress_Form_DeleteAddress_Title.getResourceValue());
			deleteButton.setOnClickListener(this);
			deleteButton.setVisibility(View.VISIBLE);
		}
		else { deleteButton.setVisibility(View.GONE); }

		TextView cautionMessage = (TextView)rootView.findViewById(R.id.ForeignAddress_CautionMessage);
		// When foreign addresses are disabled, the caution text shows in the warning colour if its
		// resource is non-empty and is hidden otherwise.
		if(!foreignAddressEnabled)
		{
			cautionMessage.setTextColor(warningColor);
			String message = StringResource.ChangeAddress_Error_UnableToChangeForeignAddress.getResourceValue();
			if(message != null && !message.isEmpty()) { cautionMessage.setText(message); }
			else { cautionMessage.setVisibility(View.GONE); }

			// A foreign address cannot be edited when foreign addresses are disabled
			if(address.isForeign())
			{
				// countryCodeField is non-null here, because a foreign address always takes the
				// country-section branch above. styleDisabledField still skips any null field.
				styleDisabledField(addressOneField, disabledColor);
				styleDisabledField(addressTwoField, disabledColor);
				styleDisabledField(addressThreeField, disabledColor);
				styleDisabledField(cityField, disabledColor);
				styleDisabledField(stateField, disabledColor);
				styleDisabledField(postalCodeField, disabledColor);
				styleDisabledField(countryCodeField, disabledColor);
				styleDisabledField(postalCodeField, disabledColor);

				if (multipleAddressesEnabled)
				{ isDefaultCheckBox.setEnabled(false); }

				// The first state set a view matches is used: a disabled box, matching the negated
				// enabled state, gets the disabled colour, and an enabled one gets the accent
				// colour.
				ColorStateList iOS45CheckboxColors = new ColorStateList(
						new int[][] { new int[] { -android.R.attr.state_enabled }, new int[]{android.R.attr.state_enabled} },
						new int[] { disabledColor, BrandingColors.getAccentColor(activity) });
				// setButtonTintList exists only from API 21, so older devices keep the default
				// checkbox tint.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && multipleAddressesEnabled)
				{ isDefaultCheckBox.setButtonTintList(iOS45CheckboxColors); }
			}
		}
		else { cautionMessage.setVisibility(View.GONE); }
	}

	/**
	 * Reads each visible field into address and then validates it. submitAddress runs only when
	 * every check passes; otherwise one alert is shown.
	 */
	private void submitForm()
	{
		String homePhoneNumber = null;
		String mobilePhoneNumber = null;
		String workPhoneNumber = null;
		String addressOne = null;
		String addressTwo = null;
		String addressThree = null;
		String city = null;
		String state = null;
		String postalCode = null;
		String countryCode = null;

		// Every check runs even after one fails. Each failure overwrites errorMessage, so only the
		// last failing check's message reaches the dialog.
		boolean success = true;
		String titleMessage = null;
		String errorMessage = null;

		if(homePhoneField != null)
		{
			// Removes parentheses, whitespace and hyphens. For example, "(555) 123-4567" becomes
			// "5551234567", which passes as ten digits.
			homePhoneNumber = homePhoneField.getText().toString().replaceAll("[()\\s-]+", "");
			address.setHomePhone(homePhoneNumber);

			// The home phone is required; an empty value fails before the format check.
			if(homePhoneNumber.isEmpty())
			{
				errorMessage = StringResource.Form_HomePhoneRequiredError.getResourceValue();
				success = false;
			}
			else if(!AppUtils.isDigitsOnly(homePhoneNumber) || homePhoneNumber.length() != 10)
			{
				errorMessage = StringResource.Form_HomePhoneValidationError.getResourceValue();
				success = false;
			}
		}

		if(mobilePhoneField != null)
		{
			mobilePhoneNumber = mobilePhoneField.getText().toString().replaceAll("[()\\s-]+", "");
			address.setMobilePhone(mobilePhoneNumber);
			// Mobile and work phones are optional. They are checked only when non-empty, and then
			// they need exactly ten digits.
			if(!mobilePhoneNumber.isEmpty() && (!AppUtils.isDigitsOnly(mobilePhoneNumber) || mobilePhoneNumber.length() != 10))
			{
				errorMessage = StringResource.Form_MobilePhoneValidationError.getResourceValue();
				success = false;
			}
		}

		if(workPhoneField != null)
		{
			workPhoneNumber = workPhoneField.getText().toString().replaceAll("[()\\s-]+", "");
			address.setWorkPhone(workPhoneNumber);
			if(!workPhoneNumber.isEmpty() && (!AppUtils.isDigitsOnly(workPhoneNumber) || workPhoneNumber.length() != 10))
			{
				errorMessage = StringResource.Form_WorkPhoneValidationError.getResourceValue();
				success = false;
			}
		}

		addressOne = addressOneField.getText().toString();
		address.setAddress1(addressOne);
		if(addressOne.isEmpty())
		{
			errorMessage = StringResource.Form_Address1ValidationError.getResourceValue();
			success = false;
		}
		else if(addressOne.length() > MemberAddressEdit.getConfig().getMaximumAddressLineLength())
		{
			// The configured maximum is formatted into the message. titleMessage is set only by
			// the line-length checks, and later failures do not clear it.
			String[] formatArgs = new String[] { String.valueOf(MemberAddressEdit.getConfig().getMaximumAddressLineLength()) };
			titleMessage = StringResource.ChangeAddress_Error_AddressLineMaxLengthReachedTitle.getResourceValue();
			errorMessage = StringResource.ChangeAddress_Error_AddressLineMaxLengthReachedMessage.getResourceValue(formatArgs);
			success = false;
		}
		addressTwo = addressTwoField.getText().toString();
		address.setAddress2(addressTwo);
		// Lines two and three are optional and only length-checked. Line three is checked even
		// when its row is hidden.
		if(addressTwo.length() > MemberAddressEdit.getConfig().getMaximumAddressLineLength())
		{
			String[] formatArgs = new String[] { String.valueOf(MemberAddressEdit.getConfig().getMaximumAddressLineLength()) };
			titleMessage = StringResource.ChangeAddress_Error_AddressLineMaxLengthReachedTitle.getResourceValue();
			errorMessage = StringResource.ChangeAddress_Error_AddressLineMaxLengthReachedMessage.getResourceValue(formatArgs);
			success = false;
		}
		addressThree = addressThreeField.getText().toString();
		address.setAddress3(addressThree);
		if(addressThree.length() > MemberAddressEdit.getConfig().getMaximumAddressLineLength())
		{
			String[] formatArgs = new String[] { String.valueOf(MemberAddressEdit.getConfig().getMaximumAddressLineLength()) };
			titleMessage = StringResource.ChangeAddress_Error_AddressLineMaxLengthReachedTitle.getResourceValue();
			errorMessage = StringResource.ChangeAddress_Error_AddressLineMaxLengthReachedMessage.getResourceValue(formatArgs);
			success = false;
		}

		// City, state and postal code are each required to be non-empty. There is no format check
		// on them.
		city = cityField.getText().toString();
		address.setCity(city);
		if(city.isEmpty())
		{
			errorMessage = StringResource.Form_CityValidationError.getResourceValue();
			success = false;
		}

		state = stateField.getText().toString();
		address.setState(state);
		if(state.isEmpty())
		{
			errorMessage = StringResource.Form_StateValidationError.getResourceValue();
			success = false;
		}

		postalCode = postalCodeField.getText().toString();
		address.setPostalCode(postalCode);
		if(postalCode.isEmpty())
		{
			errorMessage = StringResource.Form_ZipCodeValidationError.getResourceValue();
			success = false;
		}

		if(countryCodeField != null) { countryCode = countryCodeField.getText().toString(); }
		// Only a non-empty code other than "US", compared ignoring case, marks the address
		// foreign. For example, "ca" is stored as foreign "ca", while "Us", an empty field or a
		// missing row clears the foreign flag and sets the country code to null.
		boolean includeCountryCode = (countryCode != null && !countryCode.isEmpty() && !countryCode.equalsIgnoreCase("US"));
		if (includeCountryCode && countryCode.isEmpty())
		{
			errorMessage = StringResource.Form_CountryCodeValidationError.getResourceValue();
			success = false;
		}
		else if (includeCountryCode)
		{
			address.setForeign(true);
			address.setCountryCode(countryCode);
		}
		else
		{
			address.setForeign(false);
			address.setCountryCode(null);
		}

		// This check runs last, so its message replaces any earlier validation error.
		if(!canChangeAddress)
		{
			errorMessage = StringResource.ChangeAddress_Error_UnableToChangeAddress.getResourceValue();
			success = false;
		}

		if(success) { submitAddress(address); }
		else
		{
			// titleMessage may still be null here, in which case the alert has no title.
			if(errorMessage == null) { errorMessage = StringResource.CommonError_UnknownError.getResourceValue(); }
			DialogHelper.showAlertWithButton(activity, titleMessage, errorMessage, null, null);
		}
	}

	/**
	 * Passes no address, so the fragment fetches one, and stores false for CanChangeAddress.
	 */
	public static FragmentChangeAddress newInstance(Context context) { return newInstance(context, null, false); }
	public static FragmentChangeAddress newInstance(Context context, Address address, boolean canChangeAddress)
	{ return newInstance(context, address, canChangeAddress, null, Destination.Default); }
	/**
	 * Passes no address, so the fragment fetches one, and carries the authentication action and
	 * destination in the arguments.
	 */
	public static FragmentChangeAddress newInstance(Context context, AuthenticationAction authenticationAction, Destination destination)
	{ return newInstance(context, null, false, authenticationAction, destination); }
	/**
	 * The keys written here must match those read in onActivityCreated. A null address is stored
	 * as-is and selects the fetch path.
	 */
	public static FragmentChangeAddress newInstance(Context context, Address address, boolean canChangeAddress, AuthenticationAction authenticationAction, Destination destination)
	{
		FragmentChangeAddress fragment = new FragmentChangeAddress();
		// The feature object is built from the given context before the fragment is attached.
		fragment.feature = new MemberAddressEdit(context);

		Bundle args = new Bundle();
		args.putParcelable("AddressToChange", address);
		args.putBoolean("CanChangeAddress", canChangeAddress);
		args.putParcelable("AuthenticationAction", authenticationAction);
		args.putSerializable("DestinationFragment", destination);
		fragment.setArguments(args);

		return fragment;
	}
	/**
	 * Turns off input on the view and greys its text and hint. A null target is skipped, and a
	 * non-null target must be a TextView.
	 */
	private void styleDisabledField(View target, int color)
	{
		if(target != null)
		{
			target.setEnabled(false);
			((TextView)target).setTextColor(color);
			((TextView)target).setHintTextColor(color);
		}
	}

	/**
	 * Wraps the edited address in a ChangeAddressRequest and posts it. The reply is handled by
	 * AddressDialogHandler.
	 */
	private void submitAddress(Address address)
	{
		String url = getString(R.string.WebApi_PostUserInfoChangeAddress);
		ChangeAddressRequest request = new ChangeAddressRequest();
		request.setAddress(address);
		MobileBankingConnector.getInstance(activity).getService().post(activity, url, ChangeAddressResponse.class, request, new AddressDialogHandler());
	}
	class AddressDialogHandler extends ServiceCallback<ChangeAddressResponse>
	{
		final FragmentChangeAddress fragment = FragmentChangeAddress.this;
		private long startTimeMillis;
		private long minDelayMillis = 500;

		private AddressDialogHandler() {}

		@Override
		public void onStart()
		{
			startTimeMillis = System.currentTimeMillis();
			// Reads the fragment's address field, which is the same object submitForm passed in. A
			// new address, with no id, shows Submitting, and an existing one shows Updating.
			if(address.getAddressId() == null) { FragmentChangeAddress.this.showNotice(StringResource.Misc_Submitting.getResourceValue()); }
			else { FragmentChangeAddress.this.showNotice(StringResource.Misc_Updating.getResourceValue()); }
		}

		@Override
		public void onSuccess2(ChangeAddressResponse response)
		{
			// Keep the notice up for at least minDelayMillis
			long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
			long remainingDelayMillis = Math.max(0, minDelayMillis - elapsedTimeMillis);
			// The same clamped delay as the other callbacks, so a fast save still shows its notice
			// for about 500 ms before ChangeAddressRunnable runs.
			new Handler().postDelayed(new ChangeAddressRunnable(this, response), remainingDelayMillis);
		}

		@Override
		public void onFailure(String error)
		{
			FragmentChangeAddress.this.dismissProgress();
			if(error == null || error.isEmpty()) { error = StringResource.CommonError_UnknownError.getResourceValue(); }
			// A null or empty error becomes the generic text. AddressSaveErrorListener receives
			// the dialog's response.
			DialogHelper.showConfirmationWithListener(
				FragmentChangeAddress.this.activity,
				error,
				new AddressSaveErrorListener(this));
		}
	}

	/**
	 * Handles the reply to fetchAddress. Loading shows a notice, and the response is passed to
	 * AddressResponseRunnable after the minimum delay.
	 */
	class ChangeAddressDialogCallback extends ServiceCallback<GetAddressResponse>
	{
		final FragmentChangeAddress fragment = FragmentChangeAddress.this;
		private long startTimeMillis;
		private long minDelayMillis = 500;

		private ChangeAddressDialogCallback() {}

		@Override
		public void onStart()
		{
			startTimeMillis = System.currentTimeMillis();
			FragmentChangeAddress.this.showNotice(StringResource.Misc_Loading.getResourceValue());
		}

		@Override
		public void onSuccess2(GetAddressResponse response)
		{
			// Keep the notice up for at least minDelayMillis
			long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
			long remainingDelayMillis = Math.max(0, minDelayMillis - elapsedTimeMillis);
			// Deferred like the other callbacks, so the Loading notice stays up for at least 500
			// ms.
			new Handler().postDelayed(new AddressResponseRunnable(this, response), remainingDelayMillis);
		}

		@Override
		public void onFailure(String error)
		{
			FragmentChangeAddress.this.dismissProgress();
			if(error == null || error.isEmpty()) { error = StringResource.CommonError_UnknownError.getResourceValue(); }
			// On failure the form stays unfilled. The error dialog's listener is
			// CancelDialogClickListener.
			DialogHelper.showConfirmationWithListener(
					FragmentChangeAddress.this.activity,
					error,
					new CancelDialogClickListener(this));
		}
	}
}
