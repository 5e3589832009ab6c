package com.dalvano.MobileBanking.Widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalvano.MobileBanking.AboutUsHelpFragment;
import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ApplicationMobileBanking;
import com.dalvano.MobileBanking.ErrorHandlerFragment;
import com.dalvano.MobileBanking.BaseMobileBankingFragment;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.RenbeDex.RenbeDexUtilities;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.ToolbarThemer;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.JsonRequester;
import com.dalvano.MobileBanking.Utilities.Permissions;

import java.util.List;

import org.jhfcu.MobileBanking.R;

/**
 * Base for content fragments. onActivityCreated fills context, activity, app, arguments and the
 * title, so these fields are null before it runs.
 */
public abstract class BaseFragment extends Fragment implements JsonRequester.IJsonRequestListener {
    public Feature feature;
    public Context context;
    public ActivityMobileBanking activity;
    public Bundle arguments;
    public View rootView;

    protected ApplicationMobileBanking app;
    protected boolean addToBackStack;
    protected JsonRequester requester;

    private String title;
    private Toast toast;
    private boolean menuInvalidated;

    /**
     * attachToRoot is false, so the fragment manager adds the view to the container. The view is
     * also kept in rootView.
     */
    public View inflateLayout(LayoutInflater inflater, ViewGroup container, int layoutResId) {
        rootView = inflater.inflate(layoutResId, container, false);

        return rootView;
    }

    /**
     * Sets the current fragment's title.
     *
     * @param newTitle The title to set.
     */
    public final void setActionBarTitle(String newTitle) {
        if (activity != null && newTitle != null) {
            activity.updateTitle(newTitle);
        }
    }

    /**
     * activity is null until onActivityCreated has run, so an earlier call throws a
     * NullPointerException.
     */
    public final void dismissProgress() {
        activity.hideProgress();
    }

    public void hideKeyboard() {
        DialogHelper.hideKeyboard(activity, activity.getWindow().getDecorView().getWindowToken());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Always clear the options menu initially, child views can decide to add options later.
        this.setHasOptionsMenu(false);

        // Set up some variables that are global.
        this.context = this.getContext();
        // Every host activity must be an ActivityMobileBanking; any other host throws a
        // ClassCastException here.
        this.activity = (ActivityMobileBanking) this.getActivity();
        this.app = (ApplicationMobileBanking) this.activity.getApplication();

        // Hide the keyboard, just in case it's open.
        this.hideKeyboard();

        // Hydrate our arguments bundle.
        this.arguments = this.getArguments() != null ? this.getArguments() : new Bundle();
        // A missing key reads as false, so a fragment is kept off the back stack unless its
        // arguments ask for it.
        this.addToBackStack = this.arguments.getBoolean("AddToBackStack");

        // If the view is initialized by a Feature, then try to retrieve
        // any title from the feature prop instead of from the locally-set title.
        if (this.title == null && this.feature != null) {
            // Only reached when no title was set before this point. An empty feature title leaves
            // the title null.
            String featureTitle = this.feature.getFeatureTitle();

            if (featureTitle != null && !featureTitle.isEmpty()) {
                this.title = featureTitle;
            }
        }

        // Set the action bar title.
        this.activity.updateTitle(this.title);

        // Updates the shared `currentFragment` reference.
        SessionState.currentFragment = this;

        // Now that the current shared fragment reference has been updated,
        // call a general update of the main activity.
        this.activity.refreshActionBar();

        // Lastly, get an instance of the JSON requester.
        this.requester = JsonRequester.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retained across configuration changes, so activity and context keep their old values
        // until onActivityCreated runs again.
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses must override onCreateView and inflate their own view, for example through
        // inflateLayout. This base version always throws.
        throw new UnsupportedOperationException("Please call onCreateView(oInflater, oContainer, savedInstanceState, iLayoutResId, iTitleStringResId)");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Help is handled here for every subclass and is always pushed onto the back stack.
            // This requires the help fragment to carry a feature, because navigateTo throws
            // without one.
            case R.id.Menu_Help:
                this.navigateTo(AboutUsHelpFragment.newInstance(), true);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Reset so that the next options menu inflation invalidates the menu again.
        this.menuInvalidated = false;

        // Detach ourselves from the JSON requester while this view is paused.
        this.requester.detach();
    }

