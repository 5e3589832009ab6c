/*
 * Builds an address entry form from a JSON definition. configure stores the callback and the
 * starting address data, then renders; createView walks the definition's layoutOrder and adds one
 * CNTextField per address part through addField. Country and state values are picked from lists
 * loaded by fetchCountries and fetchProvinces, whose callbacks reshape the service responses into
 * key/value entries held in countries and provinces. Field edits arrive through saveValue, which
 * writes into the shared data object and passes the whole object to the Callback. The static
 * isValid and getFormattedAddress work on such a data object without a form instance.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.CNDialogFragmentListOfValues;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNFieldComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.StyledComponent;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point is configure, which sets data and fields before rendering; createView and addField
 * read data and write fields, so both must exist before the view is built.
 */
public class CNAddressForm extends StyledComponent {
    //<editor-fold desc="Private Constants">
    static final String TAG3 = CNAddressForm.class.getSimpleName();
    //</editor-fold>

    //<editor-fold desc="Private Members">
    Callback callback;
    /**
     * Current address values keyed by payload key, such as address1, city, state, zip and
     * countryCode; read to prefill fields and updated in place by saveValue.
     */
    JSONObject data;
    /**
     * Country choices, each with formPayloadKey holding the code and value holding the name;
     * replaced by a new list whenever a countries request starts.
     */
    ArrayList<JSONObject> countries;
    /**
     * Province choices for the requested country, each with key holding the subdivision code and
     * value holding its name; replaced at the start of every provinces request.
     */
    ArrayList<JSONObject> provinces;
    /**
     * Text fields created by addField, keyed by payload key; a repeated key replaces the earlier
     * entry.
     */
    Map<String, CNTextField> fields;
    //</editor-fold>

    //<editor-fold desc="Public Interfaces">
    public interface Callback {
        /**
         * Receives the whole data object, not just the changed entry, after each saved field
         * value.
         */
        void onValueChanged(JSONObject data);
    }
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public CNAddressForm(JSONObject definition) {
        super(definition);
    }
    //</editor-fold>

    //<editor-fold desc="View Methods">
    @Override
    protected View createView(ActivityMobileBanking activity, ViewGroup parent) {
        View contentLayout = activity.getLayoutInflater().inflate(R.layout.cn_component_address_form, parent, false);
        LinearLayout addressFormLayout = (LinearLayout) contentLayout.findViewById(R.id.ComponentAddressForm);

        // The layoutOrder array decides which fields appear and in what order; names not matched
        // below are skipped, and without the array the form has no fields. For example,
        // ["city","addressOne"] puts city above the first address line.
        JSONArray layoutOrder = definition.optJSONArray("layoutOrder");

        if (layoutOrder != null) {
            for (int i = 0; i < layoutOrder.length(); ++i) {
                String settingName = layoutOrder.optString(i);

                switch (settingName) {
                    // Setting names differ from payload keys: addressOne, addressTwo and
                    // addressThree map to address1, address2 and address3.
                    case "addressOne":
                        addField(activity, addressFormLayout, "address1");
                        break;
                    case "addressTwo":
                        addField(activity, addressFormLayout, "address2");
                        break;
                    case "addressThree":
                        // The third line appears only when showAddressLineThree is true;
                        // optBoolean yields false when the flag is absent.
                        if (definition.optBoolean("showAddressLineThree")) {
                            addField(activity, addressFormLayout, "address3");
                        }

                        break;
                    case "city":
                        addField(activity, addressFormLayout, settingName);
                        break;
                    case "state_postal":
                        // The country field is added, and the country list requested, only when
                        // foreignAddressEnabled is true; it goes above the state and zip row.
                        if (definition.optBoolean("foreignAddressEnabled")) {
                            fetchCountries(activity);
                            addField(activity, addressFormLayout, "countryCode");
                        }

                        // Provinces are loaded for the saved country, falling back to US when data
                        // has no countryCode or an empty one, so a data object without countryCode
                        // requests the US subdivisions.
                        String countryCode = JsonUtility.getString(data, "countryCode");

                        if (countryCode == null || countryCode.isEmpty()) {
                            countryCode = "US";
                        }

                        fetchProvinces(activity, countryCode);
                        buildStateZipRow(activity, addressFormLayout);
                        break;
                }
            }
        }


        return contentLayout;
    }

