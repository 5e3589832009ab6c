/*
 * Shows the user's quick-balance accounts in a list, with a header for the retrieval time, refresh
 * and settings. On creation it picks one of three paths. Balances from the arguments or session
 * are displayed at once. If the user is enrolled, the accounts are requested. Otherwise the
 * device's stored quick-access token is first checked by the server, and only a successful check
 * leads to the accounts request. Results pass through SessionState.quickBalances, which this
 * fragment both reads and overwrites. Failures replace the list with a generic message, and the
 * host's Callback is told that loading has ended.
 */
package com.dalvano.MobileBanking;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvano.MobileBanking.Adapters.QuickBalanceAdapter;
import com.dalvano.MobileBanking.Animators.FadeInAnimator;
import com.dalvano.MobileBanking.Animators.FadeOutAnimator;
import com.dalvano.MobileBanking.Animators.RotateAnimator;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.AuthenticationMethod;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.MethodType;
import com.dalvano.MobileBanking.Services.Models.AuthenticationMethodCheck;
import com.dalvano.MobileBanking.Services.Models.QuickBalanceAccount;
import com.dalvano.MobileBanking.Services.Models.QuickBalances;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.util.Iterator;

import org.jhfcu.MobileBanking.R;

public class FragmentQuickBalances extends Fragment implements View.OnClickListener
{
    /**
     * Set in onCreateView; showMessage, showLoading and populateAccounts all look views up through
     * it, so none of them may run before the view is created.
     */
    private View rootView;
    /**
     * Inflated and added as a list header only on the first populateAccounts; later calls reuse it
     * so the header is never added twice.
     */
    private View headerView;
    /**
     * Null until accounts are first displayed; AuthCheckCallback uses this to choose between the
     * full loading overlay and the header's refresh animation.
     */
    private QuickBalanceAdapter accountsAdapter;
    /**
     * Assigned only by newInstance and may be null, so every use is guarded.
     */
    Callback callback;
    /**
     * Both refresh views are found in populateAccounts; until then they are null and the refresh
     * animation methods return without doing anything.
     */
    ImageView refreshIcon;
    ProgressBar refreshProgress;
    /**
     * Cast in onActivityCreated, so the host must be an ActivityMobileBanking or the cast throws
     * ClassCastException.
     */
    ActivityMobileBanking activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View layoutView = inflater.inflate(R.layout.fragment_quickbalances, container, false);
        // Kept for later view lookups; attachToRoot is false because the fragment manager adds the
        // view to the container itself.
        rootView = layoutView;
        return layoutView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        activity = (ActivityMobileBanking)getActivity();

        // Get the parcelable object from the arguments (if it exists).
        Bundle arguments = getArguments();
        // Arguments from newInstance replace the session copy, even with null when newInstance was
        // given null, which sends control to the enrolled or token branch below.
        if (arguments != null)
        {
            SessionState.quickBalances = (QuickBalances)arguments.getParcelable("QuickBalances");
        }

