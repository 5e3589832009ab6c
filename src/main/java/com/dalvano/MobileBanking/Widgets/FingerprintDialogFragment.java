/*
 * Presents fingerprint sign-in as a bottom sheet showing the display name, a rationale and a
 * cancel button. newInstance attaches a FingerprintHelper and a Callback. The fragment starts
 * authentication in onResume and cancels it in onPause, so the sensor listens only while the sheet
 * is in the foreground. FingerprintAuthCallback routes sensor results back: failures and help
 * messages show a temporary warning, errors also schedule a callback notice, and success schedules
 * dismissal.
 */
package com.dalvano.MobileBanking.Widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.FingerprintHelper;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppPreferences;

import org.jhfcu.MobileBanking.R;

@TargetApi(23)
public class FingerprintDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public interface Callback {
        void onDismissed(boolean isSuccessful);
        void onError();
        void onSuccess();
    }

    /**
     * Posted 1600 ms after each shown error. It is kept as one instance so a pending post can be
     * removed before a new one is posted, or on success.
     */
    private Runnable resetStatusRunnable = new ResetFingerprintRunnable(this);
    Callback callback;
    private FingerprintHelper fingerprintAuthenticator;

    private TextView titleView;
    private TextView usernameView;
    private TextView usernameSubtitleView;
    private Button cancelButton;
    ImageView iconView;
    TextView descriptionView;
    TextView statusView;

    /**
     * Set by onCancel and read in onDismiss and onAuthenticationError. Nothing here clears it, so
     * a cancel counts for the rest of this instance's life.
     */
    private boolean cancelled;

    @Override
    public void onCancel(final DialogInterface di) {
        super.onCancel(di);
        this.cancelled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance through configuration changes. The helper and callback are set only
        // by newInstance and are not stored in arguments, so a recreated fragment would lack them.
        setRetainInstance(true);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public void onDismiss(final DialogInterface di) {
        if (this.callback != null) {
            // Reports success as !cancelled, so any dismissal not preceded by onCancel counts as
            // successful.
            this.callback.onDismissed(!this.cancelled);
        }
        super.onDismiss(di);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.fingerprintAuthenticator != null) {
            this.fingerprintAuthenticator.cancelAuthentication();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.fingerprintAuthenticator != null) {
            this.fingerprintAuthenticator.authenticate(new FingerprintAuthCallback());
        }
    }

    private void scheduleSuccessDismiss() {
        // Drops any pending error reset so the status is not changed during the one-second wait
        // before DismissOnSuccessRunnable runs.
        statusView.removeCallbacks(this.resetStatusRunnable);
        iconView.postDelayed(new DismissOnSuccessRunnable(this), 1000);
    }

    @Override
    public final com.google.android.material.bottomsheet.BottomSheetDialog onCreateDialog(Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_fingerprint_auth,
                (ViewGroup) getView());

        this.setCancelable(true);

        titleView = (TextView)view.findViewById(R.id.fingerprint_title);
        titleView.setText(StringResource.QuickAccess_Title.getResourceValue());
        usernameView = (TextView)view.findViewById(R.id.fingerprint_username);
        usernameView.setText(AppPreferences.getDisplayName(getContext()));
        usernameSubtitleView = (TextView)view.findViewById(R.id.fingerprint_username_subtitle);
        usernameSubtitleView.setText(AppPreferences.getDisplayNameSubtitle(getContext()));
        iconView = (ImageView) view.findViewById(R.id.fingerprint_icon);
        descriptionView = (TextView) view.findViewById(R.id.fingerprint_description);
        descriptionView.setText(StringResource.QuickAccess_Fingerprint_Rationale.getResourceValue());
        statusView = (TextView) view.findViewById(R.id.fingerprint_status);

        com.google.android.material.bottomsheet.BottomSheetDialog dialog =
                new com.google.android.material.bottomsheet.BottomSheetDialog(getActivity());

        dialog.setContentView(view);

        View parent = (View) view.getParent();
        // Clears the background of the container the bottom sheet placed the layout in.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        this.cancelButton = (Button) view.findViewById(R.id.fingerprint_cancel);
        this.cancelButton.setText(StringResource.Misc_Cancel.getResourceValue());
        this.cancelButton.setOnClickListener(
                new CancelDialogClickListener(this, dialog));
        return dialog;

    }

    public static FingerprintDialogFragment
    newInstance(final Context context, final FingerprintDialogFragment.Callback callback) {

        FingerprintDialogFragment fragment = new FingerprintDialogFragment();
        // Assigned directly rather than through arguments; setRetainInstance in onCreate is what
        // keeps these fields.
        fragment.fingerprintAuthenticator = FingerprintHelper.getInstance(context);
        fragment.callback = callback;
        return fragment;

    }

    private void showError(final CharSequence error) {
        // Authentication callbacks can arrive after the fragment is detached; isAdded skips view
        // and resource access in that case.
        if (isAdded()) {
            this.iconView.setImageResource(R.drawable.ic_fp_biometric_error);
            this.descriptionView.setVisibility(View.GONE);
            this.descriptionView.setText(null);
            this.statusView.setVisibility(View.VISIBLE);
            this.statusView.setText(error);
            this.statusView.setTextColor(BrandingColors.getThemeWarningColor(getContext()));
            // Removing before posting restarts the 1600 ms timer, so each error in a rapid series
            // keeps its message for the full time.
            this.statusView.removeCallbacks(this.resetStatusRunnable);
            this.statusView.postDelayed(this.resetStatusRunnable, 1600);
        }
    }

    class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

        final FingerprintDialogFragment fragment = FingerprintDialogFragment.this;

        private FingerprintAuthCallback() {
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            // Errors that arrive after the user cancelled are ignored. Otherwise the message
            // shows, and NotifyCallbackRunnable follows after the same 1600 ms as the status
            // reset.
            if (!cancelled) {
                FingerprintDialogFragment.this.showError(errString);
                iconView.postDelayed(new NotifyCallbackRunnable(this), 1600);
            }
        }

        @Override
        public void onAuthenticationFailed() {
            // A fingerprint that was read but not matched only shows a warning and does not end
            // the dialog.
            FingerprintDialogFragment.this.showError(
                    StringResource.QuickAccess_Fingerprint_Error_NotRecognized.getResourceValue());
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            FingerprintDialogFragment.this.showError(helpString);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            FingerprintDialogFragment.this.scheduleSuccessDismiss();
        }

    }

}