    /**
     * Puts state and zip side by side: each sits in its own FrameLayout with weight 0.5 in a
     * horizontal row whose weight sum is 1.0, so the two take equal halves of the row's width.
     */
    private void buildStateZipRow(ActivityMobileBanking activity, ViewGroup addressFormLayout) {
        FrameLayout stateContainer = new FrameLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
        stateContainer.setLayoutParams(layoutParams);

        addField(activity, stateContainer, "state");

        FrameLayout zipContainer = new FrameLayout(activity);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
        zipContainer.setLayoutParams(layoutParams);

        addField(activity, zipContainer, "zip");


        LinearLayout statePostalRow = new LinearLayout(activity);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        statePostalRow.setLayoutParams(layoutParams);
        statePostalRow.setOrientation(LinearLayout.HORIZONTAL);
        statePostalRow.setWeightSum(1.0f);
        statePostalRow.addView(stateContainer);
        statePostalRow.addView(zipContainer);

        // The row is added as one child, so state and zip keep their place in the layoutOrder
        // sequence.
        addressFormLayout.addView(statePostalRow);
    }

    /**
     * The callback, the data and an empty fields map are set before super.render, so they are
     * ready when createView builds the fields.
     */
    public final void configure(ActivityMobileBanking activity, ViewGroup parent, Callback callback) {
        this.callback = callback;
        // optJSONObject returns the object stored in the definition, so saved values are written
        // into the definition's own data; an absent data key starts from an empty object.
        this.data = (definition.has("data")) ? definition.optJSONObject("data") : new JSONObject();
        fields = new HashMap<>();

        super.render(activity, parent);
    }
    //</editor-fold>

