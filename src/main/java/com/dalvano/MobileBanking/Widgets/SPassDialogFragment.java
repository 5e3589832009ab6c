/*
 * Bottom-sheet dialog that asks the user to authenticate with a fingerprint through
 * FingerprintHelper. newInstance stores the helper and a callback. Identification starts in
 * onResume and is cancelled in onPause, so scanning runs only while the dialog is in the
 * foreground. Results arrive in SPassAuthCallback: success schedules a runnable 1.3 seconds later,
 * and a not-recognized result shows an error that resets after 1.6 seconds. Any other result
 * dismisses the dialog. On dismiss, the callback learns whether the dialog was cancelled, a flag
 * that onCancel sets.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.fingerprint.FingerprintHelper;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jhfcu.MobileBanking.R;

public class SPassDialogFragment extends BottomSheetDialogFragment
{
    // ---------------------------------------------------------------------------------------------
    // Private Properties
    // ---------------------------------------------------------------------------------------------

    private boolean cancelled;

    /**
     * Set by newInstance; when null, onDismiss reports nothing.
     */
    Callback callback;

    private TextView titleView;

    private TextView usernameView;

    private TextView usernameSubtitleView;

    TextView descriptionView;

    TextView statusView;

    ImageView icon;

    private Button cancelButton;

    /**
     * A single instance, so showError can remove a pending reset before posting it again.
     */
    private Runnable resetRunnable = new SPassFingerprintRunnable(this);

    /**
     * Null unless created through newInstance; onPause and onResume then skip scanning.
     */
    FingerprintHelper authManager;

    // ---------------------------------------------------------------------------------------------
    // Lifecycle Methods
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onCancel(DialogInterface dialog)
    {
        super.onCancel(dialog);

        // A cancelled dialog is dismissed afterwards, so onDismiss sees this flag and passes false
        // to the callback.
        this.cancelled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The retained instance keeps callback and authManager across configuration changes; they
        // are not stored in arguments and would otherwise be lost.
        setRetainInstance(true);

        // Material light dialog theme on API 21 and later, Holo light before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
        } else {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_Dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        if (this.callback != null) {
            // true means the dialog closed without being cancelled, for example through dismiss()
            // after an unhandled result code.
            this.callback.onDismissed(!this.cancelled);
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        if (authManager != null) {
            // Stops scanning whenever the fragment pauses; onResume starts a new identification
            // with a fresh callback.
            authManager.cancelIdentify();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Scanning starts only when the helper reports fingerprint authentication as available.
        if (authManager != null && authManager.isFingerprintAvailable())
        {
            authManager.startIdentify(new SPassAuthCallback());
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Private Methods
    // ---------------------------------------------------------------------------------------------

    private void scheduleReset()
    {
        // No runnable is posted once the fragment is no longer added.
        if (isAdded()) {
            // Runs SPassSuccessRunnable on the icon view after 1300 ms.
            icon.postDelayed(new SPassSuccessRunnable(this), 1300);
        }
    }

    class SPassAuthCallback extends FingerprintHelper.FingerprintCallback
    {
        @Override
        public void onIdentified(int errorCode)
        {
            // Results that arrive after the fragment was removed are ignored.
            if (SPassDialogFragment.this.isAdded()) {
                switch (errorCode) {
                    // Successful Authentication:
                    case 0: {
                        // Code 0 is handled as a successful match.
                        scheduleReset();

                        break;
                    }

                    // Failed Authentication:
                    case 12:
                    // Codes 12 and 16 show the not-recognized message and keep the dialog open.
                    case 16: {
                        showError(StringResource.QuickAccess_Fingerprint_Error_NotRecognized.getResourceValue());

                        break;
                    }

                    default: {
                        // Remove fragment
                        dismiss();

                        break;
                    }
                }
            }
        }
    }

    private void showError(CharSequence error)
    {
        if (isAdded()) {
            // Swaps the rationale for a warning-colored status message and the error icon.
            icon.setImageResource(R.drawable.ic_fp_biometric_error);

            descriptionView.setVisibility(View.GONE);
            descriptionView.setText(null);

            statusView.setVisibility(View.VISIBLE);
            statusView.setText(error);
            statusView.setTextColor(BrandingColors.getThemeWarningColor(getContext()));

            // Removing a pending reset first means repeated errors restart the 1.6 s timer instead
            // of queuing several resets.
            statusView.removeCallbacks(resetRunnable);
            statusView.postDelayed(resetRunnable, 1600);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Dialog Methods
    // ---------------------------------------------------------------------------------------------

    @Override
    public final BottomSheetDialog onCreateDialog(Bundle savedInstanceState)
    {
        // The fragment has no view yet while its dialog is created, so the layout is inflated
        // without being attached to a parent.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_fingerprint_auth, (ViewGroup) getView());

        // Back presses and outside taps can cancel the dialog, which sets the cancelled flag
        // through onCancel.
        setCancelable(true);

        // Title
        this.titleView = contentView.findViewById(R.id.fingerprint_title);
        this.titleView.setText(StringResource.QuickAccess_Title.getResourceValue());

        // Username
        this.usernameView = contentView.findViewById(R.id.fingerprint_username);
        // Name and subtitle come from stored preferences for the current context.
        this.usernameView.setText(AppPreferences.getDisplayName(getContext()));

        // Username Subtitle
        this.usernameSubtitleView = contentView.findViewById(R.id.fingerprint_username_subtitle);
        this.usernameSubtitleView.setText(AppPreferences.getDisplayNameSubtitle(getContext()));

        // Icon
        this.icon = contentView.findViewById(R.id.fingerprint_icon);


        // Description
        this.descriptionView = contentView.findViewById(R.id.fingerprint_description);
        this.descriptionView.setText(StringResource.QuickAccess_Fingerprint_Rationale.getResourceValue());

        // Status
        this.statusView = contentView.findViewById(R.id.fingerprint_status);

        // Dialog
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        // setContentView must come first: the content's parent container exists only after it, and
        // the next line makes that container's background transparent.
        dialog.setContentView(contentView);

        ((View) contentView.getParent()).setBackgroundColor(this.getResources().getColor(android.R.color.transparent));

        // Cancel Button
        this.cancelButton = contentView.findViewById(R.id.fingerprint_cancel);
        this.cancelButton.setText(StringResource.Misc_Cancel.getResourceValue());
        // The cancel button's listener gets both this fragment and the dialog.
        this.cancelButton.setOnClickListener(new BottomSheetCancelListener(this, dialog));

        return dialog;
    }

    // ---------------------------------------------------------------------------------------------
    // Public Methods
    // ---------------------------------------------------------------------------------------------

    public static SPassDialogFragment newInstance(Context context, Callback callback)
    {
        SPassDialogFragment dialog = new SPassDialogFragment();

        // The fragment is created with no arguments; these two fields live only on the instance,
        // which setRetainInstance keeps.
        dialog.authManager = FingerprintHelper.getInstance(context);
        dialog.callback = callback;

        return dialog;
    }

    // ---------------------------------------------------------------------------------------------
    // Nested Interface: Callback
    // ---------------------------------------------------------------------------------------------

    public interface Callback
    {
        /**
         * Receives true when the dialog closed without being cancelled.
         */
        void onDismissed(boolean notCancelled);

        void onSuccess();
    }
}
