/*
 * Runs the screen for creating a quick-access PIN, which the user enters twice and then enrolls.
 * refresh reads the AuthenticationAction and Destination arguments and starts
 * QuickAccessSetupRunnable on the UI thread. applyBackground builds a PIN form for each
 * QuickAccessPinSetupForm entry in the content array, then posts PinSetupRunnable. Each PIN passed
 * to onPinEntered advances a two-stage state held in firstPin and confirmPin. A mismatch resets
 * both stages, and a match calls QuickAccess.enroll, after which finishEnrollment leaves the
 * screen according to the Destination.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.QuickAccessPinSetupViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.Security.AppShield.AppShieldCommander;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccessPinSettings;
import com.dalvano.MobileBanking.Services.Models.AuthenticationAction;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNFragmentQuickAccessPinSetup
    extends BaseMobileBankingFragment
{
    /**
     * Null until the first PIN is entered. Together with confirmPin it records which stage the
     * entry is in.
     */
    private String firstPin;
    private String confirmPin;
    private Vibrator vibrator;

    private AuthenticationAction authenticationAction;
    private Destination destination;

    private ViewGroup headerContainer;
    private ViewGroup contentContainer;
    private ViewGroup footerContainer;
    QuickAccessPinSetupViewHolder pinViews;

    /**
     * Set only through the factories, and refreshed when enrollment finishes on the default
     * destination.
     */
    private BaseMobileBankingFragment parentFragment;

    /**
     * Used when the screen is opened from another fragment, which is refreshed after enrollment.
     * No AuthenticationAction is stored.
     */
    public static CNFragmentQuickAccessPinSetup createForParent(BaseMobileBankingFragment parentFragment) {
        return newInstance(parentFragment, null, Destination.QuickAccessSetup);
    }

    public static CNFragmentQuickAccessPinSetup newInstance(AuthenticationAction authenticationAction,
                                                            Destination destination) {
        return newInstance(null, authenticationAction, destination);
    }

    public static CNFragmentQuickAccessPinSetup newInstance(BaseMobileBankingFragment parentFragment,
                                                            AuthenticationAction authenticationAction,
                                                            Destination destination) {
        CNFragmentQuickAccessPinSetup fragment = new CNFragmentQuickAccessPinSetup();
        fragment.feature = new QuickAccessPinSettings();

        fragment.parentFragment = parentFragment;

        Bundle bundle = new Bundle();
        bundle.putParcelable("AuthenticationAction", authenticationAction);
        bundle.putSerializable("Destination", destination);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

        // The vibrator is fetched only on API level 23 and above. On older devices it stays null,
        // and resetPinEntry skips vibrating.
        if (Build.VERSION.SDK_INT >= 23) {
            vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_responsive_screen);
    }

    @Override
    public void bindViews() {
        headerContainer = (ViewGroup)rootView.findViewById(R.id.ResponsiveScreen_Header);
        contentContainer = (ViewGroup)rootView.findViewById(R.id.ResponsiveScreen_Content);
        footerContainer = (ViewGroup)rootView.findViewById(R.id.ResponsiveScreen_Footer);
    }

    @Override
    public void loadContent() { }

    @Override
    public final void refresh() {
        authenticationAction = getArguments().getParcelable("AuthenticationAction");
        destination = (Destination)getArguments().getSerializable("Destination");

        activity.runOnUiThread(new QuickAccessSetupRunnable(this));
    }

    public final void applyBackground() {
        try {
            // getJSONArray throws if content is missing or is not an array. The error is logged,
            // and PinSetupRunnable is still posted.
            JSONArray content = screenContent.getJSONArray("content");
            for (int i = 0; i < content.length(); i++) {
                JSONObject childContent = content.optJSONObject(i);
                TemplateType contentType = TemplateType.getEnum(childContent.optString("type"));
                switch (contentType) {
                    // Each matching entry builds its own form, so if several are present, pinViews
                    // refers to the last one added.
                    case QuickAccessPinSetupForm:
                        addPinForm(childContent);
                        break;

                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            AppLogger.logError(e.getMessage());
        }

        rootView.post(new PinSetupRunnable(this));
    }

    private void addPinForm(JSONObject form) {
        pinViews = new QuickAccessPinSetupViewHolder(context, contentContainer, false);
        pinViews.bind(activity, form);
        bindPinWatcher();

        // The secure keyboard is attached to the input before the form view is added to the
        // container.
        if (AppShieldCommander.isSecureKeyboardEnabled()) {
            AppShieldCommander.enableSecureKeyboard(pinViews.pinInput);
        }

        contentContainer.addView(pinViews.itemView);
    }

    private void bindPinWatcher() {
        // Pin watcher
        pinViews.pinInput.addTextChangedListener(new QuickAccessPinTextWatcher(this));
    }

    final void onPinEntered(final String pin) {
        // First stage: the PIN is stored, the input is cleared, and the prompts switch to the
        // confirm wording. All pinLength dots are reset to empty for the second entry.
        if (firstPin == null) {
            firstPin = pin;
            pinViews.pinInput.setText(null);
            pinViews.pinTitleView.setText(StringResource.QuickAccess_ConfirmPin.getResourceValue());
            pinViews.pinSubtitleView.setText(StringResource.QuickAccess_Enrollment_PinTipConfirm.getResourceValue());

            // Add empty circles for next pin input
            for (int i = 0; i < pinViews.pinLength; ++i) {
                ImageView dot = (ImageView)pinViews.pinDigitsLayout.getChildAt(i);
                dot.setImageBitmap(pinViews.emptyDotBitmap);
            }
        } else if (confirmPin == null) {
            confirmPin = pin;
            if (!confirmPin.equals(firstPin)) {
                resetPinEntry();
            } else {
                QuickAccess.enroll(activity, firstPin, new QuickAccessEnrollmentCallback(this));
            }
        }
    }

    final void resetPinEntry() {
        if (vibrator != null) {
            vibrator.vibrate(250);
        }

        // The shake animation and the vibration signal the mismatch, then both stages are cleared
        // and the create-PIN prompts are restored.
        pinViews.pinDigitsLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
        firstPin = null;
        confirmPin = null;
        pinViews.pinInput.setText(null);
        pinViews.pinTitleView.setText(StringResource.QuickAccess_CreatePin.getResourceValue());
        pinViews.pinSubtitleView.setText(StringResource.QuickAccess_Enrollment_PinTip.getResourceValue());
        pinViews.messageView.setText(StringResource.QuickAccess_Enrollment_Error_PinMismatch.getResourceValue());
    }

    final void finishEnrollment() {
        // A null destination is treated as QuickAccessSetup, which refreshes any parent fragment
        // and pops this screen.
        switch (destination == null ? Destination.QuickAccessSetup : destination) {
            default: {
                if (parentFragment != null) {
                    parentFragment.refresh();
                }
                popBack(false);
            } break;

            case NextLoginSteps: {
                // Pops this screen, marks the stored action as passed and shows the next login
                // steps for it. Only a factory given an AuthenticationAction makes this path
                // usable.
                popBack(true);
                authenticationAction.setDidPass(true);
                NextLoginStepsFragment nextLoginStepsFragment =
                    NextLoginStepsFragment.createForAction(authenticationAction);
                showFragment(nextLoginStepsFragment, false);
            } break;
        }
    }

    final void dismissAfterDelay() {
        // The focus task is posted 500 ms later on the current thread's looper, while progress is
        // hidden at once.
        new Handler().postDelayed(new PinSetupFocusTask(this), 500);
        activity.hideProgress();
    }

    protected enum Destination {
        QuickAccessSetup,
        NextLoginSteps
    }
}
