/*
 * Runs the check deposit screen. On creation it checks that the device has a camera, asks the
 * service for enrollment status, and once enrollment is accepted loads the member's accounts
 * before showing the deposit form. The user picks an account, enters an amount and captures the
 * front and back images through a camera activity chosen from the deposit config; the captured
 * bytes come back through onActivityResult and stay in fields until submission. Submitting checks
 * the account, amount, limit and images, asks for confirmation, then sends the Base64 images with
 * the amount and maps the reply code to a confirmation or an error. setupView runs both before and
 * after the accounts arrive, showing a loading view until they do, and a successful or in-review
 * deposit resets everything by navigating to a fresh instance.
 */
package com.dalvano.MobileBanking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Animators.FadeOutAnimator;
import com.dalvano.MobileBanking.Animators.GrowAnimator;
import com.dalvano.MobileBanking.Camera.CameraHelper;
import com.dalvano.MobileBanking.Camera.ProcessedCheckImage;
import com.dalvano.MobileBanking.ConnectNative.Utilities.DialogUtility;
import com.dalvano.MobileBanking.Data.Models.Account;
import com.dalvano.MobileBanking.Data.Models.AccountCrossGroup;
import com.dalvano.MobileBanking.Data.Models.AccountHouseholding;
import com.dalvano.MobileBanking.Data.Models.MemberAccounts;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.JsonObjects.DepositItemRequest;
import com.dalvano.MobileBanking.JsonObjects.MobileDepositEnrollmentCheckReply;
import com.dalvano.MobileBanking.JsonObjects.MobileDepositReply;
import com.dalvano.MobileBanking.JsonObjects.MobileDepositRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CheckDeposit;
import com.dalvano.MobileBanking.Services.Models.MobileConfigCheckDeposit;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.Base64Codec;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.Utilities.Permissions;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.dalvano.MobileBanking.Widgets.MobileBankingEditTextCurrency;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;

import org.jhfcu.MobileBanking.R;

/**
 * State is shared through fields across callbacks: the enrollment reply fills the limits and
 * camera values, the accounts load fills memberAccounts, and camera results fill the image arrays
 * that sendDepositRequest later encodes.
 */