    /**
     * Handles the result and relays this event to any child/nested fragments.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Pass the result(s) to ourselves.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Retrieve a list of the child fragments.
        List<Fragment> childFragments = this.getChildFragmentManager().getFragments();

        // Pass the result(s) to any child fragments also.
        if (childFragments != null) {
            // Each child gets the same request code and results, so each child must filter on
            // requestCode itself.
            for (Fragment fragment : childFragments) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Safety check in case the variable somehow isn't set.
        if (this.requester == null) {
            // The requester is normally set in onActivityCreated.
            this.requester = JsonRequester.getInstance();
        }

        // Attach ourselves to the JSON requester, we should always do this during onResume().
        this.requester.attach(this.activity);

        // Show logout, just in case it's hidden.
        this.activity.showLogoutButton();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Inflates an options menu.
     *
     * @param menu       The menu to inflate the view into.
     * @param inflater   An inflater.
     * @param menuLayout The layout to inflate for the menu.
     */
    public void inflateOptionsMenu(Menu menu, MenuInflater inflater, int menuLayout) {
        super.onCreateOptionsMenu(menu, inflater);

        // First clear the menu, just in case something is left over from the previous fragment.
        menu.clear();

        // Inflate the menu.
        inflater.inflate(menuLayout, menu);

        // Apply the toolbar theme to the activity.
        ToolbarThemer.getInstance().applyTheme(this.activity);

        // When this is called from onCreateOptionsMenu, invalidating rebuilds the menu and
        // re-enters this method. The flag limits that to once per resume, and onPause clears it.
        if (!this.menuInvalidated) {
            this.menuInvalidated = true;
            this.activity.invalidateOptionsMenu();
        }
    }

    /**
     * Final so that the timeout check always runs. Subclasses hook in through onReplyReceived.
     */
    @Override
    public final void onReply(Reply reply) {
        if (reply != null) {
            if (reply.Status == 2) {
                activity.logoutWithMessage(StringResource.CommonError_SessionTimedOut.getResourceValue());
            }
        }

        // Runs for every reply, including null and timed-out ones, so overrides must handle both.
        onReplyReceived(reply);
    }

    /**
     * Intended to be overridden in child classes when fragments receive JSON replies from submissions.
     *
     * @param resource The reply that was received.
     */
    public void onReplyReceived(Reply resource){}

    /**
     * Displays the activity's progress indicator. The message is not used.
     *
     * @param messageResId The resource ID of the message.
     */
    public final void showNotice(int messageResId) {
        this.activity.showProgress();
    }

    /**
     * Displays the activity's progress indicator. The message is not used.
     *
     * @param message The message.
     */
    public final void showNotice(String message) {
        this.activity.showProgress();
    }

    /**
     * Displays a toast popup notification.
     *
     * @param message  The message to display.
     * @param duration The length of time to display the notification.
     */
    public final void showToast(String message, int duration) {
        // Cancelling the previous toast makes rapid calls replace the message instead of queueing
        // behind it.
        if (this.toast != null) {
            this.toast.cancel();
        }

        this.toast = Toast.makeText(this.activity, message, duration);
        this.toast.show();
    }

    /**
     * Same as navigateTo(fragment, addToStack).
     */
    public final void showFragment(Fragment fragment, boolean addToStack) {
        navigateTo(fragment, addToStack);
    }

    /**
     * Rebuilds the options menu, so it matches the data the screen now shows.
     */
    public void refresh() {
        this.menuInvalidated = false;
        if (this.activity != null) {
            this.activity.invalidateOptionsMenu();
        }
    }

