/*
 * Lets the user pick which registered mobile-phone device gets alerts for a Card Control card,
 * then saves that choice. On first creation the device list is fetched from the service and shown
 * in a ListView with a header, an add-device footer and a submit button. Tapping a row writes that
 * device id into the card object shared with the adapter and redraws the rows so the checkmark
 * moves. Submit first checks that a device is chosen, then posts the whole card (register and add
 * modes) or posts only the new alert device (update mode). Both paths end in a success or error
 * dialog.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNUserDevice;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.UserDeviceType;
import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlDevices;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

/**
 * Serves as its own click listener for the footer and submit button and as the item listener for
 * the device list, so both onClick and onItemClick tell the source apart by view id or row item.
 */
public class FragmentCardControlUserDeviceSettings extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    //region Enums

    public enum ConfigMode {
        /**
         * RegisterUser and AddDebitCard take the same path: the card is posted in full through
         * addCard and the "card added" message is shown.
         */
        RegisterUser,
        AddDebitCard,
        /**
         * The only mode that goes through updateCard and shows the "updated" message.
         */
        UpdateCardControlCard
    }

    //endregion

    //region Members

    private CardControlCard card;
    /**
     * Read from the arguments in onActivityCreated and must be non-null from then on, since the
     * switches in onClick and showSuccess depend on it.
     */
    private ConfigMode configMode;
    /**
     * Set only from the load callback and then handed to the adapter, so rows added here later are
     * the ones the list shows; a null value is what tells onActivityCreated that a load is still
     * needed.
     */
    private ArrayList<CNUserDevice> devices;
    private DeviceListAdapter adapter;
    /**
     * Read from the "UserDeviceAdded" argument, which newInstance never sets, so it is non-null
     * only when the arguments were extended after creation.
     */
    private CNUserDevice addedDevice;

    //endregion

    //region UI

    private void loadUserDevices() {
        // The device type value is formatted into the string resource, so the server returns only
        // mobile-phone devices.
        String resource = getString(R.string.WebApi_GetUserDevices, UserDeviceType.MobilePhone.getValue().toString());
        MobileBankingConnector.getInstance(activity).getService()
                .getList(this.activity, resource, CNUserDevice.class, new LoadDevicesCallback());

    }

    private class LoadDevicesCallback extends ServiceCallback<ArrayList<CNUserDevice>> {

        @Override
        public void onStart() {
            // Shows a loading notice that each outcome below closes with dismissProgress before it
            // goes on.
            showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess2(ArrayList<CNUserDevice> result) {
            dismissProgress();
            // The result is kept so that a recreated view can redraw the list without fetching
            // again.
            devices = result;
            showDevices(result);
        }

        @Override
        public void onFailure(String errorMessage) {
            dismissProgress();
            // Depends on feature being set, which newInstance does; the error screen replaces this
            // one.
            navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), errorMessage), false);
        }
    }

    private void showDevices(ArrayList<CNUserDevice> devices) {

        // Header and footer are inflated with a null parent, because ListView attaches them itself
        // through addHeaderView and addFooterView.
        LayoutInflater inflater = getLayoutInflater(null);

        final ListView list = (ListView) rootView.findViewById(R.id.CardControl_Devices_List);
        list.setOnItemClickListener(this);

        View vgHeader = inflater.inflate(R.layout.fragment_cardcontrol_devices_header, null);
        TextView tvDescription = (TextView) vgHeader.findViewById(R.id.CardControl_Devices_Description);
        tvDescription.setText(StringResource.AlertDevice_Header.getResourceValue(card.getMaskedCardNumber()));
        // The header becomes list position 0, so the adapter's first device sits at position 1;
        // onItemClick uses getItemAtPosition so this offset is handled there.
        list.addHeaderView(vgHeader);

        View vgFooter = inflater.inflate(R.layout.fragment_cardcontrol_devices_footer, null);
        vgFooter.findViewById(R.id.CardControl_Devices_AddDevice).setOnClickListener(this);
        TextView tvFooter = (TextView)vgFooter.findViewById(R.id.LISSA_Title);
        tvFooter.setText(StringResource.AlertDevice_AddNewDevice.getResourceValue());
        // The footer reuses a standard item layout, so its subtitle is hidden and only the
        // add-device title shows.
        vgFooter.findViewById(R.id.LISSA_SubTitle).setVisibility(View.GONE);
        list.addFooterView(vgFooter);

        // The adapter gets the same card object the fragment edits, so a selection made in
        // onItemClick shows up in getView with no copying.
        adapter = new DeviceListAdapter(this.activity, card, devices);
        list.setAdapter(adapter);

        final Button btnSubmit = (Button) rootView.findViewById(R.id.CardControl_Devices_Submit);
        btnSubmit.setText(StringResource.Misc_Submit.getResourceValue());
        btnSubmit.setOnClickListener(this);

    }

    //endregion

    //region Submit

    private boolean hasAlertDevice() {

        // Guard for submit: with a null or empty alert device id the user is prompted to select
        // one and nothing is sent.
        String deviceId = card.getAlertDeviceId();
        if ((deviceId == null) || (deviceId.isEmpty())) {
            DialogHelper.showMessage(StringResource.AlertDevice_SelectDevice.getResourceValue(), activity);
            return false;
        }
        return true;
    }

    private void addCard(CardControlCard card) {

        String resource = getString(R.string.WebApi_PostCardControlAddCard);
        MobileBankingConnector.getInstance(activity).getService()
                .postWithBody(this.activity, resource, Integer.class, card, new AddCardCallback());
    }

    private void updateCard(CardControlCard card) {

        // Id, alert device id and debit flag are all formatted into the URL, and the request is
        // sent with no body.
        String resource = getString(R.string.WebApi_PostCardControlUpdateAlertDevice, card.getCardControlId(), card.getAlertDeviceId(), card.isDebitCard());
        MobileBankingConnector.getInstance(activity).getService()
                .post(this.activity, resource, String.class, new UpdateCardCallback());

    }

    private class AddCardCallback extends ServiceCallback<Integer> {

        @Override
        public void onStart() {
            showNotice(StringResource.CardControl_AddCard_AddingCard.getResourceValue());
        }

        @Override
        public void onSuccess2(Integer statusCode) {
            // Only status 200 counts as success; any other code goes through onFailure with a null
            // message, which showError turns into the generic unknown-error text.
            if (statusCode == 200) {
                dismissProgress();
                showSuccess();
            } else {
                onFailure((String) null);
            }
        }

        @Override
        public void onFailure(String errorMessage) {
            dismissProgress();
            showError(errorMessage);
        }
    }

    private class UpdateCardCallback extends ServiceCallback<String> {

        @Override
        public void onStart() {
            showNotice(StringResource.CardControl_UpdatingCard.getResourceValue());
        }

        @Override
        public void onSuccess2(String result) {
            handleUpdateResult(result);
        }

        @Override
        public void onFailure(String errorMessage) {
            dismissProgress();
            showError(errorMessage);
        }

        public void handleUpdateResult(String result) {
            // Any non-null response body counts as success; a null body is treated as a failure
            // with no message.
            if (result != null) {
                dismissProgress();
                showSuccess();
            } else {
                onFailure((String) null);
            }
        }
    }

    /**
     * After the saved message the screen closes; after an error it stays so another device can be picked.
     */
    final void onDialogResult(boolean success) {
        if (success) navigateBack(false);
    }

    private void showSuccess() {

        String message = null;
        // The message depends only on the mode, so register and add share the same wording.
        switch (configMode) {
            case RegisterUser:
            case AddDebitCard:
                message = StringResource.CardControl_AddCard_CardAddedSuccessfullySubtitle.getResourceValue();
                break;
            case UpdateCardControlCard:
                message = StringResource.CardControl_SuccessfullyUpdated.getResourceValue();
                break;
        }

        // The success listener gets this fragment, unlike the error path, which uses
        // DeviceSettingsDialogListener.
        DialogHelper.showMessageWithOptions(message, activity, new CardControlDeviceSuccessListener(this), null);
    }

    private void showError(String errorMessage) {
        // A null message can come from the non-200 and null-result paths above, so it is replaced
        // with the generic unknown-error text.
        if (errorMessage == null)
            errorMessage = StringResource.CommonError_UnknownError.getResourceValue();

        DialogHelper.showMessageWithOptions(errorMessage, activity, new DeviceSettingsDialogListener(this), null);
    }

    private class DeviceListAdapter extends ArrayAdapter<CNUserDevice> {

        private final LayoutInflater inflater;
        private Bitmap checkBitmap;

        private CardControlCard card;

        public DeviceListAdapter(Context context, CardControlCard card, ArrayList<CNUserDevice> objects) {
            super(context, R.layout.list_item_standard_selectable_c, objects);

            this.card = card;
            this.inflater = LayoutInflater.from(context);
            // The tinted checkmark is built once per adapter and shared by every row instead of
            // being tinted again on each getView call.
            this.checkBitmap = ImageUtils.getTintedBitmap(context, R.drawable.ic_action_done, BrandingColors.getThemeSuccessColor(context));
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            DeviceViewHolder holder = null;
            CNUserDevice item = getItem(position);

            // Usual view-holder pattern: child views are found once per new row, and recycled rows
            // reuse the holder stored in the view's tag.
            if (convertView == null) {
                holder = new DeviceViewHolder();
                convertView = inflater.inflate(R.layout.list_item_standard_selectable_c, parent, false);
                holder.title = (TextView) convertView.findViewById(R.id.LISSC_Title);
                holder.subtitle = (TextView) convertView.findViewById(R.id.LISSC_SubTitle);
                holder.selectedCell = convertView.findViewById(R.id.LISSC_Cell_B);
                // Starts hidden; whether the checkmark shows is decided below for each item.
                holder.selectedCell.setVisibility(View.GONE);
                holder.selectedIcon = (ImageView) convertView.findViewById(R.id.LISSC_Cell_B_Icon);
                holder.selectedIcon.setImageBitmap(checkBitmap);

                convertView.findViewById(R.id.LISSC_Icon).setVisibility(View.GONE);
                convertView.findViewById(R.id.LISSC_Cell_C).setVisibility(View.INVISIBLE);
                convertView.findViewById(R.id.LISSC_ChevronRight).setVisibility(View.INVISIBLE);

                convertView.setTag(holder);
            } else {
                holder = (DeviceViewHolder) convertView.getTag();
            }

            // Delivery address is the title and nickname the subtitle.
            holder.title.setText(item.getDeliveryAddress());
            holder.subtitle.setText(item.getNickname());

            String alertDeviceId = card.getAlertDeviceId();
            // Visibility is set in both branches because a recycled row may still show the
            // checkmark of the item it showed before; with a null alert device id no row is
            // marked.
            boolean isSelected = (alertDeviceId != null) && alertDeviceId.equals(item.getDeviceId());
            if (isSelected) {
                holder.selectedCell.setVisibility(View.VISIBLE);
            } else {
                holder.selectedCell.setVisibility(View.GONE);
            }

            return convertView;
        }

        private class DeviceViewHolder {
            TextView title;
            TextView subtitle;
            View selectedCell;
            ImageView selectedIcon;
        }
    }

    //endregion

    //region Life Cycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; filling it waits for onActivityCreated, once the arguments and
        // activity are ready.
        return super.inflateLayout(inflater, container, R.layout.fragment_cardcontrol_devices);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = this.arguments;
        if (arguments != null) {
            // These keys must match the ones written in newInstance.
            configMode = (ConfigMode) arguments.getSerializable("CCD_ConfigMode");
            card = this.arguments.<CardControlCard>getParcelable("CCD_CardToConfigure");
            addedDevice = this.arguments.<CNUserDevice>getParcelable("UserDeviceAdded");
        }
        // Both checks fail fast, because every submit path and the adapter use configMode and
        // card.
        if (configMode == null) throw new IllegalArgumentException("Missing bundled argument ARG_CONFIG_MODE. Please provide the Configuration Mode.");
        if (card == null) throw new IllegalArgumentException("Missing bundled argument ARG_CARD. Please provide the Card Control card to configure.");

        // When the view is recreated, for example after coming back from the add-device screen,
        // the kept list is shown again instead of being reloaded.
        if (devices == null)
            loadUserDevices();
        else {
            if (addedDevice != null) {
                // Select the newly added device and make sure it is listed
                card.setAlertDeviceId(addedDevice.getDeviceId());

                // Membership is decided by CNUserDevice.equals, so an added device the list
                // already holds is not appended a second time.
                if (!devices.contains(addedDevice)) {
                    devices.add(addedDevice);
                }
            }
            showDevices(devices);
        }
    }

    //endregion

    //region OnClickListener

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.CardControl_Devices_AddDevice == id) {
            AddDeviceFragment fragment = AddDeviceFragment.newInstance();
            // The add-device screen is opened as a step the user can return from, which brings
            // them back here.
            navigateTo(fragment, true);
        } else if (R.id.CardControl_Devices_Submit == id) {
            if (hasAlertDevice()) {
                // No default case: configMode was checked non-null on creation and each enum value
                // is handled.
                switch (configMode) {
                    case RegisterUser:
                    case AddDebitCard:
                        addCard(card);
                        break;
                    case UpdateCardControlCard:
                        updateCard(card);
                        break;
                }
            }
        }
    }

    //endregion

    //region OnItemClickListener

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Header and footer rows give null here, and devices without an id are skipped, so only
        // real devices can become the alert target.
        CNUserDevice item = (CNUserDevice) adapterView.getItemAtPosition(position);
        if (item != null) {
            String deviceId = item.getDeviceId();
            if ((deviceId != null) && (!deviceId.isEmpty())) {
                card.setAlertDeviceId(item.getDeviceId());
                // Invalidating makes the list call getView for every visible row again, so the
                // checkmark leaves the old row and appears on the new one.
                adapter.notifyDataSetInvalidated();
            }
        }
    }

    //endregion

    //region Create

    public static FragmentCardControlUserDeviceSettings newInstance(ConfigMode configMode, CardControlCard card) {
        FragmentCardControlUserDeviceSettings fragment = new FragmentCardControlUserDeviceSettings();
        // The feature is set here instead of through arguments, and the failure path of the device
        // load depends on it.
        fragment.feature = new CardControlDevices();

        Bundle arguments = new Bundle();
        arguments.putSerializable("CCD_ConfigMode", configMode);
        // No added device is written here; onActivityCreated treats a missing one as null.
        arguments.putParcelable("CCD_CardToConfigure", card);
        fragment.setArguments(arguments);
        return fragment;
    }

    //endregion

}
