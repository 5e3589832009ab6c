/*
 * Builds the card-control alert devices screen from server data. refresh reads the card from the
 * arguments and fetches the user's devices through the screen's "userDevices" data section.
 * DevicesLoadCallback stores the list in userDevices and calls applyBackground, which rebuilds
 * alertDevicesLayout in the order given by the screen content's "layoutOrder". showAddDeviceDialog
 * collects a phone number and nickname, and postNewDevice sends a device to the add-device
 * endpoint; AddDeviceCallback then runs refresh, so the new device shows up through the same load
 * path. alertDevicesLayout is only assigned in bindViews, so bindViews has to run before
 * applyBackground.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNRowComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.ComponentDividers;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNDoubleLabelRow;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNSingleLabelRow;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlCard;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNUserDevice;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlDevices;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardControlAlertDevicesFragment extends BaseMobileBankingFragment
{
    /**
     * Tag passed to AppLogger for every JSONException caught in this class.
     */
    private static final String LOG_TAG = "gb";

    /**
     * Card this screen works on; refresh reads it again from the "CardControlCard" argument on
     * every call.
     */
    CNCardControlCard cardControlCard;

    /**
     * Null until the first successful load; addDevicesSection builds nothing while it is null or
     * empty.
     */
    private ArrayList<CNUserDevice> userDevices;

    /**
     * Container that applyBackground empties and refills; it holds one vertical section per
     * recognised "layoutOrder" key.
     */
    private LinearLayout alertDevicesLayout;

    /**
     * Builds the dialog's JSON config: a title and an "inputFields" array of two fields, keyed
     * "phoneNumber" and "deviceNickname", each with a hint. NewDeviceInputCallback gets the same
     * two keys, so they must match the keys written here.
     */
    final void showAddDeviceDialog()
    {
        try
        {
            JSONObject config = new JSONObject();
            config.put("title", "Add Alert Device");

            JSONArray inputFields = new JSONArray();
            // The array is put into config before it is filled; org.json keeps the same array
            // object, so the fields added below still reach the dialog.
            config.put("inputFields", inputFields);

            JSONObject inputField = new JSONObject();
            inputField.put("key", "phoneNumber");
            inputField.put("hint", StringResource.CardControl_AddDevice_EnterPhoneNumber.getResourceValue());

            inputFields.put(inputField);

            // A new object is needed here; putting into the first one again would overwrite its
            // key and hint instead of adding a second field.
            inputField = new JSONObject();
            inputField.put("key", "deviceNickname");
            inputField.put("hint", StringResource.CardControl_AddDevice_EnterNickname.getResourceValue());

            inputFields.put(inputField);

            CNDialogFragmentInput.newInstance(config,
                    new NewDeviceInputCallback(this, "phoneNumber", "deviceNickname"))
                    .show(activity.getSupportFragmentManager(), "AddAlertDevice");
        } catch (JSONException ex) {
            // A JSON error is only logged, so the dialog simply does not open and the user sees
            // nothing.
            AppLogger.logErrorWithTag(LOG_TAG, ex.getMessage());
        }
    }

    /**
     * Adds the "add a device" section: a vertical layout with a marginLarge top margin, a section
     * header, then the single add row.
     */
    private void addNewDeviceRow()
    {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // getDimension returns pixels as a float; the cast drops the fraction.
        int marginLarge = (int) getResources().getDimension(R.dimen.marginLarge);
        layoutParams.setMargins(0, marginLarge, 0, 0);

        LinearLayout sectionLayout = new LinearLayout(context);
        sectionLayout.setOrientation(LinearLayout.VERTICAL);
        sectionLayout.setLayoutParams(layoutParams);

        addSectionHeader(sectionLayout,
                StringResource.AlertDevice_NewDevice.getResourceValue());

        addAddDeviceRow(sectionLayout);

        alertDevicesLayout.addView(sectionLayout);
    }

    /**
     * Adds an all-caps header whose colour comes from the theme's "sectionHeader" style (its
     * "fontColor"), with marginMedium padding on the left and right only.
     */
    private void addSectionHeader(ViewGroup layout, String text)
    {
        JSONObject headerStyle = ThemeUtility.getStyle("sectionHeader");

        String fontColor =
                JsonUtility.getFragmentString(headerStyle, "fontColor");

        TextView header = new TextView(context);
        header.setAllCaps(true);
        header.setTextColor(ThemeUtility.parseColor(fontColor));
        // COMPLEX_UNIT_PX is used because getDimension has already converted the dimension to
        // pixels; a sp unit here would scale it twice.
        header.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontMedium));
        header.setTypeface(ThemeUtility.getTypeface(context, ThemeUtility.FontWeightType.Regular));
        header.setText(text);

        int marginMedium = (int) getResources().getDimension(R.dimen.marginMedium);
        header.setPadding(marginMedium, 0, marginMedium, 0);

        layout.addView(header);
    }

    /**
     * Puts all device rows into one shared container styled by the theme's "subLabelRow"
     * background. Each device becomes a two-label row: its nickname, plus a masked phone number
     * when one is available. The row's identifier is the device id, and a DeviceRowCallback
     * carries the device itself.
     */
    private void addDeviceRows(ViewGroup layout)
    {
        JSONObject rowStyle = ThemeUtility.getStyle("subLabelRow");

        String backgroundColor =
                JsonUtility.getFragmentString(rowStyle, "backgroundColor");

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        int marginXSmall = (int) getResources().getDimension(R.dimen.marginXSmall);
        int marginSmall = (int) getResources().getDimension(R.dimen.marginSmall);
        layoutParams.setMargins(0, marginXSmall, 0, marginSmall);

        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.VERTICAL);
        rowLayout.setLayoutParams(layoutParams);
        rowLayout.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

        // setElevation exists only from API 21, so older devices get the container with no shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            rowLayout.setElevation(4);

        // Counts the rows handled so far, so that a divider goes only between rows and not under
        // the last one.
        int count = 0;

        for (CNUserDevice device : userDevices)
        {
            count++;

            try
            {
                JSONObject config = new JSONObject();
                config.put("styleKey", "row");

                JSONObject labelConfig = new JSONObject();
                labelConfig.put("type", "body");
                labelConfig.put("styleKey", "genericText");
                labelConfig.put("text", device.getNickname());

                config.put("label", labelConfig);

                String phoneNumber = device.getDeliveryAddress();

                // The masked caption needs at least four characters. For example, "1234567890"
                // passes "7890" to AlertDevice_PhoneMask. A null number, or one shorter than four,
                // gets no secondary label.
                if (phoneNumber != null && phoneNumber.length() >= 4)
                {
                    labelConfig = new JSONObject();
                    labelConfig.put("type", "caption1");
                    labelConfig.put("styleKey", "subtext");

                    String secondaryText = StringResource.AlertDevice_PhoneMask.getResourceValue(
                            phoneNumber.substring(phoneNumber.length() - 4));

                    labelConfig.put("text", secondaryText);

                    config.put("secondaryLabel", labelConfig);
                }

                CNRowComponent row = new CNDoubleLabelRow(config);

                row.setIdentifier(String.valueOf(device.getDeviceId()));
                row.bind(activity, rowLayout, new DeviceRowCallback(this, device));
                row.applyRipple();

                row.setIconTinted(context, "chevron-right", 12);

                // With 3 devices, count takes the values 1, 2 and 3, so dividers follow only the
                // first two rows.
                if (count < userDevices.size()) {
                    new ComponentDividers(context).addDivider(rowLayout);
                }
            } catch (JSONException ex) {
                // A JSON error skips only this device; the loop carries on with the rest.
                AppLogger.logErrorWithTag(LOG_TAG, ex.getMessage());
            }
        }

        layout.addView(rowLayout);
    }

    /**
     * Builds the tappable "add new device" row in its own container, using the theme's
     * "primaryRow" background, margins and elevation; taps go to a RowComponentCallback.
     */
    private void addAddDeviceRow(ViewGroup layout)
    {
        JSONObject rowStyle = ThemeUtility.getStyle("primaryRow");

        String backgroundColor =
                JsonUtility.getFragmentString(rowStyle, "backgroundColor");

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        int marginXSmall = (int) getResources().getDimension(R.dimen.marginXSmall);
        int marginSmall = (int) getResources().getDimension(R.dimen.marginSmall);
        layoutParams.setMargins(0, marginXSmall, 0, marginSmall);

        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.VERTICAL);
        rowLayout.setLayoutParams(layoutParams);
        rowLayout.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            rowLayout.setElevation(4);

        try
        {
            JSONObject config = new JSONObject();
            config.put("styleKey", "primaryRow");
            config.put("text", StringResource.AlertDevice_AddNewDevice.getResourceValue());

            JSONObject labelConfig = new JSONObject();
            // The object passed to the row holds the styleKey and text settings under its "label"
            // key.
            labelConfig.put("label", config);

            CNRowComponent row = new CNSingleLabelRow(labelConfig);
            row.bind(activity, rowLayout, new RowComponentCallback(this));
            row.applyRipple();

            int paddingMed = (int) getResources().getDimension(R.dimen.paddingMedium);
            int paddingSmall = (int) getResources().getDimension(R.dimen.paddingSmall);
            int paddingXSmall = (int) getResources().getDimension(R.dimen.paddingXSmall);

            // Padding is in left, top, right, bottom order: medium on the left, small on the
            // right, extra-small above and below.
            row.setContentPadding(paddingMed, paddingXSmall, paddingSmall, paddingXSmall);
        } catch (JSONException ex) {
            AppLogger.logErrorWithTag(LOG_TAG, ex.getMessage());
        }

        layout.addView(rowLayout);
    }

    /**
     * Adds the "choose a device" header and the device rows. With no devices it returns before
     * adding anything, so a "devices" entry in layoutOrder then shows nothing.
     */
    private void addDevicesSection()
    {
        if (userDevices == null || userDevices.size() <= 0)
            return;

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        int marginLarge = (int) getResources().getDimension(R.dimen.marginLarge);
        layoutParams.setMargins(0, marginLarge, 0, 0);

        LinearLayout sectionLayout = new LinearLayout(context);
        sectionLayout.setOrientation(LinearLayout.VERTICAL);
        sectionLayout.setLayoutParams(layoutParams);

        addSectionHeader(sectionLayout,
                StringResource.AlertDevice_ChooseDevice.getResourceValue());

        addDeviceRows(sectionLayout);

        alertDevicesLayout.addView(sectionLayout);
    }

    /**
     * Ignores the title. A null message becomes the generic loading error, and the dialog's
     * listener gets this fragment. The progress indicator is hidden here because a failed load
     * never reaches applyBackground.
     */
    @Override
    public void showErrorMessage(String title, String message)
    {
        String errorMessage = message;

        if (errorMessage == null)
            errorMessage = StringResource.CommonError_ErrorLoadingContent.getResourceValue();

        DialogHelper.showConfirmationWithListener(context, errorMessage, new AlertDevicesErrorDialogListener(this));
        activity.hideProgress();
    }

    /**
     * Sends newDevice as the request body to the endpoint named by a string resource; the reply is
     * parsed as a CNUserDevice and handled by AddDeviceCallback.
     */
    final void postNewDevice(CNUserDevice newDevice) {
        String endpoint = getString(R.string.WebApi_PostAddUserDevice);

        service.sendRequest(context, endpoint, CNUserDevice.class, newDevice,
                new AddDeviceCallback());
    }

    /**
     * Reloads the card argument and starts the device fetch. If the screen params have no
     * "userDevices" object, no request is made.
     */
    @Override
    public final void refresh()
    {
        cardControlCard = mArguments.getParcelable("CardControlCard");
        JSONObject dataSection = screenParams.optJSONObject("userDevices");

        if (dataSection != null)
            fetchData(dataSection, CNUserDevice.class, new DevicesLoadCallback());
    }

    @Override
    public void bindViews()
    {
        alertDevicesLayout = (LinearLayout) rootView.findViewById(R.id.CardControlAlertDevices);
    }

    /**
     * Only shows progress; the content is built later by applyBackground, which hides it again, or
     * showErrorMessage does on failure.
     */
    @Override
    public void loadContent()
    {
        activity.showProgress();
    }

    /**
     * Removing all views first keeps a reload, such as the one after adding a device, from
     * stacking a second copy of each section. Keys run in array order, so ["devices", "addDevice"]
     * puts the list above the add row. Keys with no case are ignored.
     */
    public final void applyBackground()
    {
        alertDevicesLayout.removeAllViews();

        JSONArray layoutOrderArray = screenContent.optJSONArray("layoutOrder");

        if (layoutOrderArray != null)
        {
            for (int i = 0; i < layoutOrderArray.length(); i++)
            {
                String layoutKey = layoutOrderArray.optString(i);

                switch (layoutKey)
                {
                    case "addDevice":
                        addNewDeviceRow();
                        break;

                    case "devices":
                        addDevicesSection();
                        break;
                }
            }
        }

        // Ends the progress shown by loadContent or by a callback's onStart.
        activity.hideProgress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_card_control_alert_devices);
    }

    /**
     * Handles the device list fetch started by refresh.
     */
    private class DevicesLoadCallback extends ServiceCallback<ArrayList<CNUserDevice>>
    {

        @Override
        public void onStart()
        {
            activity.showProgress();
        }

        @Override
        public void onSuccess(ArrayList<CNUserDevice> devices)
        {
            // A null device list is treated like a failed load and shows the error dialog.
            if (devices == null)
            {
                onFailure(null);
                return;
            }

            // The list is stored before applyBackground because addDevicesSection and
            // addDeviceRows read it from this field.
            CardControlAlertDevicesFragment.this.userDevices = devices;
            applyBackground();
        }

        @Override
        public void onFailure(String errorMessage)
        {
            showErrorMessage(null, errorMessage);
        }
    }

    /**
     * Handles the reply to postNewDevice.
     */
    private class AddDeviceCallback extends ServiceCallback<CNUserDevice>
    {

        @Override
        public void onStart()
        {
            activity.showProgress();
        }

        @Override
        public void onSuccess(CNUserDevice newDevice)
        {
            // A returned device triggers a full reload rather than adding one row by hand; a null
            // reply counts as a failure.
            if (newDevice != null)
                refresh();
            else
                onFailure(null);
        }

        @Override
        public void onFailure(String errorMessage)
        {
            // A null message gets the generic loading error before it reaches showErrorMessage.
            if (errorMessage == null) {
                errorMessage = StringResource.CommonError_ErrorLoadingContent.getResourceValue();
            }

            showErrorMessage(null, errorMessage);
        }
    }

    /**
     * Sets the screen's feature to CardControlDevices and bundles the card under
     * "CardControlCard", the key that refresh reads.
     */
    public static CardControlAlertDevicesFragment newInstance(Context context, CNCardControlCard card)
    {
        CardControlAlertDevicesFragment fragment = new CardControlAlertDevicesFragment();
        fragment.feature = new CardControlDevices(context);

        Bundle arguments = new Bundle();
        arguments.putParcelable("CardControlCard", card);

        fragment.setArguments(arguments);
        return fragment;
    }
}
