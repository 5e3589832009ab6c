/*
 * Shows the settings screen for one card-control card: a branded header with the card image and an
 * on/off switch, title and subtitle text, a disabled notice, option rows that the card's config
 * can turn off, and an "other services" section. newInstance bundles the user, device and card as
 * parcelables. onActivityCreated reads them back, sets up the header, and then calls bindCard to
 * fill every view. A switch change either asks for confirmation or posts an on/off update.
 * UpdateCardCallback then rebinds with the server's card, or reverts the enabled flag and rebinds
 * on failure. Option rows open other fragments for the same card.
 */
package com.dalvano.MobileBanking;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Data.Models.CardControlDevice;
import com.dalvano.MobileBanking.Data.Models.CardControlUser;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.Graphics.SwitchColorHelper;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlCardConfig;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.TravelNotifications;
import com.dalvano.MobileBanking.Services.Models.CardControlUpdateCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.jhfcu.MobileBanking.R;

/**
 * Serves as both the checked-change listener for the header switch and the click listener for the
 * option rows, and routes each event by view id.
 */
public class CardConfigFragment extends BaseFragment implements SwitchCompat.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Bundle keys shared by newInstance and onActivityCreated; the two must use the same strings
     * or the argument checks throw.
     */
    private static final String ARG_USER = "CardControlUser";
    private static final String ARG_DEVICE = "CardControlDeviceConfiguration";
    private static final String ARG_CARD = "CardControlCard";

    /**
     * The header on/off switch. It is assigned in onActivityCreated before bindCard runs, because
     * updateSwitch posts to it.
     */
    SwitchCompat toggle;
    private CardControlUser user;
    private CardControlDevice device;
    /**
     * The fragment's working copy of the card. toggleCard changes its enabled flag before sending
     * the update, and the callback then copies server values into it or flips the flag back.
     */
    private CardControlCard card;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each of the three arguments is required. A missing one throws IllegalArgumentException,
        // so the fragment has to be built through newInstance.
        user = arguments.getParcelable(ARG_USER);
        if (user == null) {
            throw new IllegalArgumentException("Missing bundled argument ARG_USER. Please provide the user.");
        }

        device = arguments.getParcelable(ARG_DEVICE);
        if (device == null) {
            throw new IllegalArgumentException("Missing bundled argument ARG_DEVICE. Please provide the card-control device configure.");
        }

        card = arguments.getParcelable(ARG_CARD);
        if (card == null) {
            throw new IllegalArgumentException("Missing bundled argument ARG_CARD. Please provide the card to configure.");
        }

        View headerView = rootView.findViewById(R.id.CardControl_CardConfig_Header);
        headerView.setBackgroundColor(BrandingColors.getBackgroundColor(activity));
        ImageView logo = rootView.findViewById(R.id.CardControl_CardConfig_Logo);

        // The credit-card icon, tinted with the primary text color, is shown in the logo while
        // Picasso loads the card front image from the user's branding.
        BitmapDrawable placeholder = new BitmapDrawable(activity.getResources(),
                ImageUtils.getTintedBitmap(activity, R.drawable.ic_action_creditcard, BrandingColors.getPrimaryTextColor(activity)));

        RequestCreator creator = Picasso.get().load(user.getBranding().getCardFrontImageUrl());
        creator.placeholder(placeholder);
        creator.into(logo);

        // The switch is looked up inside the header view and branded before bindCard, which sets
        // its state.
        toggle = headerView.findViewById(R.id.CardControl_CardConfig_Toggle);
        SwitchColorHelper.applyBrandedSwitchColors(this.activity, toggle);

        // Runs last because bindCard needs toggle and the header already in place.
        bindCard(card);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the header switch id is handled; check changes from any other button are ignored.
        switch (compoundButton.getId()) {
            case R.id.CardControl_CardConfig_Toggle:
                // Turning the card off needs the user's confirmation first; turning it on sends
                // the update right away.
                if (!isChecked) {
                    showCardOffConfirmation();
                } else {
                    toggleCard(true);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each option row's id maps to one navigation method. Clicks on views with other ids do
        // nothing.
        switch (view.getId()) {
            case R.id.CardControl_ManagePermissions:
                openManagePermissions();
                break;
            case R.id.CardControl_AlertPreferences:
                openAlertPreferences();
                break;
            case R.id.CardControl_UserDeviceSetup:
                openUserDeviceSetup();
                break;

            case R.id.CardControl_ChangePIN:
                openChangePin();
                break;
            case R.id.CardControl_TravelNotifications:
                openTravelNotifications();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardcontrol_cardconfig);
    }

    /**
     * Fills the screen from a card. It runs once at startup and again after every update result.
     * The switch state is read from this.card, while the text and notices use the parameter;
     * callers pass either this.card or the server result that was just copied into it. Rows and
     * sections are set to GONE here but never set back to VISIBLE.
     */
    private void bindCard(CardControlCard card) {
        TextView title = rootView.findViewById(R.id.CardControl_CardConfig_Title);
        title.setText(cardTitle(card));

        TextView subTitle = rootView.findViewById(R.id.CardControl_CardConfig_SubTitle);
        subTitle.setText(cardSubtitle(card));

        // The CardControlCard.isCardEnabled()/SetCardEnabled() will provide the values for the state of that switch.
        updateSwitch(this.card.isCardEnabled());

        TextView subtext = rootView.findViewById(R.id.CardControl_CardConfig_Toggle_Subtext);
        // An enabled card shows the active text, start-aligned with no background. A disabled card
        // shows the inactive text, centered on the theme's warning color.
        if (card.isCardEnabled()) {
            subtext.setText(StringResource.CardControl_Active_Description.getResourceValue());
            subtext.setGravity(Gravity.START);
            subtext.setBackground(null);
        } else {
            subtext.setText(StringResource.CardControl_Inactive_Description.getResourceValue());
            subtext.setBackgroundColor(BrandingColors.getThemeWarningColor(activity));
            subtext.setGravity(Gravity.CENTER);
        }

        String cardDisabledEndDate = card.getDisabledEndDate();
        ViewGroup disabledNotice = rootView.findViewById(R.id.CardControl_CardConfig_DisabledNoticeLayout);
        // The notice appears only for a disabled card with a non-empty end date, and the date is
        // formatted into the notice text. A disabled card with a null or empty end date gets no
        // notice.
        if (card.isCardEnabled() || cardDisabledEndDate == null || cardDisabledEndDate.isEmpty()) {
            disabledNotice.setVisibility(View.GONE);
        } else {
            TextView noticeText = disabledNotice.findViewById(R.id.CardControl_CardConfig_DisabledNotice);
            noticeText.setText(StringResource.CardControl_CardDetails_DisabledNotice.getResourceValue(cardDisabledEndDate));
            disabledNotice.setVisibility(View.VISIBLE);
        }

        View managePermissions = rootView.findViewById(R.id.CardControl_ManagePermissions);
        // Each of the three option rows follows the same pattern. If the card's config enables it,
        // the row gets the branded background, this fragment as click listener, and its title and
        // subtitle text and colors; otherwise it is set to GONE.
        if (card.getConfig().isManagePermissionsEnabled()) {
            managePermissions.setBackgroundColor(BrandingColors.getBackgroundColor(activity));
            managePermissions.setOnClickListener(this);

            TextView managePermissionsTitle = managePermissions.findViewById(R.id.LISSA_Title);
            managePermissionsTitle.setText(StringResource.CardControl_ManagePermissions_Title.getResourceValue());
            managePermissionsTitle.setTextColor(BrandingColors.getPrimaryTextColor(activity));
            TextView managePermissionsSubtitle = managePermissions.findViewById(R.id.LISSA_SubTitle);
            managePermissionsSubtitle.setText(StringResource.CardControl_ManagePermissions_Description.getResourceValue());
            managePermissionsSubtitle.setTextColor(BrandingColors.getSecondaryTextColor(activity));
        } else {
            managePermissions.setVisibility(View.GONE);
        }

        View alertPreferences = rootView.findViewById(R.id.CardControl_AlertPreferences);
        if (card.getConfig().isAlertPreferencesEnabled()) {
            alertPreferences.setBackgroundColor(BrandingColors.getBackgroundColor(activity));
            alertPreferences.setOnClickListener(this);

            TextView alertPreferencesTitle = alertPreferences.findViewById(R.id.LISSA_Title);
            alertPreferencesTitle.setText(StringResource.CardControl_AlertPreferences_Title.getResourceValue());
            alertPreferencesTitle.setTextColor(BrandingColors.getPrimaryTextColor(activity));
            TextView alertPreferencesSubtitle = alertPreferences.findViewById(R.id.LISSA_SubTitle);
            alertPreferencesSubtitle.setText(StringResource.CardControl_AlertPreferences_Description.getResourceValue());
            alertPreferencesSubtitle.setTextColor(BrandingColors.getSecondaryTextColor(activity));
            // hidden for older server versions and for debit cards
            if (SessionState.mobileConfig.getApplicationVersionNumber() < 2017.2 || this.card.isDebitCard()) {
                // The version is compared as a decimal number: 2017.1 hides the row, while 2017.2
                // or higher keeps it unless the card is a debit card.
                alertPreferences.setVisibility(View.GONE);
            }
        } else {
            alertPreferences.setVisibility(View.GONE);
        }

        View alertUserDevice = rootView.findViewById(R.id.CardControl_UserDeviceSetup);
        if (card.getConfig().isUserDeviceSetupEnabled()) {
            alertUserDevice.setBackgroundColor(BrandingColors.getBackgroundColor(activity));
            alertUserDevice.setOnClickListener(this);

            TextView userDeviceTitle = alertUserDevice.findViewById(R.id.LISSA_Title);
            userDeviceTitle.setText(StringResource.CardControl_CardDetails_AlertDeviceTitle.getResourceValue());
            userDeviceTitle.setTextColor(BrandingColors.getPrimaryTextColor(activity));
            TextView userDeviceSubtitle = alertUserDevice.findViewById(R.id.LISSA_SubTitle);
            userDeviceSubtitle.setText(StringResource.CardControl_CardDetails_AlertDeviceSubtext.getResourceValue());
            userDeviceSubtitle.setTextColor(BrandingColors.getSecondaryTextColor(activity));
        } else {
            alertUserDevice.setVisibility(View.GONE);
        }

        // The whole options block is hidden only when all three rows are GONE. Because this runs
        // after the version and debit check, a row hidden by that rule counts too.
        if (managePermissions.getVisibility() == View.GONE &&
                alertPreferences.getVisibility() == View.GONE &&
                alertUserDevice.getVisibility() == View.GONE) {
            rootView.findViewById(R.id.CardControl_CardConfig_Options).setVisibility(View.GONE);
        }

        View otherServices = rootView.findViewById(R.id.CardControl_OtherServices);
        TextView otherServicesHeader = otherServices.findViewById(R.id.CardControl_OtherServicesHeader);
        otherServicesHeader.setText(StringResource.CardControl_CardPreferences_OtherServices_Title.getResourceValue());
        // The section is hidden when neither a PIN change nor travel notifications apply. Both
        // rows below are still set up and hidden one by one, so a visible section always holds at
        // least one visible row.
        if (!card.canChangePIN() && !TravelNotifications.IsEnabled())
        {
            otherServices.setVisibility(View.GONE);
        }

        // The change-PIN row is always wired with the click listener and text, and is hidden
        // afterwards when the card cannot change its PIN.
        View changePinView = otherServices.findViewById(R.id.CardControl_ChangePIN);
        changePinView.setBackgroundColor(BrandingColors.getBackgroundColor(activity));
        changePinView.setOnClickListener(this);
        TextView changePinTitle = changePinView.findViewById(R.id.LISSA_Title);
        changePinTitle.setText(StringResource.ChangePIN_Title.getResourceValue());
        changePinTitle.setTextColor(BrandingColors.getPrimaryTextColor(activity));
        TextView changePinSubtitle = changePinView.findViewById(R.id.LISSA_SubTitle);
        changePinSubtitle.setText(StringResource.ChangePIN_Description.getResourceValue());
        changePinSubtitle.setTextColor(BrandingColors.getSecondaryTextColor(activity));
        if (!card.canChangePIN()) {
            changePinView.setVisibility(View.GONE);
        }

        // The travel row depends on the global TravelNotifications feature, not on anything in
        // this card.
        View travelNotificationView = otherServices.findViewById(R.id.CardControl_TravelNotifications);
        travelNotificationView.setBackgroundColor(BrandingColors.getBackgroundColor(activity));
        travelNotificationView.setOnClickListener(this);
        TextView travelNotificationTitle = travelNotificationView.findViewById(R.id.LISSA_Title);
        travelNotificationTitle.setText(StringResource.Notifications_Travel_Title.getResourceValue());
        travelNotificationTitle.setTextColor(BrandingColors.getPrimaryTextColor(activity));
        TextView travelNotificationSubTitle = travelNotificationView.findViewById(R.id.LISSA_SubTitle);
        travelNotificationSubTitle.setText(StringResource.Notifications_Travel_Subtitle.getResourceValue());
        travelNotificationSubTitle.setTextColor(BrandingColors.getSecondaryTextColor(activity));
        if (!TravelNotifications.IsEnabled()) {
            travelNotificationView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends an UpdateCardOnOff request that carries the card's control id and the whole card,
     * which already holds the new enabled flag. The endpoint comes from a string resource, and the
     * response is parsed as a CardControlCard for UpdateCardCallback.
     */
    private void updateCard(CardControlCard card) {
        String endpoint = getString(R.string.WebApi_PostCardControlUpdateCard);
        CardControlUpdateCard txnData = new CardControlUpdateCard();
        txnData.setRequestType(CardControlUpdateCard.RequestType.UpdateCardOnOff);
        txnData.setCardControlCardId(card.getCardControlId());
        txnData.setCard(card);

        MobileBankingConnector.getInstance(activity).getClient().post(activity, endpoint, CardControlCard.class, txnData, new UpdateCardCallback());
    }

    /**
     * An inner class, so it can reach the fragment's card, its views and its progress helpers.
     */
    private class UpdateCardCallback extends ServiceCallback<CardControlCard> {

        @Override
        public void onStart() {
            // Shows the updating notice when the request starts; both onSuccess and onFailure
            // dismiss it.
            showNotice(StringResource.CardControl_UpdatingCard.getResourceValue());
        }

        @Override
        public void onSuccess(CardControlCard card) {
            // A null response body is treated as a failure with no message, which reverts the
            // switch.
            if (card != null) {
                dismissProgress();
                // Server values are copied into the held card before rebinding, so the switch
                // (read from this.card) shows what the server stored.
                CardConfigFragment.this.card.setCardControlCard(card);
                bindCard(card);
                Toast.makeText(activity, StringResource.CardControl_SuccessfullyUpdated.getResourceValue(), Toast.LENGTH_SHORT).show();
            } else {
                onFailure(null);
            }
        }

        @Override
        public void onFailure(String message) {
            dismissProgress();
            // Reverses the flag that toggleCard set. For example, the user turns the card off, so
            // the flag becomes false; the request fails and the flag goes back to true, and
            // bindCard shows the switch on again. This works only if no other flip happened in
            // between.
            CardConfigFragment.this.card.setCardEnabled(!CardConfigFragment.this.card.isCardEnabled());
            bindCard(CardConfigFragment.this.card);
            // A null message, such as from an empty success response, falls back to the generic
            // unknown-error text.
            DialogHelper.showMessage(message == null ? StringResource.CommonError_UnknownError.getResourceValue() : message, activity);
        }
    }

    /**
     * Not private, so code outside this class can call it. It sets the flag before the request is
     * sent, and the callbacks depend on that.
     */
    void toggleCard(boolean enable) {
        card.setCardEnabled(enable);
        updateCard(card);
    }

    /**
     * Manage permissions is the only destination that gets the user and device as well as the
     * card.
     */
    private void openManagePermissions() {
        CardControlManagePermissionsFragment fragment = CardControlManagePermissionsFragment.newInstance(user, device, card);
        navigateTo(fragment, true);
    }

    private void openAlertPreferences() {
        CardControlAlertPreferenceAreasFragment fragment = CardControlAlertPreferenceAreasFragment.newInstance(card);
        navigateTo(fragment, true);
    }

    /**
     * Opens the device settings screen in the mode that updates this card-control card.
     */
    private void openUserDeviceSetup() {
        FragmentCardControlUserDeviceSettings fragment =
                FragmentCardControlUserDeviceSettings.newInstance(
                        FragmentCardControlUserDeviceSettings.ConfigMode.UpdateCardControlCard, this.card);
        navigateTo(fragment, true);
    }

    private void openChangePin() {
        ChangePinFragment fragment = ChangePinFragment.newInstance(card);
        navigateTo(fragment, true);
    }

    private void openTravelNotifications() {
        // The travel screen loads the URL from the feature config; nothing about this card is
        // passed to it.
        TravelNotificationsWebFragment fragment = TravelNotificationsWebFragment.create(TravelNotifications.getConfig().getUrl());
        navigateTo(fragment, true);
    }

    /**
     * The only shown way to supply the three arguments that onActivityCreated requires; it also
     * attaches the CardControlCardConfig feature.
     */
    public static CardConfigFragment newInstance(CardControlUser user, CardControlDevice device, CardControlCard card) {
        CardConfigFragment fragment = new CardConfigFragment();
        fragment.feature = new CardControlCardConfig();
        Bundle args = new Bundle();
        args.putParcelable(CardConfigFragment.ARG_USER, user);
        args.putParcelable(CardConfigFragment.ARG_DEVICE, device);
        args.putParcelable(ARG_CARD, card);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the first non-empty value out of the nickname, the masked number and the expiration
     * label, or null if none is set. For example, an empty nickname with masked number "****1234"
     * gives "****1234".
     */
    private String cardTitle(CardControlCard card) {
        String cardNickname = card.getCardNickname();
        String maskedNumber = card.getMaskedCardNumber();
        String expirationDate = card.getExpirationDate();

        if (cardNickname != null && !cardNickname.isEmpty()) return cardNickname;
        if (maskedNumber != null && !maskedNumber.isEmpty()) return maskedNumber;
        if (expirationDate != null && !expirationDate.isEmpty()) return StringResource.CardControl_ExpirationDateLabel.getResourceValue(expirationDate);
        return null;
    }

    /**
     * Shows the details the title left out. With a nickname: masked number and expiry give
     * "masked, label", masked only gives the masked number, and expiry only gives the label.
     * Without a nickname the title already shows the masked number, so both give just the label. A
     * masked number alone, an expiry alone, or nothing at all gives null.
     */
    private String cardSubtitle(CardControlCard card) {
        String cardNickname = card.getCardNickname();
        String maskedNumber = card.getMaskedCardNumber();
        String expirationDate = card.getExpirationDate();

        if (cardNickname != null && !cardNickname.isEmpty()) {

            if (maskedNumber != null && !maskedNumber.isEmpty()) {

                if (expirationDate != null && !expirationDate.isEmpty()) {
                    return maskedNumber + ", " + StringResource.CardControl_ExpirationDateLabel.getResourceValue(expirationDate);
                }

                return maskedNumber;

            } else {
                if (expirationDate != null && !expirationDate.isEmpty()) {
                    return StringResource.CardControl_ExpirationDateLabel.getResourceValue(expirationDate);
                }
            }

        } else {
            if (maskedNumber != null && !maskedNumber.isEmpty()) {

                if (expirationDate != null && !expirationDate.isEmpty()) {
                    return StringResource.CardControl_ExpirationDateLabel.getResourceValue(expirationDate);
                }
            }
        }

        return null;
    }

    /**
     * Both buttons get a listener built with this fragment; the dialog sets no cancel handling of
     * its own.
     */
    private void showCardOffConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(StringResource.CardControl_CardDetails_ConfirmOffCard.getResourceValue());
        builder.setPositiveButton(StringResource.Misc_Ok.getResourceValue(), new ConfirmDialogClickListener(this));
        builder.setNegativeButton(StringResource.Misc_Cancel.getResourceValue(), new DismissClickListener(this));
        builder.show();
    }

    /**
     * The state change is queued on the switch's message queue, so it is applied later and not
     * before this method returns.
     */
    private void updateSwitch(boolean enabled) {
        toggle.post(new SwitchStateUpdater(this, enabled));
    }
}
