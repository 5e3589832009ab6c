/*
 * Lists a card's control categories as tappable rows and routes each tap to that category's
 * screen. newInstance bundles the user, device and card, and onActivityCreated unpacks and checks
 * them. bindPermissionRows then shows only the rows the card enables and registers this fragment
 * as their click listener, and onClick dispatches by row id to the open methods. Location controls
 * add two gates. Location permission must be granted, and when the card's config enables current
 * location on a non-primary device, the user is first asked to make this device primary. A
 * successful PUT then sets the device's primary flag and retries openLocationControls.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Data.Models.CardControlDevice;
import com.dalvano.MobileBanking.Data.Models.CardControlUser;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlManagePermissions;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.Permissions;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.net.HttpURLConnection;

import org.jhfcu.MobileBanking.R;

public class CardControlManagePermissionsFragment
        extends BaseFragment
        implements View.OnClickListener {
    /**
     * Card, device and user are filled from the arguments in onActivityCreated and are non-null
     * from then on; the device's primary flag is changed in place by SetPrimaryCallback.
     */
    private CardControlCard card;
    private CardControlDevice device;
    private CardControlUser user;

    /**
     * All five rows follow one pattern. The themed list background is set whether or not the row
     * is shown. Only a row whose card flag is true gets its title, subtitle and click listener and
     * is made visible; a disabled row is GONE and so never reaches onClick. Time controls read
     * isTimeControlsEnabled, while the other four read isFeature flags.
     */
    private void bindPermissionRows() {
        ((TextView) rootView.findViewById(R.id.CardControl_ManagePermissions_Header)).setText(StringResource.CardControl_ManagePermissions_Description.getResourceValue());

        View timeControlsView = rootView.findViewById(R.id.CardControl_ManagePermissions_TimeControls);
        timeControlsView.setBackgroundColor(BrandingColors.getThemeListColor(activity));
        if (card.isTimeControlsEnabled()) {
            ((TextView) timeControlsView.findViewById(R.id.LISSA_Title)).setText(StringResource.CardControl_TimeControls_Title.getResourceValue());
            ((TextView) timeControlsView.findViewById(R.id.LISSA_SubTitle)).setText(StringResource.CardControl_TimeControls_Description.getResourceValue());
            timeControlsView.setOnClickListener(this);
            timeControlsView.setVisibility(View.VISIBLE);
        } else {
            timeControlsView.setVisibility(View.GONE);
        }

        View locationControlsView = rootView.findViewById(R.id.CardControl_ManagePermissions_LocationControls);
        locationControlsView.setBackgroundColor(BrandingColors.getThemeListColor(activity));
        if (card.isFeatureLocationControlsEnabled()) {
            ((TextView) locationControlsView.findViewById(R.id.LISSA_Title)).setText(StringResource.CardControl_LocationControls_Title.getResourceValue());
            ((TextView) locationControlsView.findViewById(R.id.LISSA_SubTitle)).setText(StringResource.CardControl_CardDetails_LocationControlsSubtext.getResourceValue());
            locationControlsView.setOnClickListener(this);
            locationControlsView.setVisibility(View.VISIBLE);
        } else {
            locationControlsView.setVisibility(View.GONE);
        }

        View transactionTypeView = rootView.findViewById(R.id.CardControl_ManagePermissions_TransactionTypeControls);
        transactionTypeView.setBackgroundColor(BrandingColors.getThemeListColor(activity));
        if (card.isFeatureTransactionTypesEnabled()) {
            ((TextView) transactionTypeView.findViewById(R.id.LISSA_Title)).setText(StringResource.CardControl_TransactionTypes_Title.getResourceValue());
            ((TextView) transactionTypeView.findViewById(R.id.LISSA_SubTitle)).setText(StringResource.CardControl_CardDetails_TransactionTypesSubtext.getResourceValue());
            transactionTypeView.setOnClickListener(this);
            transactionTypeView.setVisibility(View.VISIBLE);
        } else {
            transactionTypeView.setVisibility(View.GONE);
        }

        View merchantTypeView = rootView.findViewById(R.id.CardControl_ManagePermissions_MerchantTypeControls);
        merchantTypeView.setBackgroundColor(BrandingColors.getThemeListColor(activity));
        if (card.isFeatureMerchantTypesEnabled()) {
            ((TextView) merchantTypeView.findViewById(R.id.LISSA_Title)).setText(StringResource.CardControl_MerchantTypes_Title.getResourceValue());
            ((TextView) merchantTypeView.findViewById(R.id.LISSA_SubTitle)).setText(StringResource.CardControl_CardDetails_MerchantTypesSubtext.getResourceValue());
            merchantTypeView.setOnClickListener(this);
            merchantTypeView.setVisibility(View.VISIBLE);
        } else {
            merchantTypeView.setVisibility(View.GONE);
        }

        View spendingLimitView = rootView.findViewById(R.id.CardControl_ManagePermissions_SpendingLimitControls);
        spendingLimitView.setBackgroundColor(BrandingColors.getThemeListColor(activity));
        if (card.isFeatureSpendingLimitsEnabled()) {
            ((TextView) spendingLimitView.findViewById(R.id.LISSA_Title)).setText(StringResource.CardControl_SpendingLimits_Title.getResourceValue());
            ((TextView) spendingLimitView.findViewById(R.id.LISSA_SubTitle)).setText(StringResource.CardControl_CardDetails_SpendingLimitsSubtext.getResourceValue());
            spendingLimitView.setOnClickListener(this);
            spendingLimitView.setVisibility(View.VISIBLE);
        } else {
            spendingLimitView.setVisibility(View.GONE);
        }
    }

    /**
     * The order of checks matters: without location permission only the request happens, so the
     * primary-device prompt is reached only once permission is granted. With permission, a card
     * whose config enables current location on a non-primary device gets the prompt instead of the
     * screen; every other case navigates straight to location controls. The method is not private,
     * so code outside this class can call it again.
     */
    final void openLocationControls() {
        if (Permissions.isGranted(activity, Permissions.PermissionType.Location)) {
            if (card.getConfig().getLocations().isCurrentLocationEnabled() && !device.isPrimaryDevice()) {
                showPrimaryDevicePrompt();
            } else navigateTo(CardControlLocationControlsFragment.newInstance(this.context, user, card), true);
        } else {
            Permissions.requestPermission(this, Permissions.PermissionType.Location);
        }
    }

    private void openMerchantTypes() {
        navigateTo(CardControlMerchantTypesFragment.newInstance(this.context, card), true);
    }

    private void openSpendingLimits() {
        navigateTo(CardSpendLimitFragment.newInstance(this.context, card), true);
    }

    private void openTimeControls() {
        navigateTo(FragmentCardControlTimeControls.newInstance(card), true);
    }

    /**
     * shouldUseDynamicTransactionTypes picks the screen: false opens CardControlTxnTypesFragment
     * and true opens CardControlTransactionTypesFragment, both with the same card.
     */
    private void openTransactionTypes() {
        if (!card.getConfig().shouldUseDynamicTransactionTypes()) {
            navigateTo(CardControlTxnTypesFragment.newInstance(this.context, card), true);
        } else {
            navigateTo(CardControlTransactionTypesFragment.newInstance(context, card), true);
        }
    }

    /**
     * Cancel has a null listener, so it only closes the dialog and leaves the user on this screen;
     * the positive button passes this fragment to SetPrimaryDeviceClickListener.
     */
    private void showPrimaryDevicePrompt() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
        builder.setMessage(StringResource.CardControl_CardDetails_PrimaryDeviceSubtitle.getResourceValue());
        builder.setPositiveButton(StringResource.CardControl_CardDetails_SetPrimary.getResourceValue(), new SetPrimaryDeviceClickListener(this));
        builder.setNegativeButton(StringResource.Misc_Cancel.getResourceValue(), null);
        builder.show();
    }

    /**
     * The endpoint path is the WebApi_PutCardControlIsPrimaryDevice string formatted with the
     * card's debit flag as text, e.g. a debit card gives "true". The PUT expects an Integer status
     * back, and SetPrimaryCallback decides what happens next.
     */
    final void setPrimaryDevice() {
        String str = getString(R.string.WebApi_PutCardControlIsPrimaryDevice, String.valueOf(this.card.isDebitCard()));
        MobileBankingConnector.getInstance(activity).getService().put(activity, str, Integer.class, new SetPrimaryCallback());
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each argument is required and is checked right after it is read, so a missing one stops
        // the fragment before bindPermissionRows dereferences card. The keys must match the
        // literal keys written in newInstance; the ARG_ names in the messages are not the keys.
        user = (CardControlUser) arguments.getParcelable("CardControlUser");
        if (user == null) throw new IllegalArgumentException("Missing bundled argument ARG_USER. Please provide the user.");
        device = (CardControlDevice) arguments.getParcelable("CardControlDeviceConfiguration");
        if (device == null) throw new IllegalArgumentException("Missing bundled argument ARG_DEVICE. Please provide the card-control device configure.");
        card = (CardControlCard) arguments.getParcelable("CardToConfigure");
        if (card == null) throw new IllegalArgumentException("Missing bundled argument ARG_CARD. Please provide the card to configure.");
        bindPermissionRows();
    }

    /**
     * The ids match the five rows bound in bindPermissionRows; any other view id falls to the
     * default and is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.CardControl_ManagePermissions_LocationControls:
                openLocationControls();
                return;
            case R.id.CardControl_ManagePermissions_MerchantTypeControls:
                openMerchantTypes();
                return;
            case R.id.CardControl_ManagePermissions_SpendingLimitControls:
                openSpendingLimits();
                return;
            case R.id.CardControl_ManagePermissions_TimeControls:
                openTimeControls();
                return;
            case R.id.CardControl_ManagePermissions_TransactionTypeControls:
                openTransactionTypes();
                return;
            default:
        }
    }

    /**
     * The inflated layout must contain the header and the five row ids that bindPermissionRows
     * looks up, since onActivityCreated runs after this.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardcontrol_managepermissions);
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, String[] permissions, final int[] grantResults) {
        // Only request code 1 is handled. grantResults is passed to CardControlPermissionResultRunnable,
        // posted 100 ms later on this thread's Handler rather than handled inline.
        if (requestCode == 1) {
            new Handler().postDelayed(new CardControlPermissionResultRunnable(this, grantResults), 100L);
        }
    }

    /**
     * Stores the three objects under the same literal keys that onActivityCreated reads, and
     * attaches a CardControlManagePermissions feature to the fragment.
     */
    public static CardControlManagePermissionsFragment newInstance(CardControlUser user, CardControlDevice devConfig, CardControlCard card) {
        CardControlManagePermissionsFragment fragment = new CardControlManagePermissionsFragment();
        fragment.feature = new CardControlManagePermissions();
        Bundle args = new Bundle();
        args.putParcelable("CardControlUser", user);
        args.putParcelable("CardControlDeviceConfiguration", devConfig);
        args.putParcelable("CardToConfigure", card);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Handles the reply to setPrimaryDevice: a notice is shown when the call starts, and both the
     * success and failure paths dismiss the progress.
     */
    private class SetPrimaryCallback extends ServiceCallback<Integer> {
        @Override
        public void onStart() {
            CardControlManagePermissionsFragment.this.showNotice(StringResource.CardControl_UpdatingCard.getResourceValue());
        }

        @Override // com.dalvano.MobileBanking.Services.Utilities.ServiceCallback
        public void onSuccess2(Integer statusCode) {
            // Only HTTP 200 counts as success. The device is marked primary locally before
            // openLocationControls is called again, so its primary check now passes and it
            // navigates instead of prompting again. Any other status, e.g. 204, is routed into
            // onFailure with null.
            if (statusCode.intValue() == HttpURLConnection.HTTP_OK) {
                CardControlManagePermissionsFragment.this.dismissProgress();
                CardControlManagePermissionsFragment.this.device.setIsPrimary(true);
                CardControlManagePermissionsFragment.this.openLocationControls();
                return;
            }
            onFailure(null);
        }

        @Override
        public void onFailure(String errorMsg) {
            CardControlManagePermissionsFragment.this.dismissProgress();
            // A null message, as sent for a non-200 status, falls back to the generic
            // unknown-error text.
            DialogHelper.showMessage(errorMsg == null ? StringResource.CommonError_UnknownError.getResourceValue() : errorMsg, CardControlManagePermissionsFragment.this.activity);
        }
    }
}
