/*
 * Lets the user pick which kinds of locations to find and whether to search around the current
 * position or around a typed address, then opens the map with those choices. onActivityCreated
 * reads LastKnownLocation, builds the views, and either requests the search-by options or reuses
 * options held in a static field. Submit validates the input and packs it into a Bundle. It then
 * leaves this screen and puts LocationSearchMapFragment in the content frame. Criteria and address
 * are static, so the inputs are refilled the next time the screen opens.
 */
package com.dalvano.MobileBanking;

import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.JsonObjects.LocatorSearchReply;
import com.dalvano.MobileBanking.JsonObjects.LocatorSearchRequest;
import com.dalvano.MobileBanking.JsonObjects.LocatorSearchSearchByOption;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LocationSearch;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LocationSearchOptions;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.JsonRequester;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.dalvano.MobileBanking.Widgets.MobileBankingLocationType;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

import org.jhfcu.MobileBanking.R;

public class LocatorSearchOptionsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Null when no location was passed in; setUpViews then forces address mode and disables both
     * toggles.
     */
    private Location lastKnownLocation;

    /**
     * Static, so options fetched once are reused by later instances without a new request; stays
     * null until a reply with options arrives.
     */
    private static LocatorSearchSearchByOption[] searchOptions = null;
    /**
     * Comma-separated values of the types checked in the last search, for example "1,3".
     * populateSearchOptions splits it to check those rows again.
     */
    private static String searchCriteria = "";
    /**
     * Last submitted address parts, also static; setUpViews writes them back into the inputs.
     */
    private static String street = "";
    private static String city = "";
    private static String state = "";
    private static String zipCode = "";

    private LinearLayout addressForm;
    private EditText streetInput;
    private EditText cityInput;
    /**
     * Package-private, unlike the street and city inputs, so other classes in this package can
     * reach them.
     */
    EditText stateInput;
    EditText zipCodeInput;

    /**
     * Package-private so classes in this package can read and style the two mode toggles.
     */
    ToggleButton byAddressToggle;
    ToggleButton byLocationToggle;

    private LinearLayout typesContainer;
    private LinearLayout typeOptionsContainer;

    private TextView locationUnavailableText;
    
    public LocatorSearchOptionsFragment() {

    }
    
    /**
     * Reads each option row in order, appends the value of each checked location type followed by
     * a comma, then drops the final comma. For example, checked values 1 and 3 give "1,3".
     */
    private String getSelectedLocationTypes() {
    	String locationTypes = "";
    	MobileBankingLocationType selectable;
    	
    	for (int i = 0; i < typeOptionsContainer.getChildCount(); i++) {
    		selectable = (MobileBankingLocationType)typeOptionsContainer.getChildAt(i)
    				.findViewById(R.id.LocatorSearchOptions_LocationType);
    		
    		if (selectable.isChecked()) {
    			locationTypes += selectable.getLocationTypeValue() + ",";
    		}
    	}
    	
    	// The length check keeps substring from failing when nothing is checked; in that case the
    	// result is an empty string.
    	if (locationTypes.length() > 0) {
    		locationTypes = locationTypes.substring(0, locationTypes.length() - 1);
    	}
    	
    	return locationTypes;
    }
    
    /**
     * Validates the address form and stops at the first failed check, showing a toast and
     * returning before anything is saved. On success it stores the inputs and selected types in
     * the static fields, then opens the map in address mode with result code 2.
     */
    final void searchByAddress() {
    	String tempStreet = streetInput.getText().toString();
    	String tempCity = cityInput.getText().toString();
    	String tempState = stateInput.getText().toString();
    	String tempZip = zipCodeInput.getText().toString();
    	
    	if (tempStreet.isEmpty() && tempCity.isEmpty() && tempState.isEmpty() && tempZip.isEmpty()) {
    		Toast.makeText(activity, 
    						StringResource.LocatorSearchOptions_Error_MissingAddress.getResourceValue(),
    						Toast.LENGTH_SHORT).show();
    		
    		return;
    	}
    	else if (!tempStreet.isEmpty() && (tempCity.isEmpty() || tempState.isEmpty()) && tempZip.isEmpty()) {
    		Toast.makeText(activity, 
    						StringResource.LocatorSearchOptions_Error_StreetMissingAddressDetails.getResourceValue(),
    						Toast.LENGTH_SHORT).show();
    		
    		return;
    	}
    	else if (!tempCity.isEmpty() && tempState.isEmpty() && tempZip.isEmpty()) {
    		Toast.makeText(activity, 
    						StringResource.LocatorSearchOptions_Error_CityMissingAddressDetails.getResourceValue(),
    						Toast.LENGTH_SHORT).show();
    		
    		return;
    	}
    	else if (!tempZip.isEmpty() && !Pattern.matches("^\\d{5}(-\\d{4})?$", tempZip)) {
    		Toast.makeText(activity, 
    						StringResource.LocatorSearchOptions_Error_InvalidZipCode.getResourceValue(),
    						Toast.LENGTH_SHORT).show();
    		
    		return;
    	}
    	
    	searchCriteria = getSelectedLocationTypes();
    	
    	street = tempStreet;
    	city = tempCity;
    	state = tempState;
    	zipCode = tempZip;
    	
    	Bundle args = new Bundle();
    	
    	args.putString("SearchCriteria", searchCriteria);
    	args.putString("Street", street);
    	args.putString("City", city);
    	if (state.length() > 0) {
    		args.putString("State", state);
    	}
    	else {
    		args.putString("State", "");
    	}
    	args.putString("ZipCode", zipCode);
    	// 2: search by address
    	args.putInt("LocatorSearchResultCode", 2);
    	
    	// Leaves this screen first, then commits a new transaction that places the map fragment
    	// with these arguments in the content frame.
    	navigateBack(true);
    	
    	androidx.fragment.app.FragmentTransaction ft = activity.createContentTransaction();
    	ft.replace(R.id.MobileBanking_ContentFrame, LocationSearchMapFragment.newInstance(args));
    	
        ft.commit();
    }
    
    /**
     * Runs no validation. It sends the selected types and lastKnownLocation with result code 1.
     * setUpViews disables the location toggle whenever lastKnownLocation is null.
     */
    private void searchByLocation() {
    	searchCriteria = getSelectedLocationTypes();
    	
    	Bundle args = new Bundle();
    	
    	args.putString("SearchCriteria", searchCriteria);
    	args.putParcelable("LastKnownLocation", lastKnownLocation);
    	// 1: search by current location
    	args.putInt("LocatorSearchResultCode", 1);
    	
    	navigateBack(true);
    	
    	androidx.fragment.app.FragmentTransaction ft = activity.createContentTransaction();
    	ft.replace(R.id.MobileBanking_ContentFrame, LocationSearchMapFragment.newInstance(args));
    	
        ft.commit();
    }

    /**
     * Sets every label and hint from string resources, attaches listeners, refills inputs from the
     * static fields, and picks the starting search mode.
     */
    private void setUpViews() {
        View view = rootView.findViewById(R.id.LocatorSearch_SearchContainer);

        // setElevation needs API 21, so older devices keep the layout's own background.
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackgroundColor(Color.WHITE);
            view.setElevation(6.0f);
        }

        TextView headerView = (TextView)rootView.findViewById(R.id.LocatorSearch_Header);
        headerView.setText(StringResource.LocatorSearchOptions_Header.getResourceValue());

        TextView textView = (TextView)rootView.findViewById(R.id.LocatorSearch_SearchFor_SectionHeader);
        textView.setText(StringResource.LocatorSearchOptions_SearchLocationTypeSectionTitle.getResourceValue());

        typesContainer = (LinearLayout)rootView.findViewById(R.id.LocatorSearch_SearchFor_Container);
        typeOptionsContainer = (LinearLayout)rootView.findViewById(R.id.LocatorSearch_SearchFor_Options);

        textView = (TextView)rootView.findViewById(R.id.LocatorSearch_Types_SectionHeader);
        textView.setText(StringResource.LocatorSearchOptions_SearchAddressSectionTitle.getResourceValue());

        locationUnavailableText = (TextView)rootView.findViewById(R.id.LocatorSearch_LocationUnavailable);
        locationUnavailableText.setText(StringResource.LocatorSearchMap_Error_NoCurrentLocation.getResourceValue());
        
        byLocationToggle = (ToggleButton)rootView.findViewById(R.id.LocatorSearch_Type_ByLocation);

        byLocationToggle.setTextOn(StringResource.LocatorSearchOptions_LocationTypeCurrentLocation.getResourceValue());
        byLocationToggle.setTextOff(StringResource.LocatorSearchOptions_LocationTypeCurrentLocation.getResourceValue());

        byLocationToggle.setOnCheckedChangeListener(new ToggleCheckListener(this));
        
        byAddressToggle = (ToggleButton)rootView.findViewById(R.id.LocatorSearch_Type_ByAddress);
        
        byAddressToggle.setTextOn(StringResource.LocatorSearchOptions_LocationTypeAddress.getResourceValue());
        byAddressToggle.setTextOff(StringResource.LocatorSearchOptions_LocationTypeAddress.getResourceValue());

        byAddressToggle.setOnCheckedChangeListener(new ToggleCheckedListener(this));

        addressForm = (LinearLayout)rootView.findViewById(R.id.LocatorSearch_Type_ByAddress_Form);

        view = rootView.findViewById(R.id.LocatorSearch_Type_ByAddress_Street);
        // Each address row repeats the LISI_Label and LISI_Input ids, so each lookup is scoped to
        // its row view rather than to rootView.
        textView = (TextView)view.findViewById(R.id.LISI_Label);
        textView.setText(StringResource.Form_Address1.getResourceValue());

        streetInput = (EditText)view.findViewById(R.id.LISI_Input);
        streetInput.setHint(StringResource.Form_Address1Placeholder.getResourceValue());
        streetInput.setText(street);

        // Only the street row depends on the location-search config; the city, state and zip rows
        // are always shown.
        if (LocationSearch.getConfig().supportsStreetLocations()) {
            view.setVisibility(View.VISIBLE);
        }
        else {
            view.setVisibility(View.GONE);
        }

        view = rootView.findViewById(R.id.LocatorSearch_Type_ByAddress_City);
        textView = (TextView)view.findViewById(R.id.LISI_Label);
        textView.setText(StringResource.Form_City.getResourceValue());

        cityInput = (EditText)view.findViewById(R.id.LISI_Input);
        cityInput.setHint(StringResource.Form_CityPlaceholder.getResourceValue());
        cityInput.setText(city);

        view = rootView.findViewById(R.id.LocatorSearch_Type_ByAddress_State);
        // The whole state row is clickable and reaches showStatePicker through onClick.
        view.setOnClickListener(this);

        textView = (TextView)view.findViewById(R.id.LISI_Label);
        textView.setText(StringResource.Form_State.getResourceValue());

        stateInput = (EditText)view.findViewById(R.id.LISI_Input);
        stateInput.setHint(StringResource.Form_StatePlaceholder.getResourceValue());
        stateInput.setText(state);
        stateInput.setOnFocusChangeListener(new FocusRequestListener(this));

        view = rootView.findViewById(R.id.LocatorSearch_Type_ByAddress_PostalCode);
        textView = (TextView)view.findViewById(R.id.LISI_Label);
        textView.setText(StringResource.Form_ZipCode.getResourceValue());

        zipCodeInput =  (EditText)view.findViewById(R.id.LISI_Input);
        // Number input type, so the keyboard offers digits for the zip.
        zipCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        zipCodeInput.setHint(StringResource.Form_ZipCodePlaceholder.getResourceValue());
        zipCodeInput.setText(zipCode);
        zipCodeInput.setOnEditorActionListener(new AddressSearchEditorActionListener(this));

        Button searchButton = (Button)rootView.findViewById(R.id.LocatorSearch_Submit);
        searchButton.setText(StringResource.Misc_Submit.getResourceValue());
        searchButton.setOnClickListener(this);

        // setChecked fires the checked-change listeners when the state changes, so they are
        // attached above first to style the toggles and form for the starting mode.
        if (lastKnownLocation != null) {
            byLocationToggle.setChecked(true);
            locationUnavailableText.setVisibility(View.GONE);
        }
        else {
            byAddressToggle.setChecked(true);
            byAddressToggle.setEnabled(false);
            byLocationToggle.setEnabled(false);
            locationUnavailableText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the options request through requester. The fragment is wrapped in a WeakReference, so
     * the pending request does not keep the fragment alive, and the reply comes back to
     * onReplyReceived.
     */
    private void requestSearchOptions() {
        Request request = new Request(AppConfig.webServiceUrl);
        // locator search request asking for the search-by options
        request.RequestType = 8;
        request.LocatorSearchRequest = new LocatorSearchRequest();
        request.LocatorSearchRequest.RequestType = 0;

        requester.execute2(activity, request, new WeakReference<JsonRequester.IJsonRequestListener>(this),
                StringResource.Misc_Loading.getResourceValue());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        lastKnownLocation = (Location)arguments.getParcelable("LastKnownLocation");

        setUpViews();

        // With no cached options and no request running, it sends one. Cached options are shown at
        // once. While a request is already in flight, nothing is done here.
        if (searchOptions == null && !requester.isInProgress()) {
            requestSearchOptions();
        }
        else if (searchOptions != null) {
            typesContainer.setVisibility(View.VISIBLE);
            populateSearchOptions(searchOptions);
        }
    }

    @Override
    public void onClick(View view) {
        // Submit picks the mode from the location toggle, so address validation runs only when
        // that toggle is off.
        switch(view.getId()) {
            case R.id.LocatorSearch_Submit:
                if (byLocationToggle.isChecked()) {
                    searchByLocation();
                }
                else {
                    searchByAddress();
                }
                break;

            case R.id.LocatorSearch_Type_ByAddress_State:
                showStatePicker();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_locatorsearch);
    }

    /**
     * Active uses the theme accent background with white text; inactive uses a transparent
     * background with the primary font color.
     */
    final void updateLocationToggleStyle(boolean active) {
        if (active) {
            byLocationToggle.setBackgroundColor(BrandingColors.getThemeAccentColor(activity));
            byLocationToggle.setTextColor(Color.WHITE);
        }
        else {
            byLocationToggle.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
            byLocationToggle.setTextColor(BrandingColors.getFontPrimaryColor(activity));
        }
    }

    final void showStatePicker() {
        // The chosen state comes back through SelectorStateCallback.
        DialogFragmentSelectorStates dlg = DialogFragmentSelectorStates.newInstance(new SelectorStateCallback(this));
        dlg.show(getFragmentManager(), null);
    }

    /**
     * Null args leave the fragment with no arguments set.
     */
    public static LocatorSearchOptionsFragment newInstance(Bundle args) {
        LocatorSearchOptionsFragment fragment = new LocatorSearchOptionsFragment();

        fragment.feature = new LocationSearchOptions();

        if (args != null) {
            fragment.setArguments(args);
        }

        return fragment;
    }

    /**
     * Same styling rule as the location toggle, but it also shows or hides the address form.
     */
    void updateAddressToggleStyle(boolean active) {
        if (active) {
            byAddressToggle.setBackgroundColor(BrandingColors.getThemeAccentColor(activity));
            byAddressToggle.setTextColor(Color.WHITE);
            addressForm.setVisibility(View.VISIBLE);
        }
        else {
            byAddressToggle.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
            byAddressToggle.setTextColor(BrandingColors.getFontPrimaryColor(activity));
            addressForm.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one row per option into typeOptionsContainer. Each row gets the option's value and
     * description plus one shared click listener. A row is checked when its value is in the saved
     * criteria: "1,3" checks the rows with Value 1 or 3. An empty criteria splits into a single
     * empty string, which matches only an option whose Value is empty.
     */
    private void populateSearchOptions(LocatorSearchSearchByOption[] options) {
        String[] locationTypes = searchCriteria.split(",");
        LayoutInflater inflater = getLayoutInflater(new Bundle());
        LocationTypeToggleListener listener = new LocationTypeToggleListener(this);
        View v;
        MobileBankingLocationType locationType;
        
        for (LocatorSearchSearchByOption option : options) {
        	// Inflated with attachToRoot false, then added by addView below, so each row is
        	// attached once.
        	v = inflater.inflate(R.layout.list_item_locatorsearch_option, typeOptionsContainer, false);
        	locationType = (MobileBankingLocationType)v.findViewById(R.id.LocatorSearchOptions_LocationType);
        	
        	locationType.setLocationTypeValue(option.Value);
            locationType.setText(option.Description);
            locationType.setOnClickListener(listener);
            
            // re-check the types chosen in the previous search
            for (String type : locationTypes) {
            	if (option.Value.equals(type)) {
            		locationType.setChecked(true);
            	}
            }
            
            typeOptionsContainer.addView(v);
        }
    }

    /**
     * A server error message shows a dialog with LocatorOptionsErrorClickListener. Otherwise the
     * options come from the first LocatorSearchReply, and a missing level in that chain shows the
     * no-options message.
     */
    @Override
    public void onReplyReceived(Reply reply) {
        if (reply != null) {
            String errorMessage = reply.ErrorMessage;

            if (errorMessage != null && errorMessage.length() > 0) {
                DialogHelper.showMessageWithListener(reply.ErrorMessage, activity, new LocatorOptionsErrorClickListener(this));
            }
            else {
                LocatorSearchReply locatorReply[] = reply.LocatorSearchReply;

                // The levels are checked in order so the nested reads cannot throw; for example,
                // an empty reply array stops at the length check.
                if (locatorReply == null ||
                    locatorReply.length == 0 ||
                    locatorReply[0] == null ||
                    locatorReply[0].LocatorSearchGetSearchByOptionsReply == null ||
                    locatorReply[0].LocatorSearchGetSearchByOptionsReply.LocatorSearchSearchByOption == null) {
                    DialogHelper.showMessage(StringResource.LocatorSearchOptions_Error_NoSearchOptions.getResourceValue(),
                                             activity);
                }
                else {
                    // Saved in the static field before populating, so later instances skip the
                    // request.
                    searchOptions = locatorReply[0].LocatorSearchGetSearchByOptionsReply.LocatorSearchSearchByOption;

                    populateSearchOptions(searchOptions);

                    typesContainer.setVisibility(View.VISIBLE);
                }
            }
        }
        else {
            // A null reply shows the no-options message, with NoSearchOptionsDialogListener handling the
            // dismissal.
            DialogHelper.showMessageWithListener(StringResource.LocatorSearchOptions_Error_NoSearchOptions.getResourceValue(),
                                                 activity, new NoSearchOptionsDialogListener(this));
        }
    }
}
