/*
 * Lets the user register a mobile phone as a user device. setupViews builds a form that collects a
 * phone number and an optional nickname, and submit packs them into a CNUserDevice. The POST to
 * the add-device web API is made only when the number is non-empty. The response arrives in
 * DeviceAddCallback: a non-null device is written into the arguments of the fragment one step
 * lower on the back stack before navigating back, and a null device goes to the failure path,
 * which shows an error dialog. setupViews must run before submit, because submit reads the two
 * input fields that setupViews assigns.
 */
package com.dalvano.MobileBanking;

import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNUserDevice;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.UserDeviceType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.UserDevicesAdd;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.dalvano.MobileBanking.Widgets.CharacterCountWatcher;

import org.jhfcu.MobileBanking.R;

public class AddDeviceFragment extends BaseFragment implements View.OnClickListener {
    private EditText phoneNumberInput;
    private EditText nicknameInput;

    /**
     * Attaches a UserDevicesAdd instance to the inherited feature field; no arguments bundle is
     * set, since the form starts empty.
     */
    public static AddDeviceFragment newInstance() {
        AddDeviceFragment feature = new AddDeviceFragment();
        feature.feature = new UserDevicesAdd();
        return feature;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupViews looks views up through rootView and passes activity to a watcher, so it runs
        // only after the base onActivityCreated call.
        setupViews();
    }

    @Override
    public void onClick(View view) {
        // In the code shown, only the submit button registers this fragment as its click listener;
        // clicks from any other id are ignored.
        if(view.getId() == R.id.UserDevices_Add_Submit) {
            submit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_userdevices_add);
    }

    private void setupViews() {
        // setup phone number
        TextView phoneNumberLabel = (TextView) rootView.findViewById(R.id.UserDevices_Add_PhoneNumber_Header);
        phoneNumberLabel.setText(StringResource.Form_Phone.getResourceValue());
        View phoneContainer = rootView.findViewById(R.id.UserDevices_Add_PhoneNumber);
        // The phone and nickname rows reuse one row layout with shared LISI_* ids, so each lookup
        // is scoped to its own container. The phone row hides its counter and inner label because
        // the header above it acts as the label.
        phoneContainer.findViewById(R.id.LISI_InputCounter).setVisibility(View.GONE);
        phoneContainer.findViewById(R.id.LISI_Label).setVisibility(View.GONE);
        phoneNumberInput = (EditText) phoneContainer.findViewById(R.id.LISI_Input);
        phoneNumberInput.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneNumberInput.setHint(StringResource.Form_PhonePlaceholder.getResourceValue());
        // The formatting watcher rewrites the text as it is typed, so the delivery address sent to
        // the server is the formatted text and not bare digits.
        phoneNumberInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        // setup nickname
        TextView nicknameHeaderLabel = (TextView) rootView.findViewById(R.id.UserDevices_Add_Nickname_Header);
        nicknameHeaderLabel.setText(StringResource.Form_Nickname.getResourceValue());
        View nicknameLabel = rootView.findViewById(R.id.UserDevices_Add_Nickname);
        nicknameLabel.findViewById(R.id.LISI_Label).setVisibility(View.GONE);
        // The counter starts at the full limit; for example, a resource value of 30 shows "30"
        // before anything is typed. CharacterCountWatcher receives the same label and limit.
        int maxLength = getResources().getInteger(R.integer.UserDevices_Nickname_MaxLength);
        TextView counterLabel = (TextView) nicknameLabel.findViewById(R.id.LISI_InputCounter);
        counterLabel.setText(String.valueOf(maxLength));
        nicknameInput = (EditText) nicknameLabel.findViewById(R.id.LISI_Input);
        // The device model is shown as the hint because submit sends that same value when the
        // nickname is left empty.
        nicknameInput.setHint(Build.MODEL);
        nicknameInput.addTextChangedListener(new CharacterCountWatcher(activity, counterLabel, maxLength));
        nicknameInput.setOnFocusChangeListener(new HintOnFocusListener(this));
        nicknameInput.setOnEditorActionListener(new DoneActionListener(this));

        // setup submit button
        Button submitButton = (Button) rootView.findViewById(R.id.UserDevices_Add_Submit);
        submitButton.setText(StringResource.Misc_Submit.getResourceValue());
        submitButton.setOnClickListener(this);
    }