    //<editor-fold desc="Add Fields Method">
    private void addField(ActivityMobileBanking activity, ViewGroup parent, final String key) {

        // Each field gets its own TextField definition JSON, filled per key below; a JSONException
        // while building it is logged and that field is left out.
        try {
            JSONObject definition = new JSONObject();
            definition.put("type", "TextField");
            definition.put("formPayloadKey", key);
            // Prefills with the stored value for the key, or an empty string when absent; state
            // and country overwrite this with their display names.
            definition.put("text", this.data.optString(key));
            definition.put("styleKey", this.definition.optString("styleKey"));

            JSONObject label = new JSONObject();
            definition.put("label", label);

            final CNTextField.InputType inputType;
            View.OnClickListener onClickListener = null;


            switch (key) {
                case "address1":
                    label.put("text", StringResource.MemberAddress_AddAddress_Address1.getResourceValue());
                    definition.put("placeholder", StringResource.MemberAddress_AddAddress_Address1Placeholder.getResourceValue());
                    // maxLength comes from maximumAddressLineLength, which optInt turns into 0
                    // when the definition lacks it.
                    definition.put("maxLength", this.definition.optInt("maximumAddressLineLength"));
                    definition.put("isInputCounterEnabled", true);
                    inputType = CNTextField.InputType.Text;
                    break;
                // The second and third lines have a placeholder but no label text.
                case "address2":
                    definition.put("placeholder", StringResource.MemberAddress_AddAddress_Address2Placeholder.getResourceValue());
                    definition.put("maxLength", this.definition.optInt("maximumAddressLineLength"));
                    definition.put("isInputCounterEnabled", true);
                    inputType = CNTextField.InputType.Text;
                    break;
                case "address3":
                    definition.put("placeholder", StringResource.MemberAddress_AddAddress_Address3Placeholder.getResourceValue());
                    definition.put("maxLength", this.definition.optInt("maximumAddressLineLength"));
                    definition.put("isInputCounterEnabled", true);
                    inputType = CNTextField.InputType.Text;
                    break;
                case "city":
                    label.put("text",StringResource.MemberAddress_AddAddress_City.getResourceValue());
                    definition.put("placeholder", StringResource.MemberAddress_AddAddress_CityPlaceholder.getResourceValue());
                    definition.put("maxLength", this.definition.optInt("maximumAddressLineLength"));
                    // City uses the AlphaOnly input type and, unlike the address lines, no input
                    // counter.
                    inputType = CNTextField.InputType.AlphaOnly;
                    break;
                case "state":
                    label.put("text", StringResource.MemberAddress_AddAddress_State.getResourceValue());
                    definition.put("placeholder", StringResource.MemberAddress_AddAddress_StatePlaceholder.getResourceValue());
                    // Shows provinceName rather than the stored state code; as a Select field it
                    // is given a click listener instead of free typing.
                    definition.put("text", this.data.optString("provinceName"));
                    inputType = CNTextField.InputType.Select;
                    onClickListener = new ClearAddressFieldClickListener(this, activity, key);
                    break;
                case "zip":
                    label.put("text", StringResource.MemberAddress_AddAddress_ZipCode.getResourceValue());
                    definition.put("placeholder", StringResource.MemberAddress_AddAddress_ZipCodePlaceholder.getResourceValue());
                    // Zip is limited to 5 characters with the Numbers type, matching the
                    // 5-character minimum in isValid.
                    definition.put("maxLength", 5);
                    inputType = CNTextField.InputType.Numbers;
                    break;
                case "countryCode":
                    label.put("text", StringResource.MemberAddress_AddAddress_Country.getResourceValue());
                    definition.put("placeholder", StringResource.MemberAddress_AddAddress_CountryPlaceholder.getResourceValue());
                    // Shows countryName rather than the stored code, the same way the state field
                    // shows provinceName.
                    definition.put("text", this.data.optString("countryName"));
                    inputType = CNTextField.InputType.Select;
                    onClickListener = new ClearStateFieldClickListener(this, activity, key);
                    break;
                // Keys not listed fall back to a plain text field with an empty label object.
                default:
                    inputType = CNTextField.InputType.Text;
            }


            CNTextField textField = new CNTextField(definition, inputType);
            // Each field's AddressFieldCallback carries its key, so edits can be tied to the
            // matching entry of data.
            textField.attach(activity, parent, onClickListener, new AddressFieldCallback(this, key));
            fields.put(key, textField);

        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG3, e.getMessage());
        }

    }
    //</editor-fold>

    //<editor-fold desc="Is Valid Method">
    public static boolean isValid(JSONObject data) {
        boolean valid = true;

        // Checks run in order and stop at the first failure: address1, city and state must be
        // non-empty, and countryCode only when isForeign is true.
        if (data.optString("address1").isEmpty()) {
            valid = false;
        } else if (data.optString("city").isEmpty()) {
            valid = false;
        } else if (data.optString("state").isEmpty()) {
            valid = false;
        } else if (data.optBoolean("isForeign") && data.optString("countryCode").isEmpty()) {
            valid = false;
        } else {
            String zipCode = data.optString("zip");
            // Zip needs at least 5 characters: "6270" fails, while "62701" goes on to the change
            // check.
            if (zipCode.isEmpty() || zipCode.length() < 5) {
                valid = false;
            } else {
                //Valid only if the data differs from its initial value.
                try {
                    // The copy lets initialValue be removed without changing the caller's object.
                    JSONObject copy = JsonUtility.copyJson(data);


                    JSONObject initialData = copy.optJSONObject("initialValue");
                    copy.remove("initialValue");
                    // Complete data still reports false if, without its initialValue entry, it
                    // equals initialValue; an address left exactly as first loaded is not valid.
                    valid = !JsonUtility.isJsonEqual(copy, initialData);

                } catch (JSONException e) {
                    AppLogger.logErrorWithTag(TAG3, e.getMessage());
                    // If copying fails the data is treated as invalid.
                    valid = false;
                }
            }
        }

        return valid;
    }
    //</editor-fold>

    //<editor-fold desc="Format Method">
    public static String getFormattedAddress(JSONObject data) {
        // Joins the non-empty parts with ", " starting from address1, which optString reads as
        // empty when absent. Example: address1 "1 Main St", empty address2, city "Springfield",
        // state "IL", zip "62701" gives "1 Main St, Springfield, IL, 62701".
        String address = data.optString("address1");

        String addressTwo = JsonUtility.getString(data, "address2");
        if (addressTwo != null && !addressTwo.isEmpty()) {
            address = address.concat(", ").concat(addressTwo);
        }

        String addressThree = JsonUtility.getString(data, "address3");
        if (addressThree != null && !addressThree.isEmpty()) {
            address = address.concat(", ").concat(addressThree);
        }

        String city = JsonUtility.getString(data, "city");
        if (city != null && !city.isEmpty()) {
            address = address.concat(", ").concat(city);
        }

        String state = JsonUtility.getString(data, "state");
        if (state != null && !state.isEmpty()) {
            address = address.concat(", ").concat(state);
        }

        String zipCode = JsonUtility.getString(data, "zip");
        if (zipCode != null && !zipCode.isEmpty()) {
            address = address.concat(", ").concat(zipCode);
        }

        return address;
    }
    //</editor-fold>

    //<editor-fold desc="Methods">
    void saveValue(String key, String value) {
        // Stores the value under its key in the shared data, then hands the whole object to the
        // callback; if put throws, the error is logged and no callback fires.
        try {
            data.put(key, value);

            if (this.callback != null) {
                this.callback.onValueChanged(this.data);
            }
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG3, e.getMessage());
        }
    }

    void showListOfValues(ActivityMobileBanking activity, EditText field, String key, ArrayList<JSONObject> list) {
        // The fragment tag includes the key, so the country and state dialogs get separate tags
        // such as AddressFormListOfValuesstate.
        CNDialogFragmentListOfValues.newInstance(list, new AddressListOfValuesCallback(this, field, key, activity)).show(activity.getSupportFragmentManager(), "AddressFormListOfValues" + key);
    }
    //</editor-fold>

    //<editor-fold desc="Service Methods">
    private void fetchCountries(ActivityMobileBanking activity) {
        // The endpoint path comes from a string resource; CountriesCallback collects the results
        // into countries.
        MobileBankingConnector.getInstance(activity).getService().get(activity, activity.getString(R.string.WebApi_GetCountryCodes), JSONObject.class, new CountriesCallback(activity));
    }

    void fetchProvinces(ActivityMobileBanking activity, String countryCode) {
        // The country code fills the placeholder in the provinces endpoint resource;
        // ProvincesCallback collects the results into provinces.
        MobileBankingConnector.getInstance(activity).getService().get(activity, activity.getString(R.string.WebApi_GetCountryProvinces, countryCode), JSONObject.class, new ProvincesCallback(activity));
    }
    //</editor-fold>

    //<editor-fold desc="Callback Methods">
    private class CountriesCallback extends ServiceCallback<JSONObject> {
        //<editor-fold desc="Private Members">
        private ActivityMobileBanking activity;
        //</editor-fold>

        //<editor-fold desc="Constructors">
        CountriesCallback(ActivityMobileBanking activity) {
            this.activity = activity;
        }
        //</editor-fold>

        //<editor-fold desc="Service Get Methods Override">
        @Override
        public void onStart() {
            // Shows progress and starts a fresh countries list, so entries from an earlier call
            // are not mixed with the new ones.
            activity.showProgress();

            countries = new ArrayList<>();
        }

        @Override
        public void onSuccess2(JSONObject response) {
            // A null response or a missing countries array leaves the list empty; progress is
            // hidden either way.
            if (response != null) {
                JSONArray countriesList = response.optJSONArray("countries");

                if (countriesList != null) {
                    for (int i = 0; i < countriesList.length(); ++i) {
                        try {
                            JSONObject countryJson = countriesList.getJSONObject(i);

                            // Each entry is reshaped in place: provinces dropped, countryCode
                            // moved to formPayloadKey and countryName to value. Each put comes
                            // before its remove because the value is read from the same object;
                            // {"countryCode":"CA","countryName":"Canada"} becomes
                            // {"formPayloadKey":"CA","value":"Canada"}.
                            countryJson.remove("provinces");
                            countryJson.put("formPayloadKey", countryJson.optString("countryCode"));
                            countryJson.remove("countryCode");
                            countryJson.put("value", countryJson.optString("countryName"));
                            countryJson.remove("countryName");

                            countries.add(countryJson);

                        } catch (JSONException e) {
                            // An entry that is not a JSON object is logged and skipped; the others
                            // are still added.
                            AppLogger.logErrorWithTag(TAG3, e.getMessage());
                        }
                    }
                }
            }

            activity.hideProgress();
        }

        @Override
        public void onFailure(String errorMessage) {
            // A failure is handled as an empty response, so the progress indicator is still hidden
            // and the list stays empty.
            onSuccess2(new JSONObject());
        }
        //</editor-fold>

    }

    /**
     * Loads provinces the way CountriesCallback loads countries, but the code goes under key
     * rather than formPayloadKey.
     */
    private class ProvincesCallback extends ServiceCallback<JSONObject> {
        //<editor-fold desc="Private Members">
        private ActivityMobileBanking activity;
        //</editor-fold>

        //<editor-fold desc="Constructors">
        ProvincesCallback(ActivityMobileBanking activity) {
            this.activity = activity;
        }
        //</editor-fold>

        //<editor-fold desc="Service Get Methods Override">
        @Override
        public void onStart() {
            activity.showProgress();
            provinces = new ArrayList<>();
        }

        @Override
        public void onSuccess2(JSONObject response) {
            if (response != null) {
                JSONArray provincesList = response.optJSONArray("provinces");

                if (provincesList != null) {
                    for (int i = 0; i < provincesList.length(); ++i) {
                        try {
                            JSONObject provinceJson = provincesList.getJSONObject(i);

                            // subdivisionCode becomes key and subdivisionName becomes value, each
                            // copied before removal;
                            // {"subdivisionCode":"ON","subdivisionName":"Ontario"} becomes
                            // {"key":"ON","value":"Ontario"}.
                            provinceJson.put("key", provinceJson.optString("subdivisionCode"));
                            provinceJson.remove("subdivisionCode");
                            provinceJson.put("value", provinceJson.optString("subdivisionName"));
                            provinceJson.remove("subdivisionName");

                            provinces.add(provinceJson);
                        } catch (JSONException e) {
                            AppLogger.logErrorWithTag(TAG3, e.getMessage());
                        }
                    }
                }
            }

            activity.hideProgress();
        }

        @Override
        public void onFailure(String errorMessage) {
            // On failure the empty-response path runs, hiding progress and leaving provinces
            // empty.
            onSuccess2(new JSONObject());
        }
        //</editor-fold>
    }
    //</editor-fold>
}