public class CheckCaptureScreen extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned in onActivityCreated from CheckDeposit.getConfig(). onClick and the camera intent
     * builders read it, so those paths rely on onActivityCreated having got past the
     * camera-feature check.
     */
    private MobileConfigCheckDeposit config;

    /**
     * Copied from an accepted enrollment reply and passed on unchanged by buildCameraIntent; they
     * stay null until that reply arrives.
     */
    private String visionApiKey;
    private String visionUrl;
    /**
     * Parsed from the reply's RearEndorsementDefault; a non-numeric value is logged and leaves the
     * previous value, which is 0 for a fresh instance.
     */
    private int rearEndorsementDefault;
    private Account selectedAccount;
    /**
     * Bound only in setupView, so it is null before the first setupView call;
     * handleEnrollmentCheck checks for that before reading it.
     */
    MobileBankingEditTextCurrency amountInput;
    /**
     * Amount text carried into the second setupView pass: taken from amountInput when enrollment
     * is accepted and written back by updateAmountField. A non-null value also stops the initial
     * focus request.
     */
    private String savedAmount;

    /**
     * Set by startCamera before the camera launches and read by handleCapturedImages when the
     * result returns, to decide whether the bytes become the front or the back image.
     */
    private ProcessedCheckImage.CheckImageType pendingImageType;

    /**
     * Bytes from the "CheckImageBytes" result extra. Both must be non-null for refreshCheckImages
     * to show thumbnails and for captureNextImage to offer a retake, and both must be non-empty
     * for submitDeposit to go ahead.
     */
    private byte[] frontImage;
    private byte[] backImage;

    /**
     * Taken from the "CheckImageColorBytes" extra and stored beside each main image; each is sent
     * only if non-null, and submitDeposit does not require them.
     */
    private byte[] frontColorImage;
    private byte[] backColorImage;

    /**
     * When true, the next front capture is stored without chaining a back capture;
     * handleCapturedImages sets it back to false after every front capture, so it affects one
     * capture.
     */
    boolean processingStarted;
    /**
     * Taken from the "RearEndorsementTestResult" extra of the latest successful camera result,
     * defaulting to 0 when the extra is absent, and sent as a string with the deposit.
     */
    private int rearEndorsementResult;

    /**
     * Raw limit strings from the enrollment reply. Null or empty means no limit, which hides the
     * matching dialog row and skips the amount clamp and the over-limit check.
     */
    private String depositLimit;
    private String reviewLimit;

    /**
     * Null until AccountsLoadCallback succeeds. Its state gates account preselection and the
     * reveal of the deposit form in setupView, and a non-null value skips a repeat enrollment
     * check in onActivityCreated.
     */
    private MemberAccounts memberAccounts;

    /**
     * Moves the capture sequence on each time the camera button is used: front first, then back,
     * then a retake choice once both exist. Example: with the front captured and no back, this
     * starts the back camera.
     */
    final void captureNextImage() {
        if(frontImage == null)
            startCamera(ProcessedCheckImage.CheckImageType.Front);
        else if (backImage == null)
            startCamera(ProcessedCheckImage.CheckImageType.Back);
        else //already have both, show prompt for retake selection
            showRetakeDialog();
    }

    /**
     * Handles the retake choice for the back only; the front image stays, and handleCapturedImages
     * replaces the old back with the new one.
     */
    private class BackDismissListener implements DialogInterface.OnClickListener {
        private final CheckCaptureScreen fragment;

        BackDismissListener(CheckCaptureScreen fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            fragment.startCamera(ProcessedCheckImage.CheckImageType.Back);
        }
    }

    /**
     * Handles the retake choice for the front only; setting processingStarted before launching
     * makes handleCapturedImages skip the automatic back capture.
     */
    private class FrontImageConfirmListener implements DialogInterface.OnClickListener {
        private final CheckCaptureScreen fragment;

        FrontImageConfirmListener(CheckCaptureScreen fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Retaking only the front does not chain the back capture.
            fragment.processingStarted = true;
            fragment.startCamera(ProcessedCheckImage.CheckImageType.Front);
        }
    }

    /**
     * The negative answer to the deposit confirmation only closes the dialog, so the amount and
     * images stay for another attempt.
     */
    private class DismissClickListener implements DialogInterface.OnClickListener {
        private final CheckCaptureScreen fragment;

        DismissClickListener(CheckCaptureScreen fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Carries the amount already parsed and checked by submitDeposit, so the request sends that
     * value instead of re-reading the field after confirmation.
     */
    private class AmountConfirmListener implements DialogInterface.OnClickListener {
        private final CheckCaptureScreen fragment;
        private final BigDecimal deposit_amount;

        AmountConfirmListener(CheckCaptureScreen fragment, BigDecimal deposit_amount) {
            this.fragment = fragment;
            this.deposit_amount = deposit_amount;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            fragment.sendDepositRequest(deposit_amount);
        }
    }

    /**
     * Used for the retake-both choice. It starts the front camera without setting
     * processingStarted, which is normally false here, so the front result chains the back capture
     * after a one-second delay and both images are retaken.
     */
    private class CheckImageFrontDialogListener implements DialogInterface.OnClickListener {
        private final CheckCaptureScreen fragment;

        CheckImageFrontDialogListener(CheckCaptureScreen fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            fragment.startCamera(ProcessedCheckImage.CheckImageType.Front);
        }
    }

    /**
     * Outer request type 13 with inner type 4 asks for enrollment status; sendDepositRequest uses
     * the same outer type with inner type 1. EnrollmentCheckCallback handles the reply.
     */
    private void requestEnrollmentCheck() {
        Request request = new Request(AppConfig.webServiceUrl);
        request.RequestType = 13;
        request.MobileDepositRequest = new MobileDepositRequest();
        request.MobileDepositRequest.RequestType = 4;

        MobileBankingConnector.getInstance(activity).getService().sendRequest(request, new EnrollmentCheckCallback());
    }

    /**
     * Fades the preview out; the end listener receives the preview layout so it can act once the
     * fade has finished instead of cutting it short.
     */
    private void hideImagePreview() {
        View previewLayout = rootView.findViewById(R.id.CheckDeposit_CheckImages_Preview);
        FadeOutAnimator fadeOutAnimator = new FadeOutAnimator();
        fadeOutAnimator.setEndListener(new HideViewOnEndListener(this, previewLayout));
        previewLayout.startAnimation(fadeOutAnimator.createAnimation(activity));
    }

    private void showHelp() {
        // Puts a line break before each bullet character, so a single-line help string reads as a
        // list. Example: "Tips• Sign• Date" becomes "Tips", "• Sign" and "• Date" on separate
        // lines.
        final String helpText = StringResource.CheckDeposit_Help_Text.getResourceValue().replaceAll("[\\u2022]","\n\u2022");
        final String helpTitle = StringResource.CheckDeposit_Help_Title.getResourceValue();
        final String helpCloseButtonTitle = StringResource.Misc_Close.getResourceValue();
        DialogHelper.showAlertWithButton(activity, helpTitle, helpText, helpCloseButtonTitle, null);
    }

    /**
     * Builds the limits dialog from the two limit strings and hides each row whose limit is null
     * or empty. Because it is not cancelable, back presses and outside touches don't close it;
     * only the close button does.
     */
    private void showDepositLimits() {
        View content = getLayoutInflater(new Bundle()).inflate(R.layout.dialog_check_deposit_limits, null);

        if (depositLimit == null || depositLimit.isEmpty()) {
            content.findViewById(R.id.DepositLimits_DepositLimit).setVisibility(View.GONE);
        } else {
            TextView depoistLimitTitle = (TextView) content.findViewById(R.id.DepositLimits_DepositLimit_Label);
            depoistLimitTitle.setText(StringResource.CheckDeposit_DepositLimit_Title.getResourceValue());

            TextView depoistLimitValue = (TextView) content.findViewById(R.id.DepositLimits_DepositLimit_Value);
            depoistLimitValue.setText(AppUtils.formatCurrency(depositLimit));
        }

        if (reviewLimit == null  || reviewLimit.isEmpty()) {
            content.findViewById(R.id.DepositLimits_DepositReviewLimit).setVisibility(View.GONE);
        } else {
            TextView reviewLimitTitle = (TextView) content.findViewById(R.id.DepositLimits_DepositReviewLimit_Label);
            reviewLimitTitle.setText(StringResource.CheckDeposit_ReviewLimit_Title.getResourceValue());

            TextView reviewLimitValue = (TextView) content.findViewById(R.id.DepositLimits_DepositReviewLimit_Value);
            reviewLimitValue.setText(AppUtils.formatCurrency(reviewLimit));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringResource.CheckDeposit_DepositLimits_Title.getResourceValue());
        builder.setPositiveButton(StringResource.Misc_Close.getResourceValue(), null);
        builder.setCancelable(false);
        builder.setView(content);
        builder.show();
    }

    /**
     * Opens the full-size preview. The close icon is wired to this fragment's onClick, which sends
     * it to hideImagePreview.
     */
    private void showCheckImagePreview() {
        View previewLayout = rootView.findViewById(R.id.CheckDeposit_CheckImages_Preview);

        //Initialize the close button.
        ImageView closeBtn = (ImageView) previewLayout.findViewById(R.id.CheckDeposit_CheckImages_PreviewClose);
        closeBtn.setImageBitmap(FontIcons.createIconBitmap(activity, R.string.times, Color.WHITE));
        closeBtn.setOnClickListener(this);

        GrowAnimator growAnimator = new GrowAnimator();
        growAnimator.setStartListener(new ViewShowListener(this, previewLayout));
        previewLayout.startAnimation(growAnimator.createAnimation(activity));
    }

    private void loadAccounts() {
        // The URL template gets "CheckDeposit" as its argument; the typed result arrives in
        // AccountsLoadCallback.
        String serviceUrl = getString(R.string.WebApi_GetAccounts, "CheckDeposit");
        MobileBankingConnector.getInstance(activity).getService().sendGetRequest(activity, serviceUrl, MemberAccounts.class, new AccountsLoadCallback());
    }

    /**
     * Chooses the camera activity when the config does not name the dedicated camera type. The
     * vendor tested against the config gets the same activity in both branches. For other vendors,
     * API 21 or later with the facing check failing gives ActivityMobileDepositCamera, and every
     * other case gives ActivityMobileDepositCameraLegacy.
     */
    private Intent createCameraIntent() {
        if (Build.VERSION.SDK_INT >= 21) {
            if (!CameraHelper.isCameraFacingSupported(activity, 1)) {
                if (config.getVendor() == MobileConfigCheckDeposit.VendorType.VertifiDeposZip) {
                    return new Intent(activity, ActivityMobileDepositCameraVertifi.class);
                } else {
                    return new Intent(activity, ActivityMobileDepositCamera.class);
                }
            }
        }

        if (config.getVendor() == MobileConfigCheckDeposit.VendorType.VertifiDeposZip) {
            return new Intent(activity, ActivityMobileDepositCameraVertifi.class);
        } else {
            return new Intent(activity, ActivityMobileDepositCameraLegacy.class);
        }

    }

    /**
     * Runs from onActivityCreated, when memberAccounts may still be null, and again from
     * AccountsLoadCallback once accounts arrive. Every pass rebinds listeners, labels and images;
     * only a pass with memberAccounts set chooses an account and swaps the loading view for the
     * deposit form.
     */
    private void setupView() {
        // An account already chosen is kept. Otherwise a deeplink's first path segment takes
        // priority over the account saved after the last successful deposit.
        if (selectedAccount == null && memberAccounts != null) {
            Uri deeplinkUri = (Uri) arguments.getParcelable("DeeplinkURI");
            if (deeplinkUri != null) {
                selectedAccount = accountFromDeeplink(deeplinkUri);
            } else {
                selectedAccount = findAccountByIdentifier(AppPreferences.getCheckDepositAccount(context));
            }
        }

        TextView headerTextView = (TextView) rootView.findViewById(R.id.CheckDeposit_HeaderText);
        headerTextView.setText(StringResource.CheckDeposit_DepositAmount.getResourceValue());

        amountInput = (MobileBankingEditTextCurrency) rootView.findViewById(R.id.CheckDeposit_DepositAmount);

        if (depositLimit != null && !depositLimit.isEmpty()) {
            // Passes the enrollment limit to the currency field as its maximum, only when a limit
            // was given.
            amountInput.setMaximumAmount(new BigDecimal(depositLimit));
        }

        //Only set the focus if no saved amount.
        if (savedAmount == null) {
            // Posting queues the focus request to run later on the UI thread instead of during
            // view setup.
            amountInput.post(new RequestFocusRunnable(this));
        }

        // Must come after the amountInput lookup above, because it writes into that field.
        updateAmountField();

        LinearLayout depositLimitContainer = (LinearLayout) rootView.findViewById(R.id.CheckDeposit_DepositLimits_Container);
        depositLimitContainer.setOnClickListener(this);

        ImageView depositLimitImageView = (ImageView) rootView.findViewById(R.id.CheckDeposit_DepositLimits_InfoIcon);
        Bitmap icon = ImageUtils.getTintedBitmap(activity, R.drawable.ic_action_info, BrandingColors.getFontLightColor(activity));
        depositLimitImageView.setImageBitmap(icon);

        TextView depositLimitsTextView = (TextView) rootView.findViewById(R.id.CheckDeposit_DepositLimits);
        depositLimitsTextView.setText(StringResource.CheckDeposit_DepositLimits_Title.getResourceValue());

        //set the listener for the deposit account chooser
        rootView.findViewById(R.id.CheckDeposit_DepositAccount).setOnClickListener(this);
        // Shows either the chosen account or the choose-account prompt; null is accepted.
        showAccount(selectedAccount);

        //set the listener for the take picture button.
        rootView.findViewById(R.id.CheckDeposit_Camera).setOnClickListener(this);

        //initialize the image chooser
        refreshCheckImages();

        //Populate the check imaging note if present.
        TextView checkImagingNote = (TextView) rootView.findViewById(R.id.CheckDeposit_EndorsementNote);
        String endorsementNote = StringResource.CheckDeposit_EndorsementNote.getResourceValue();
        checkImagingNote.setText(endorsementNote);
        if (endorsementNote == null || endorsementNote.isEmpty()) {
            checkImagingNote.setVisibility(View.GONE);
        }

        //Populate the funds availability if present.
        TextView fundsAvailability = (TextView) rootView.findViewById(R.id.CheckDeposit_FundsAvailability);
        String depositFundsAvailability = StringResource.CheckDeposit_FundsAvailability.getResourceValue();
        fundsAvailability.setText(depositFundsAvailability);
        if (depositFundsAvailability == null || depositFundsAvailability.isEmpty()) {
            fundsAvailability.setVisibility(View.GONE);
        }

        Button button = (Button) rootView.findViewById(R.id.Widget_ButtonBar_Button);
        button.setText(StringResource.Misc_Submit.getResourceValue());
        button.setOnClickListener(this);

        LinearLayout loadingView = (LinearLayout)rootView.findViewById(R.id.CheckDeposit_Loading);

        ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.CheckDeposit_LoadingProgress);
        Drawable progressDrawable = progressBar.getIndeterminateDrawable();
        // SRC_IN keeps the spinner's shape and replaces its colour with the theme accent.
        progressDrawable.setColorFilter(BrandingColors.getThemeAccentColor(activity), PorterDuff.Mode.SRC_IN);

        TextView loadingLabel = (TextView) rootView.findViewById(R.id.CheckDeposit_LoadingLabel);
        loadingLabel.setText(StringResource.Misc_LoadingAccounts.getResourceValue());

        if (memberAccounts != null) {
            /*
             Once we have our accounts back finish setting up the remaining views.
             */

            // animate fade in the deposit limits container
            depositLimitContainer.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
            depositLimitContainer.setVisibility(View.VISIBLE);

            //animate fade out the loading view
            loadingView.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
            loadingView.setVisibility(View.GONE);

            LinearLayout depositContent = (LinearLayout) rootView.findViewById(R.id.CheckDeposit_DepositCheckOptions);
            depositContent.setBackgroundColor(BrandingColors.getThemeListColor(activity));

            depositContent.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
            depositContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry point without a deeplink. The null URI is still stored in the arguments, and setupView
     * then falls back to the saved account.
     */
    public static CheckCaptureScreen newInstance() {
        return newInstance((Uri) null);
    }

    /**
     * Clears the selection, amount and main images, then replaces the screen with a fresh instance
     * that has no deeplink; that instance starts with empty fields and runs its own enrollment
     * check in onActivityCreated.
     */
    private void resetDeposit() {
        selectedAccount = null;
        savedAmount = null;
        frontImage = null;
        backImage = null;

        navigateTo(newInstance(), false);
    }

    /**
     * Posted by handleCapturedImages to open the back camera one second after a chained front
     * capture.
     */
    private final class CaptureBackImageRunnable implements Runnable {
        private final CheckCaptureScreen fragment;

        CaptureBackImageRunnable(CheckCaptureScreen fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.startCamera(ProcessedCheckImage.CheckImageType.Back);
        }
    }

    /**
     * The positive, negative and neutral buttons map to front only, back only, and both in
     * sequence.
     */
    private void showRetakeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(StringResource.CheckDeposit_CheckImages_RetakeSelection.getResourceValue());
        builder.setPositiveButton(StringResource.Misc_Front.getResourceValue(), new FrontImageConfirmListener(this));
        builder.setNegativeButton(StringResource.Misc_Back.getResourceValue(), new BackDismissListener(this));
        builder.setNeutralButton(StringResource.Misc_Both.getResourceValue(),new CheckImageFrontDialogListener(this));
        builder.show();
    }

    /**
     * Writes savedAmount into the field, clamped to the deposit limit when one exists. Example: a
     * parsed saved amount of 700 with limit "500" writes the formatted 500. With no limit the
     * saved text is written unchanged, and null or empty writes nothing.
     */
    private void updateAmountField(){
        if(savedAmount != null && !savedAmount.isEmpty() && depositLimit != null && !depositLimit.isEmpty() ){
            try {
                int saved = Integer.valueOf(AppUtils.parseDollarAmount(savedAmount).toString());
                int limit = Integer.valueOf(depositLimit);

                if (saved <= limit) {
                    amountInput.setText(AppUtils.formatCurrency(String.valueOf(saved)));
                } else {
                    amountInput.setText(AppUtils.formatCurrency(String.valueOf(limit)));
                }
            } catch (ParseException e) {
                // A parse failure is only logged and leaves the field as it was.
                AppLogger.logError(e.getMessage());
            }
        } else if (savedAmount != null && !savedAmount.isEmpty()) {
            amountInput.setText(savedAmount);
        }
    }

    //Refreshes the images in the check image viewer.  Set the proper click handlers.
    private void refreshCheckImages() {
        //Get the label for the camera button and it's icon.
        TextView cameraLabel = (TextView) rootView.findViewById(R.id.CheckDeposit_Camera_Label);
        ImageView cameraIcon = (ImageView) rootView.findViewById(R.id.CheckDeposit_Camera_Icon);

        // Only a complete pair switches to the retake state; with just a front image the default
        // take-photos state stays. Both images are decoded again on every refresh, and the front
        // one serves as both the thumbnail and the preview front.
        if(frontImage != null && backImage != null){
            cameraLabel.setText(StringResource.CheckDeposit_RetakePhotos.getResourceValue());
            cameraIcon.setImageBitmap(FontIcons.createIconBitmap(activity, R.string.check, BrandingColors.getThemeSuccessColor(activity)));

            Bitmap frontImageBm = BitmapFactory.decodeByteArray(frontImage, 0, frontImage.length);
            Bitmap backImageBm = BitmapFactory.decodeByteArray(backImage, 0, backImage.length);

            ImageView thumbnail = (ImageView) rootView.findViewById(R.id.CheckDeposit_CheckImage_Sample);
            thumbnail.setImageBitmap(frontImageBm);
            // The thumbnail becomes clickable only once both images exist; onClick then opens the
            // preview from it.
            thumbnail.setOnClickListener(this);

            ImageView imageView = (ImageView) rootView.findViewById(R.id.CheckDeposit_CheckImages_PreviewFront);
            imageView.setImageBitmap(frontImageBm);

            imageView = (ImageView) rootView.findViewById(R.id.CheckDeposit_CheckImages_PreviewBack);
            imageView.setImageBitmap(backImageBm);
        } else {
            //Take Photos (Default state)
            cameraLabel.setText(StringResource.CheckDeposit_TakePhotos.getResourceValue());
            cameraIcon.setImageBitmap(FontIcons.createIconBitmap(activity, R.string.camera, BrandingColors.getThemeAccentColor(activity)));
        }
    }

    /*
     Called when the user hits the "Submit" button on the Mobile Deposit screen.  This method does a
     "sanity" check on the deposit amount, and then presents the dollar amount (via AlertDialog) to
     the user for confirmation.
     */
    private void submitDeposit(){

        // check selected account
        if (selectedAccount == null) {
            Toast.makeText(activity, StringResource.CheckDeposit_Error_MissingAccount.getResourceValue(),Toast.LENGTH_SHORT).show();
            return;
        }

        // Check the deposit amount for validity.
        if (amountInput.getText().length() == 0) {
            String message = StringResource.CheckDeposit_Error_EnterAmount.getResourceValue();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }

        final BigDecimal deposit_amount;
        try {
            deposit_amount = AppUtils.parseDollarAmount(amountInput.getText().toString());
        } catch (ParseException e) {
            String message = StringResource.CheckDeposit_Error_InvalidDollarAmount.getResourceValue();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            amountInput.requestFocus();
            return;
        }

        // compareTo ignores scale, so "0", "0.0" and "0.00" are all rejected here, which equals()
        // would not do.
        if (deposit_amount.compareTo(new BigDecimal(0)) == 0){
            String message = StringResource.CheckDeposit_Error_InvalidDollarAmount.getResourceValue();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            amountInput.requestFocus();
            return;
        }

        // only compare against the deposit limit when one was given
        if (depositLimit != null && !depositLimit.isEmpty() && deposit_amount.compareTo(new BigDecimal(depositLimit)) == 1) {
            // Reached only when compareTo returned 1. With limit "500", an amount of 500.00 passes
            // and 500.01 is rejected.
            String message = StringResource.CheckDeposit_Error_AmountOverLimit.getResourceValue();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }

        // check that images have been captured
        if (frontImage == null || frontImage.length == 0) {
            String message = StringResource.CheckDeposit_Error_MissingFrontImage.getResourceValue();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }

        if (backImage == null || backImage.length == 0) {
            String message = StringResource.CheckDeposit_Error_MissingBackImage.getResourceValue();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }

        // checks are OK
        String message = StringResource.CheckDeposit_ConfirmDeposit.getResourceValue(new String[]{AppUtils.formatCurrency(deposit_amount.toPlainString()), selectedAccount.getDescription()});
        DialogHelper.showAlertWithTwoButtons(activity,
                StringResource.CheckDeposit_Title.getResourceValue(),
                message,
                StringResource.Misc_Yes.getResourceValue(),
                new AmountConfirmListener(this, deposit_amount),
                StringResource.Misc_No.getResourceValue(),
                new DismissClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Check to see if the device contains a camera feature
        // If not, then we can't perform Mobile Deposit
        if(! activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)){
            // Without a camera the screen is replaced by the error fragment, and neither the
            // enrollment check nor setup runs.
            String message = StringResource.CommonError_CameraRequired.getResourceValue();
            navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), message), false);
            return;
        }

        //Set that we have an options menu and then show the menu
        setHasOptionsMenu(true);
        // The enrollment check runs only while no accounts are loaded. An accepted reply leads to
        // loadAccounts, whose result calls setupView a second time.
        if(memberAccounts == null){
            requestEnrollmentCheck();
        }

        //load the deposit config and set up the layout
        config = CheckDeposit.getConfig();
        // Builds the loading state. config is assigned first because the click handlers registered
        // here read it.
        setupView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1301 is the request code startCamera passes. A cancelled or failed result leaves the
        // stored images untouched.
        if (requestCode == 1301) {
            if(resultCode == Activity.RESULT_OK){
                byte[] cameraImage = data.getByteArrayExtra("CheckImageBytes");
                byte[] cameraColorImage = data.getByteArrayExtra("CheckImageColorBytes");

                // Overwritten by every successful result, so after a retake it holds the value
                // from the latest capture, front or back.
                rearEndorsementResult = data.getIntExtra("RearEndorsementTestResult", 0);

                handleCapturedImages(cameraImage, cameraColorImage);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each view registered in setupView, refreshCheckImages and showCheckImagePreview arrives
        // here by id; other ids are ignored.
        switch (v.getId()) {
            case R.id.Widget_ButtonBar_Button:
                hideKeyboard();
                submitDeposit();
                break;
            case R.id.CheckDeposit_Camera:
                hideKeyboard();
                // When the config asks for endorsement instructions, the note appears in a dialog
                // whose listener is given this fragment; otherwise capture starts at once.
                if (config.shouldShowDialogEndorsementInstructions()) {
                    //Show the endorsement note before capturing
                    DialogUtility.showDialog(context,
                            null,
                            StringResource.CheckDeposit_EndorsementNote.getResourceValue(),
                            StringResource.Misc_Ok.getResourceValue(),
                            new EndorsementNoteClickListener(this));
                } else {
                    captureNextImage();
                }
                break;
            case R.id.CheckDeposit_DepositAccount:
                hideKeyboard();
                // Opens the account picker with the loaded accounts and this fragment.
                navigateTo(AccountSelectionFragment.newInstance(memberAccounts, this), true);
                break;
            case R.id.CheckDeposit_CheckImage_Sample:
                showCheckImagePreview();
                break;
            case R.id.CheckDeposit_DepositLimits_Container:
                showDepositLimits();
                break;
            case R.id.CheckDeposit_CheckImages_PreviewClose:
                hideImagePreview();
                break;
            default:
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.inflateOptionsMenu(menu, inflater, R.menu.menu_mobile_deposit);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.inflateLayout(inflater, container, R.layout.fragment_check_deposit);
    }

    // Called whenever an item in the options menu is selected.
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Deposit history and help are handled here; every other item goes to the base class.
        switch (menuItem.getItemId()) {

            case R.id.MobileDeposit_Menu_DepositHistory:
                navigateTo(CheckDepositHistoryFragment.newInstance(), true);
                return true;

            case R.id.MobileDeposit_Menu_Help:
                showHelp();
                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Uses the first path segment as the account identifier. Example: a URI with path "/S12"
     * yields "S12". An empty path makes get(0) throw, which is logged and returns null, so
     * setupView leaves no account selected.
     */
    private Account accountFromDeeplink(Uri uri){
        try {
            List<String> paths = uri.getPathSegments();
            return findAccountByIdentifier(paths.get(0));
        } catch (Exception e) {
            AppLogger.logError(e.getMessage());
            return null;
        }
    }

    /**
     * Searches shares, then householding shares, then cross-group accounts, and returns the first
     * case-insensitive identifier match, or null when none match. A null identifier matches
     * nothing because equalsIgnoreCase(null) is false. memberAccounts must be loaded, which
     * setupView checks before calling.
     */
    private Account findAccountByIdentifier(String identifier){
        for (Account acct: memberAccounts.getShares()){
            if (acct.getIdentifier().equalsIgnoreCase(identifier)){
                return acct;
            }
        }

        for (AccountHouseholding household: memberAccounts.getHouseholdingAccounts()){
            for (Account acct: household.getShares()){
                if (acct.getIdentifier().equalsIgnoreCase(identifier)){
                    return acct;
                }
            }
        }

        for (AccountCrossGroup group: memberAccounts.getCrossAccountGroups()){
            for (Account acct: group.getCrossAccounts()){
                if (acct.getIdentifier().equalsIgnoreCase(identifier)){
                    return acct;
                }
            }
        }

        return null;
    }

    private Intent buildCameraIntent(ProcessedCheckImage.CheckImageType type){
        Intent cameraIntent;

        // The RenbeDex camera type takes precedence over the vendor-based choice in
        // createCameraIntent.
        switch (config.getCameraType()) {
            case RenbeDex:
                cameraIntent = new Intent(activity, ActivityMobileDepositCameraRenbeDex.class);
                break;
            default:
                cameraIntent = createCameraIntent();
        }

        // The camera activity learns the side from "CheckImageType". The other three extras come
        // from the accepted enrollment reply and are null or 0 if that reply has not arrived.
        cameraIntent.putExtra("CheckImageType", type);
        cameraIntent.putExtra("VisionApiKey", visionApiKey);
        cameraIntent.putExtra("VisionApiUrl", visionUrl);
        cameraIntent.putExtra("VisionApiRearEndorsementDefault", rearEndorsementDefault);
        return cameraIntent;
    }

    /**
     * Gives the fragment a fresh CheckDeposit feature, which supplies the tag used for error
     * navigation, and stores the URI, possibly null, for setupView.
     */
    public static CheckCaptureScreen newInstance(Uri uri){
        CheckCaptureScreen fragment = new CheckCaptureScreen();
        fragment.feature = new CheckDeposit();
        Bundle args = new Bundle();
        args.putParcelable("DeeplinkURI", uri);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Public so the chosen account can be set from outside. It also updates selectedAccount, which
     * submitDeposit and sendDepositRequest read. With null only the label text changes.
     */
    public final void showAccount(Account account) {
        this.selectedAccount = account;

        String balance;
        TextView depositAccountLabel = (TextView) rootView.findViewById(R.id.CheckDeposit_DepositAccount_Label);
        if (this.selectedAccount != null) {
            depositAccountLabel.setText(StringResource.CheckDeposit_DepositAccount.getResourceValue());

            TextView depositAccountNickname = (TextView) rootView.findViewById(R.id.CheckDeposit_DepositAccount_Name);
            depositAccountNickname.setText(selectedAccount.getDescription());
            depositAccountNickname.setVisibility(View.VISIBLE);

            balance = selectedAccount.getBalance();
            // The balance row is shown only for a non-empty balance string.
            if (balance != null && !balance.isEmpty()) {
                rootView.findViewById(R.id.CheckDeposit_DepositAccount_Balance).setVisibility(View.VISIBLE);
                String balanceText = StringResource.Misc_Balance.getResourceValue(new String[]{AppUtils.formatCurrency(balance)});
                TextView depositAccountBalance = (TextView) rootView.findViewById(R.id.CheckDeposit_DepositAccount_Balance);
                depositAccountBalance.setText(balanceText);
            } else {
                rootView.findViewById(R.id.CheckDeposit_DepositAccount_Balance).setVisibility(View.GONE);
            }
        } else {
            depositAccountLabel.setText(StringResource.CheckDeposit_ChooseAccount.getResourceValue());
        }
    }

    /**
     * Records the requested side before launching so the result can be matched to it. Without
     * camera permission it requests the permission instead and launches nothing in this call.
     */
    private void startCamera(ProcessedCheckImage.CheckImageType type) {
        this.pendingImageType = type;
        if (Permissions.isGranted(activity, Permissions.PermissionType.Camera)) {
            startActivityForResult(buildCameraIntent(type), 1301);
        } else {
            Permissions.requestPermission(this, Permissions.PermissionType.Camera);
        }
    }

    /**
     * A null or empty main image shows a missing-image message and keeps both stored images.
     */
    private void handleCapturedImages(byte[] cameraImage, byte[] cameraColorImage) {
        if (cameraImage != null && cameraImage.length > 0) {
                if(pendingImageType == ProcessedCheckImage.CheckImageType.Front){
                    this.frontImage = cameraImage;
                    this.frontColorImage = cameraColorImage;
                    // After a normal front capture the user sees a processing notice and the back
                    // camera opens 1000 ms later through CaptureBackImageRunnable. Clearing the
                    // flag afterwards means later front captures chain again unless a front-only
                    // retake sets it.
                    if(!processingStarted) {
                        showNotice(StringResource.CheckDeposit_DepositCamera_ProcessingImage.getResourceValue());
                        new Handler().postDelayed(new CaptureBackImageRunnable(this), 1000);
                    }
                    processingStarted = false;
                } else if(pendingImageType == ProcessedCheckImage.CheckImageType.Back){
                    this.backImage = cameraImage;
                    this.backColorImage = cameraColorImage;
                }
                // Rerendered for either side; thumbnails appear only once both sides are stored.
                refreshCheckImages();
        } else {
            String message = StringResource.CheckDeposit_Error_MissingCheckImage.getResourceValue();
            DialogHelper.showMessage(message, activity);
        }
    }

    /**
     * Pops the current entry only when this screen is not the root.
     */
    private void removeFromBackStackEx(boolean root) {
        if (!root) navigateBack(false);
    }

    private void handleEnrollmentCheck(MobileDepositEnrollmentCheckReply reply) {
        // A back stack count of zero marks this screen as the root; that decides both whether the
        // entry is popped and the flag passed to navigateTo.
        boolean root = activity.getSupportFragmentManager().getBackStackEntryCount() == 0;

        // Parse the enrollment status reply.
        int EnrollmentStatus_Unknown = -1;
        int EnrollmentStatus_Accepted = 0;
        int EnrollmentStatus_InProgess = 1;
        int EnrollmentStatus_Denied = 2;
        int EnrollmentStatus_Error = 3;

        int enrollmentStatus = EnrollmentStatus_Unknown;
        // Status codes are mapped by string: "0" accepted, "1" denied, "2" error, "3" in progress.
        // Any other string stays unknown and is handled like a denial, showing the reply's status
        // HTML.
        switch (reply.EnrollmentStatus) {
            case "0":
                enrollmentStatus = EnrollmentStatus_Accepted;
                break;
            case "1":
                enrollmentStatus = EnrollmentStatus_Denied;
                break;
            case "2":
                enrollmentStatus = EnrollmentStatus_Error;
                break;
            case "3":
                enrollmentStatus = EnrollmentStatus_InProgess;
                break;
            default:
        }

        // Perform different actions based on the parsed EnrollmentStatus.
        if (enrollmentStatus == EnrollmentStatus_Accepted) {
            //Get the text fields from the enrollment check reply.
            if (amountInput != null) {
                // Keeps any amount typed before the accounts load, because the second setupView
                // pass writes the field from savedAmount through updateAmountField.
                savedAmount = amountInput.getText().toString();
            }
            depositLimit = reply.DepositLimit;
            reviewLimit = reply.DailyDepositReviewLimit;
            visionUrl = reply.VisionUrl;
            visionApiKey = reply.ApiKey;
            try {
                rearEndorsementDefault = Integer.parseInt(reply.RearEndorsementDefault);
            } catch (NumberFormatException e) {
                AppLogger.logError(e.getMessage());
            }
            // Accounts are requested only after the limits and camera values are stored, so
            // setupView's second pass sees them.
            loadAccounts();
        } else if (enrollmentStatus == EnrollmentStatus_Error) {
            removeFromBackStackEx(root);
            String message = StringResource.CommonError_VerifyEnrollment.getResourceValue();
            navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), message), !root);
        } else if (enrollmentStatus == EnrollmentStatus_Denied) {
            removeFromBackStackEx(root);
            navigateTo(DepositEnrollmentStatusFragment.newInstance(reply.EnrollmentStatusHTML), !root);
        } else if (enrollmentStatus == EnrollmentStatus_InProgess) {
            removeFromBackStackEx(root);
            navigateTo(MobileDepositDisclosureFragment.newInstance(reply.EnrollmentStatusHTML), !root);
        } else { //Failed to parse the enrollment status.
            removeFromBackStackEx(root);
            navigateTo(DepositEnrollmentStatusFragment.newInstance(reply.EnrollmentStatusHTML), !root);
        }
    }

    private void handleDepositReply(MobileDepositReply depositReply) {
        final String DEPOSIT_REPLY_RESULT_SUCCESS = "0";
        final String DEPOSIT_REPLY_RESULT_SUCCESS_IN_REVIEW = "4";

        final int DepositItemResult_Unknown = -1;
        final int DepositItemResult_InReview = 1;
        final int DepositItemResult_Success = 0;
        final int DepositItemResult_Declined = 2;
        final int DepositItemResult_Timeout = 3;
        final int DepositItemResult_Error = 4;

        String message;
        String result;

        // A missing reply, item reply or result shows the generic failure and returns before
        // parsing, so the later branches can dereference DepositItemReply.
        if((depositReply != null) && (depositReply.DepositItemReply != null) && (depositReply.DepositItemReply.Result != null)) {
            result = depositReply.DepositItemReply.Result;
        } else {
            result = StringResource.CheckDeposit_Error_UnableToDeposit.getResourceValue();
            DialogHelper.showConfirmation(activity, result);

            return;
        }
        int parsedDepositReplyResult = DepositItemResult_Unknown;
        // "0" success and "4" in review reset the screen; "1" to "3" and any unknown string fall
        // to the default branch.
        switch (result) {
            case DEPOSIT_REPLY_RESULT_SUCCESS: // "0"
                parsedDepositReplyResult = DepositItemResult_Success;
                break;
            case "1":
                parsedDepositReplyResult = DepositItemResult_Declined;
                break;
            case "2":
                parsedDepositReplyResult = DepositItemResult_Timeout;
                break;
            case "3":
                parsedDepositReplyResult = DepositItemResult_Error;
                break;
            case DEPOSIT_REPLY_RESULT_SUCCESS_IN_REVIEW: // "4"
                parsedDepositReplyResult = DepositItemResult_InReview;
                break;
            default:
        }

        switch (parsedDepositReplyResult) {
            case DepositItemResult_Success:
                if (depositReply.DepositItemReply.RecordID != null) {
                    message = StringResource.CheckDeposit_ReferenceIDConfirmation.getResourceValue(new String[]{depositReply.DepositItemReply.RecordID});
                } else {
                    message = StringResource.CheckDeposit_SubmittedSuccessfully.getResourceValue();
                }
                DialogHelper.showConfirmation(activity, message);
                // Stored only on full success, so the next screen preselects this account through
                // findAccountByIdentifier; a deposit held for review does not update it.
                AppPreferences.setCheckDepositAccount(context, selectedAccount.getIdentifier());
                // Runs after the dialog is shown; resetDeposit then navigates to a new instance.
                resetDeposit();
                break;
            case DepositItemResult_InReview:
                if (depositReply.DepositItemReply.RecordID != null) {
                    message = StringResource.CheckDeposit_HeldForReviewReferenceIDConfirmation.getResourceValue(new String[]{depositReply.DepositItemReply.RecordID});
                } else {
                    message = StringResource.CheckDeposit_HeldForReview.getResourceValue();
                }
                DialogHelper.showConfirmation(activity, message);
                resetDeposit();
                break;
            default:
                // Declined, timeout, error and unknown results show the server message or a
                // generic one, and leave the form filled so the user can retry.
                message = depositReply.DepositItemReply.Message;
                if (message == null || message.isEmpty()) {
                    message = StringResource.CheckDeposit_Error_UnableToDeposit.getResourceValue();
                }
                DialogHelper.showConfirmation(activity, message);
        }
    }

    //Called when the user hits "yes" on the AlertDialog during the Mobile Deposit submission process.
    private void sendDepositRequest(BigDecimal deposit_amount){
        Request request = new Request(AppConfig.webServiceUrl);
        request.RequestType = 13;

        request.MobileDepositRequest = new MobileDepositRequest();
        request.MobileDepositRequest.RequestType = 1;

        // Set the Suffix and HouseholdingAccountID before adding images.
        request.MobileDepositRequest.DepositItemRequest = new DepositItemRequest();
        request.MobileDepositRequest.DepositItemRequest.ToSuffix = selectedAccount.getSuffix();
        request.MobileDepositRequest.DepositItemRequest.ToAccountIndex = selectedAccount.getHouseholdingAccountId();
        // Each image is Base64-encoded only when present; a null array becomes a null field.
        request.MobileDepositRequest.DepositItemRequest.CheckFrontImage = (frontImage != null) ? Base64Codec.encode(frontImage) : null;
        request.MobileDepositRequest.DepositItemRequest.CheckFrontImageColor = (frontColorImage != null) ? Base64Codec.encode(frontColorImage) : null;
        request.MobileDepositRequest.DepositItemRequest.CheckBackImage = (backImage != null) ? Base64Codec.encode(backImage) : null;
        request.MobileDepositRequest.DepositItemRequest.CheckBackImageColor = (backColorImage != null) ? Base64Codec.encode(backColorImage) : null;
        request.MobileDepositRequest.DepositItemRequest.RearEndorsementTestResult = String.valueOf(rearEndorsementResult);
        // toPlainString avoids exponent notation; for example, an amount held as 1E+3 is sent as
        // "1000".
        request.MobileDepositRequest.DepositItemRequest.Amount = deposit_amount.toPlainString();
        MobileBankingConnector.getInstance(activity).getService().sendRequest(request, new DepositSubmitCallback());
    }

    /**
     * onStart shows a submitting notice, and both the success path and onFailure dismiss it.
     */
    private class DepositSubmitCallback extends ServiceCallback<Reply> {

        @Override
        public void onStart() {
            String message = StringResource.Misc_Submitting.getResourceValue();
            showNotice(message);
        }

        @Override
        public void onSuccess(Reply reply) {
            // An absent or empty reply array goes to onFailure(null), which navigates to the error
            // screen with the generic deposit failure text.
            if((reply.MobileDepositReply==null) || (reply.MobileDepositReply.length == 0) || (reply.MobileDepositReply[0] == null)){
                onFailure(null);
                return;
            }

            dismissProgress();

            //once we receive a reply we don't need to preserve selection.
            SessionState.savedSelection = null;
            SessionState.savedSelectionDetails = null;

            // Only the first element of the reply array is used.
            handleDepositReply(reply.MobileDepositReply[0]);
        }

        @Override
        public void onFailure(String description) {
            dismissProgress();

            if (description == null)
                description = StringResource.CheckDeposit_Error_UnableToDeposit.getResourceValue();
            navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), description),false);
        }
    }

    private class AccountsLoadCallback extends ServiceCallback<MemberAccounts> {
        @Override
        public void onSuccess(MemberAccounts accounts) {
            dismissProgress();
            // isAdded stops the callback from touching views after the fragment is detached. A
            // null body is treated as a failure with the no-accounts message.
            if (isAdded()) {
                if (accounts != null) {
                    memberAccounts = accounts;
                    setupView();
                } else {
                    onFailure(null);
                }
            }
        }

        @Override
        public void onFailure(String description) {
            dismissProgress();

            if(description == null) {
                description = StringResource.CommonError_NoAccountsSubtitle.getResourceValue();
            }
            navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), description),false);
        }

        @Override
        public void onStart() {
            // don't show any UI here, done in setupView()
        }
    }

    private class EnrollmentCheckCallback extends ServiceCallback<Reply> {
        @Override
        public void onSuccess(Reply reply) {
            if (isAdded()) {
                // Each link is checked in order, so a missing enrollment status reaches
                // onFailure(null) with the verify-enrollment message instead of the status switch.
                if (reply.MobileDepositReply == null
                        || reply.MobileDepositReply.length == 0
                        || reply.MobileDepositReply[0] == null
                        || reply.MobileDepositReply[0].EnrollmentCheckReply == null
                        || reply.MobileDepositReply[0].EnrollmentCheckReply.EnrollmentStatus == null) {
                    onFailure(null);
                } else {
                    handleEnrollmentCheck(reply.MobileDepositReply[0].EnrollmentCheckReply);
                }
            }
        }

        @Override
        public void onFailure(String description) {
            dismissProgress();

            if (description == null)
                description = StringResource.CommonError_VerifyEnrollment.getResourceValue();
            navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), description),false);
        }

        @Override
        public void onStart() {
            // don't show any UI here, done in setupView()
        }
    }
}