    final void submit() {
        CNUserDevice userDevice = new CNUserDevice();
        userDevice.setDeviceType(UserDeviceType.MobilePhone.getValue());
        String number = phoneNumberInput.getText().toString();
        userDevice.setDeliveryAddress(number);
        String nickname = nicknameInput.getText().toString();
        // Only an empty nickname is replaced with Build.MODEL; a nickname of spaces is not empty
        // and is sent as typed.
        userDevice.setNickname(nickname.isEmpty() ? Build.MODEL : nickname);
        // Validation checks only the delivery address, since the nickname can no longer be empty
        // at this point.
        if (validateDevice(userDevice)) {
            String serviceUrl = getString(R.string.WebApi_PostAddUserDevice);
            // CNUserDevice.class is the expected response type. Start, success and failure are
            // reported to a new DeviceAddCallback.
            MobileBankingConnector.getInstance(activity).getService()
                    .post(activity, serviceUrl, CNUserDevice.class, userDevice, new DeviceAddCallback());
        }
    }

    private boolean validateDevice(CNUserDevice userDevice) {
        String deliveryAddress = userDevice.getDeliveryAddress();
        // A number made only of spaces is not empty and passes this check.
        if (deliveryAddress == null || deliveryAddress.isEmpty()) {
            String message = StringResource.Form_PhoneValidationError.getResourceValue();
            // The dialog is the only feedback; returning false stops submit before any request is
            // made.
            DialogHelper.showMessage(message, activity);
            return false;
        }
        return true;
    }

    // Hands the added device to the fragment below this one on the back stack
    private void storeDeviceResult(CNUserDevice userDevice) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The top entry is taken to be this fragment, so count minus 2 is the entry beneath it;
        // with 3 entries the index is 1.
        int index = fragmentManager.getBackStackEntryCount() - 2;
        FragmentManager.BackStackEntry lastEntry = fragmentManager.getBackStackEntryAt(index);
        // The back-stack entry name is used as the fragment tag, so the fragment below must have
        // been added with a tag equal to its back-stack name.
        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(lastEntry.getName());
        Bundle arguments = fragment.getArguments();
        // If that fragment has no arguments bundle, nothing is stored and the added device is not
        // passed on.
        if (arguments != null) {
            // The receiving fragment must read this exact key to pick up the added device.
            arguments.putParcelable("UserDeviceAdded", userDevice);
        }
    }

    final class DeviceAddCallback extends ServiceCallback<CNUserDevice> {
        final AddDeviceFragment outer = AddDeviceFragment.this;
        private DeviceAddCallback() {}

        @Override
        public void onStart() {
            // Both the success and failure paths call dismissProgress to remove this notice.
            showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess2(CNUserDevice userDevice) {
            if (userDevice != null) {
                // The result is stored before navigating back, so the lower fragment's arguments
                // already hold the device when it is shown again.
                storeDeviceResult(userDevice);
                dismissProgress();
                navigateBack(false);
            } else {
                // A null body is treated as a failure with no message, which produces the
                // unknown-error text.
                onFailure(null);
            }
        }

        @Override
        public void onFailure(String message) {
            dismissProgress();
            // A null message falls back to the generic unknown-error string.
            message = (message != null) ?
                    message :
                    StringResource.CommonError_UnknownError.getResourceValue();
            DialogHelper.showMessageWithOptions(message, activity,
                    new CloseDialogClickListener(this),
                    null);
        }
    }
}