    /**
     * Navigates and launches the specified {@link Fragment} with the feature
     * taken from the fragment, if it has one.
     *
     * @param fragment   The fragment to navigate to.
     * @param addToStack Whether the transaction is added to the back-stack.
     */
    public final void navigateTo(Fragment fragment, boolean addToStack) {
        // The feature comes from BaseFragment.feature or FeatureFragment.getFeature(). Any other
        // fragment type passes null, which throws in the overload below.
        Feature feature;

        if (fragment instanceof BaseFragment) {
            feature = ((BaseFragment) fragment).feature;
            this.navigateTo(fragment, feature, addToStack);
        } else if (fragment instanceof BaseMobileBankingFragment) {
            feature = ((BaseMobileBankingFragment) fragment).getFeature();
            this.navigateTo(fragment, feature, addToStack);
        } else {
            this.navigateTo(fragment, null, addToStack);
        }
    }

    /**
     * Navigates and launches the specified {@link Fragment} with the given
     * {@link Feature} constant.
     *
     * @param fragment       The fragment to navigate to.
     * @param displayFeature The feature to display.
     * @param addToStack     Whether the transaction is added to the back-stack.
     */
    public final void navigateTo(Fragment fragment, Feature displayFeature, boolean addToStack) {
        // When this fragment is not added, the call does nothing, and the missing-feature check is
        // skipped too.
        if (this.isAdded()) {
            String tag;

            // The feature supplies the tag of the fragment transaction.
            if (displayFeature != null ) {
                tag = displayFeature.getFeatureTag();
            } else {
                // Every navigated fragment needs a feature, because its tag names both the
                // transaction and the back-stack entry.
                throw new IllegalStateException("The fragment feature is missing.");
            }

            // Create the new fragment transaction.
            FragmentTransaction transaction = activity.createContentTransaction();

            transaction.replace(R.id.MobileBanking_ContentFrame, fragment, tag);

            if (addToStack) {
                // Add this view to the back-stack, allows the user to navigate back when pressing the back/hardware button.
                transaction.addToBackStack(tag);
            }

            transaction.commit();
        }
    }

    /**
     * Uses this fragment's own feature tag for the error view, so feature must be non-null here.
     */
    public final void showFeatureFragment(String message, boolean isBackAllowed) {
        // Create the new fragment transaction.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // Add the error view to the fragment container.
        transaction.replace(R.id.MobileBanking_ContentFrame
                , ErrorHandlerFragment.newInstance(feature.getFeatureTag(), message), null);

        if (isBackAllowed) {
            // This transaction should be added to the back-stack.
            transaction.addToBackStack((String) null);
        }

        // Commit the transaction.
        transaction.commit();
    }

    /**
     * Navigates back in the main fragment/content back stack.
     *
     * @param useStack Clear the entire back stack, rather than only the most recent top fragment entry.
     */
    public final void navigateBack(boolean useStack) {
        // Does nothing once this fragment is no longer added.
        if (this.isAdded()) {
            if (useStack) {
                // Pops every entry off the back stack.
                this.activity.getSupportFragmentManager().popBackStack(null, 1);
            } else {
                this.activity.getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Starts a photo capture intent.
     *
     * @param photoType The photo type to capture.
     */
    public final void startPhotoCapture(RenbeDexUtilities.PhotoType photoType) {
        Intent captureIntent;

        // Without camera permission this only makes the request. Capture is not started from here
        // after the grant.
        if (Permissions.isGranted(this.activity, Permissions.PermissionType.Camera)) {
            // Build the specialized intent.
            captureIntent = RenbeDexUtilities.buildCaptureIntent(this.activity, photoType);

            // A null intent means the capture could not be built, so the user sees the
            // camera-failed message instead.
            if (captureIntent != null) {
                // Launch the capture intent from a separate thread.
                new Thread(new StartActivityRunnable(this, captureIntent)).start();
            } else {
                DialogHelper.showMessage(StringResource.CommonError_CameraFailed.getResourceValue(), this.activity);
            }
        } else {
            Permissions.requestPermission(this, Permissions.PermissionType.Camera);
        }
    }
}