        // Balances already in hand are shown without any network call, and the host is told at
        // once that loading has finished.
        if (SessionState.quickBalances != null)
        {
            hideProgress();

            populateAccounts(SessionState.quickBalances);

            if (callback != null)
            {
                callback.onLoadFinished();
            }
        }
        else if (SessionState.quickBalancesEnrolled)
        {
            // Load all user accounts.
            showLoading();
            loadAccounts();
        }
        else
        {
            // Not enrolled: the server must accept the device's token before accounts are
            // requested.
            checkDeviceAccess();
        }
    }

    @Override
    public final void onClick(View view)
    {
        int id = view.getId();
        // The refresh row re-runs the token check, the settings row turns quick balances off, and
        // clicks on any other view are ignored.
        if (id != R.id.QuickBalances_DateTimeRefresh)
        {
            if (id == R.id.QuickBalances_Settings)
            {
                openSettings();
            }
        }
        else
        {
            refresh();
        }
    }

    final void hideProgress()
    {
        // A null message means hide the overlay without touching the list or the refresh
        // animation.
        showMessage(null);
    }

    final void showMessage(String message)
    {
        // An error message stops the refresh spin, hides the spinner, shows the text, and empties
        // the list so stale balances don't stay on screen behind it.
        if (message != null)
        {
            stopRefreshAnimation();

            rootView.findViewById(R.id.QuickBalances_Progress).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.QuickBalances_ProgressBar).setVisibility(View.GONE);

            TextView label = rootView.findViewById(R.id.QuickBalances_ProgressLabel);
            // Each sentence gets its own line: "Unable to load. Try later." becomes "Unable to
            // load.\nTry later."
            message = message.replace(". ", ".\n");
            label.setText(message);

            // Null before the first successful population, so there may be no list to clear.
            if (accountsAdapter != null)
            {
                accountsAdapter.clear();
                accountsAdapter.notifyDataSetChanged();
            }
        }
        else
        {
            rootView.findViewById(R.id.QuickBalances_Progress).setVisibility(View.GONE);
        }
    }

    private void checkDeviceAccess()
    {
        // The token is fetched asynchronously; SecretCallback holds this fragment for the result.
        AppPreferences.fetchQuickAccessAuthToken(activity, new SecretCallback(this));
    }

    /**
     * Package-private so helpers in the same package can call it. Describes the device by name,
     * screen-size code and stored identifier, together with the token, and posts this as a
     * token-type method. AuthCheckCallback handles the reply.
     */
    void checkAuthentication(String token)
    {
        AuthenticationMethod authenticationMethod = new AuthenticationMethod();
        authenticationMethod.setMethodType(MethodType.Token.toString());
        authenticationMethod.setToken(token);
        authenticationMethod.setDeviceNickname(AppUtils.getDeviceName());
        authenticationMethod.setDeviceSize(AppUtils.getScreenSizeCode(activity));
        authenticationMethod.setDeviceIdentifier(AppPreferences.getDeviceGuid(activity));

        final String URL_POST_CHECK_AUTHENTICATION_METHOD = activity.getString(R.string.WebApi_PostCheckAuthenticationMethod);

        // The response is parsed as AuthenticationMethodCheck; only a successful check goes on to
        // loadAccounts.
        MobileBankingConnector.getInstance(activity).getService().post(
                activity,
                URL_POST_CHECK_AUTHENTICATION_METHOD,
                AuthenticationMethodCheck.class,
                authenticationMethod,
                new AuthCheckCallback());
    }

    private void loadAccounts()
    {
        final String URL_GET_QUICKBALANCES = activity.getString(R.string.WebApi_GetQuickBalanceAccounts);

        // Parsed as QuickBalances and handled by AccountsCallback, which also keeps the loading
        // screen up for a minimum time.
        MobileBankingConnector.getInstance(activity).getService().get(
                activity,
                URL_GET_QUICKBALANCES,
                QuickBalances.class,
                new AccountsCallback());
    }

    private void showLoading()
    {
        ProgressBar progressBar = rootView.findViewById(R.id.QuickBalances_ProgressBar);
        // The spinner is tinted white to match the white label set below.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        TextView progressLabel = rootView.findViewById(R.id.QuickBalances_ProgressLabel);
        progressLabel.setText(StringResource.QuickBalance_Loading.getResourceValue());
        progressLabel.setTextColor(Color.WHITE);

        rootView.findViewById(R.id.QuickBalances_Progress).setVisibility(View.VISIBLE);
    }

    private void openSettings()
    {
        // The enrolled flag is cleared before the activity is asked to show quick balances again.
        AppPreferences.setQuickBalanceEnrolled(activity, false);
        activity.showQuickBalances();

        // If the session's quick-balance fragment is the preferences screen, it is only marked
        // unenrolled. Otherwise the server is asked to delete all stored quick-balance
        // preferences.
        if (SessionState.quickBalancesFragment instanceof QuickBalancePreferencesFragment2)
        {
            ((QuickBalancePreferencesFragment2)SessionState.quickBalancesFragment).setEnrolled(false);
        }
        else
        {
            final String URL_POST_DELETE_ALL_QUICK_BALANCE_PREFERENCES = this.getString(R.string.WebApi_PostDeleteAllQuickBalancePreferences);

            // No callback is passed, so nothing here reacts to the response.
            MobileBankingConnector.getInstance(activity).getService().post(
                    activity,
                    URL_POST_DELETE_ALL_QUICK_BALANCE_PREFERENCES,
                    Integer.class);
        }
    }

    private void refresh()
    {
        // The spin starts before the token check so it runs during the request; showMessage stops
        // it if the request fails.
        startRefreshAnimation();
        checkDeviceAccess();
    }

    private void startRefreshAnimation()
    {
        // Both views exist only after populateAccounts, so a refresh before that is a no-op.
        if (refreshIcon == null || refreshProgress == null)
        {
            return;
        }

        RotateAnimator rotate = new RotateAnimator();
        FadeOutAnimator fadeOut = new FadeOutAnimator();
        fadeOut.setEndListener(new QuickBalancesAnimationListener(this));
        // The icon turns 0 to 270 degrees. The fade-out created above is handed to the rotation's
        // end listener, so it is not started here.
        rotate.setDegrees(0.0F, 270.0F);
        rotate.setEndListener(new QuickBalancesFadeOutAnimationListener(this, fadeOut));
        Animation rotateAnimation = rotate.createAnimation(activity);
        refreshIcon.startAnimation(rotateAnimation);

        // While the icon rotates, the small progress bar fades in at the same spot.
        FadeInAnimator fadeIn = new FadeInAnimator();
        fadeIn.setEndListener(new QuickBalancesProgressAnimationListener(this));
        Animation fadeInAnimation = fadeIn.createAnimation(activity);
        refreshProgress.startAnimation(fadeInAnimation);
    }

    private void stopRefreshAnimation()
    {
        // Same guard as startRefreshAnimation: without the header views there is nothing to
        // animate.
        if (refreshIcon == null || refreshProgress == null)
        {
            return;
        }

        // Mirrors startRefreshAnimation: the progress bar fades out while the refresh icon fades
        // back in.
        FadeOutAnimator fadeOut = new FadeOutAnimator();
        fadeOut.setEndListener(new FadeOutEndListener(this));
        Animation fadeOutAnimation = fadeOut.createAnimation(activity);
        refreshProgress.startAnimation(fadeOutAnimation);

        FadeInAnimator fadeIn = new FadeInAnimator();
        fadeIn.setEndListener(new QuickBalancesAnimationEndListener(this));
        Animation fadeInAnimation = fadeIn.createAnimation(activity);
        refreshIcon.startAnimation(fadeInAnimation);
    }

    public static FragmentQuickBalances newInstance(QuickBalances quickBalances, Callback callback)
    {
        FragmentQuickBalances newObj = new FragmentQuickBalances();
        // The callback is held only in the field, not in the arguments bundle. A fragment rebuilt
        // by the framework from its arguments therefore has a null callback, which the null checks
        // permit.
        newObj.callback = callback;

        Bundle arguments = new Bundle();
        arguments.putParcelable("QuickBalances", quickBalances);
        newObj.setArguments(arguments);

        return newObj;
    }

    void populateAccounts(QuickBalances quickBalances)
    {
        // Stored in the session before disabled accounts are filtered out.
        SessionState.quickBalances = quickBalances;

        // Remove disabled accounts.
        Iterator<QuickBalanceAccount> i = quickBalances.getAccounts().iterator();
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // list.
        while (i.hasNext())
        {
            QuickBalanceAccount account = i.next();
            if (!account.isEnabled())
            {
                i.remove();
            }
        }

        // If every account was disabled (three accounts, all disabled, leaves a size of 0),
        // control goes back to the activity and the header and adapter are left as they were.
        if (quickBalances.getAccounts().size() <= 0)
        {
            activity.showQuickBalances();
            return;
        }

        ListView list = rootView.findViewById(R.id.QuickBalances);

        if (headerView == null)
        {
            LayoutInflater inflater = activity.getLayoutInflater();
            // Inflated with no parent because addHeaderView supplies the list's own layout params.
            headerView = inflater.inflate(R.layout.fragment_quickbalances_list_header, null);

            list.addHeaderView(headerView);
        }

        TextView retrievalDate = headerView.findViewById(R.id.QuickBalances_RetrievalDate);
        retrievalDate.setText(quickBalances.getRetrievalDate());

        TextView retrievalTime = headerView.findViewById(R.id.QuickBalances_RetrievalTime);
        // The retrieval time is passed as the format argument of the "as of" string.
        retrievalTime.setText(StringResource.QuickBalance_AsOfTime.getResourceValue(new String[]{quickBalances.getRetrievalTime()}));

        headerView.findViewById(R.id.QuickBalances_HeaderDivider).setBackgroundColor(Color.WHITE);
        headerView.findViewById(R.id.QuickBalances_Settings).setOnClickListener(this);

        TextView settingsTitle = headerView.findViewById(R.id.QuickBalances_SettingsTitle);
        settingsTitle.setText(StringResource.QuickBalance_Title.getResourceValue());

        TextView settingsDescription = headerView.findViewById(R.id.QuickBalances_SettingsDescription);
        settingsDescription.setText(StringResource.QuickBalance_DisableDescription.getResourceValue());

        CheckBox settingsToggle = headerView.findViewById(R.id.QuickBalances_SettingsToggle);
        // The toggle is display-only and always checked; clicks are taken by the settings row,
        // which calls openSettings.
        settingsToggle.setClickable(false);
        settingsToggle.setFocusable(false);
        settingsToggle.setChecked(true);

        headerView.findViewById(R.id.QuickBalances_DateTimeRefresh).setOnClickListener(this);
        // Assigning these here is what lets the refresh animation methods run from now on.
        refreshProgress = headerView.findViewById(R.id.QuickBalances_RefreshProgress);
        refreshIcon = headerView.findViewById(R.id.QuickBalances_RefreshIcon);
        refreshProgress.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        refreshIcon.setImageBitmap(ImageUtils.getTintedBitmap(activity, R.drawable.ic_action_refresh, Color.WHITE));
        refreshIcon.invalidate();

        // Bring the refresh icon back if it is still hidden.
        if (refreshIcon != null && refreshIcon.getVisibility() == View.INVISIBLE)
        {
            stopRefreshAnimation();
        }

        // Display account balances for the user.
        // Create the new account adapter.
        accountsAdapter = new QuickBalanceAdapter(activity, quickBalances.getAccounts());
        // Attach the adapter to the view.
        list.setAdapter(accountsAdapter);

        // Show Accounts Screen.
        activity.hideProgress();
    }

    /**
     * Delays a successful result so the loading screen stays up at least timeoutMillis after
     * onStart.
     */
    class AccountsCallback extends ServiceCallback<QuickBalances>
    {
        final FragmentQuickBalances fragment = FragmentQuickBalances.this;
        private long timeoutMillis = 2000; // Minimum time to show loading screen.
        /**
         * Set in onStart; a result that arrives without onStart having run gives a large duration,
         * and the delay is clamped to 0.
         */
        private long requestStartMillis;

        private AccountsCallback()
        {
        }

        @Override
        public void onStart()
        {
            requestStartMillis = System.currentTimeMillis();
        }

        @Override
        public void onSuccess(QuickBalances quickBalances)
        {
            if (quickBalances != null)
            {
                long requestEndMillis = System.currentTimeMillis();
                long requestDurationMillis = requestEndMillis - requestStartMillis;
                // A request that takes 500 ms leaves 1500 ms of delay; one that takes 3000 ms
                // gives -1000, which max raises to 0.
                long remainingMillis = timeoutMillis - requestDurationMillis;
                long safeMillis = Math.max(0, remainingMillis);

                // The no-argument Handler binds to the calling thread's Looper, so the task is
                // posted to the thread that delivered onSuccess.
                Handler handler = new Handler();
                handler.postDelayed(new QuickBalancesRefreshTask(this, quickBalances), safeMillis);
            }
            else
            {
                // An empty response body is treated the same as a failed request.
                onFailure(null);
            }
        }

        @Override
        public void onFailure(final String message)
        {
            // Ensures an object exists so the attempt time can be stamped even though no accounts
            // arrived.
            if (SessionState.quickBalances == null)
            {
                SessionState.quickBalances = new QuickBalances();
            }

            long currentTimeMillis = System.currentTimeMillis();
            SessionState.quickBalances.setRetrievalDateTimeMillis(currentTimeMillis);

            String errorMessage = StringResource.QuickBalance_Error_RetrievingAccountsMessage.getResourceValue();

            showMessage(errorMessage);

            if (callback != null)
            {
                callback.onLoadFinished();
            }
        }
    }

    private class AuthCheckCallback extends ServiceCallback<AuthenticationMethodCheck>
    {
        @Override
        public void onStart()
        {
            // Show the loading indicator if accounts haven't been displayed.
            if (accountsAdapter == null)
            {
                // With accounts already listed, the header's refresh animation shows progress
                // instead of the overlay.
                showLoading();
            }
        }

        @Override
        public void onSuccess(AuthenticationMethodCheck authenticationMethodCheck)
        {
            // Ensure a valid response is received.
            if (authenticationMethodCheck != null && authenticationMethodCheck.isSuccess())
            {
                // The second request starts only after the token is accepted; its outcome is
                // handled by AccountsCallback.
                loadAccounts();
            }
            else
            {
                // A null response and a response whose isSuccess is false both end up on the
                // failure path.
                onFailure(null);
            }
        }

        @Override
        public void onFailure(final String message)
        {
            // The server message is ignored in favour of generic text. The host is notified so it
            // is not left waiting.
            String errorMessage = StringResource.QuickBalance_Error_RetrievingAccountsMessage.getResourceValue();
            showMessage(errorMessage);

            if (callback != null)
            {
                callback.onLoadFinished();
            }
        }
    }

    /**
     * Implemented by the host. It is called after balances already in hand are shown and after
     * either request fails.
     */
    public interface Callback
    {
        void onLoadFinished();
    }
}
