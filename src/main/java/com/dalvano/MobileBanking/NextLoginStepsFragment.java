/*
 * Runs the post-login checklist: it gathers the authentication actions the server reports, lists
 * them, opens each action's screen, and finishes login once no required action is left unpassed.
 * Steps come from SessionState.nextLoginSteps when cached; otherwise they come from a web call
 * whose result is cached there. loadSteps filters and labels the steps into authActions, which
 * backs ActionListAdapter. When an instance is created with a passed action in its arguments,
 * handleActionClick either submits that action to the server or completes it at once.
 * completeAction marks the action passed, refreshes the list and calls finishFlow when nothing
 * required remains.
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

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.JsonObjects.DisclosureRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.prompts.DigitalWalletPrompt;
import com.dalvano.MobileBanking.prompts.PushTokenRegistrar;
import com.dalvano.MobileBanking.prompts.RateAndReviewPrompt;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AuthNextLoginSteps;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;
import com.dalvano.MobileBanking.Services.Models.AuthenticationAction;
import com.dalvano.MobileBanking.Services.Models.NextLoginSteps;
import com.dalvano.MobileBanking.Services.Models.Promotion;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.WebApiResponseBase;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;
import java.util.Iterator;

import org.jhfcu.MobileBanking.R;

/**
 * Shows the pending login actions and reacts to taps on list rows and on the Continue button.
 */
public class NextLoginStepsFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Actions shown in the list, in server order. The list is created lazily in loadSteps and
     * handed to the adapter as its backing list, so anything added here appears in the list.
     */
    private ArrayList<AuthenticationAction> authActions = null;
    /**
     * Step data for this screen; completeAction marks actions passed here and writes the object
     * back to SessionState.
     */
    private NextLoginSteps nextLoginSteps;
    /**
     * Set when a usable LoginPromotion action is added, so hasSingleAction can count a promotion
     * plus one other action as a single step.
     */
    private boolean hasPromotion;

    /**
     * Built on the first non-empty load and reused afterwards, so later loads only rebind it.
     */
    private ActionListAdapter adapter = null;

    /**
     * Either argument may be null: createForUsername passes no action and createForAction passes
     * no username. The feature is set here, and finishFlow later reads its tag.
     */
    public static NextLoginStepsFragment newInstance(AuthenticationAction authenticationAction, String username) {
        NextLoginStepsFragment fragment = new NextLoginStepsFragment();
        fragment.feature = new AuthNextLoginSteps();

        Bundle args = new Bundle();
        // Read back in loadSteps; if this action is already marked passed, it is processed as soon
        // as the list is shown.
        args.putParcelable("AuthenticationAction", authenticationAction);
        args.putString("Username", username);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The drawer is locked before the steps load, so the lock is in place even when loadSteps
        // ends the flow at once.
        activity.lockDrawer();

        // Cached steps skip the network call; the cache is filled by LoginStepsCallback and
        // updated by completeAction.
        NextLoginSteps nextLoginSteps = SessionState.nextLoginSteps;
        if (nextLoginSteps != null) {
            this.nextLoginSteps = nextLoginSteps;
            loadSteps(this.nextLoginSteps);
        } else {
            fetchLoginSteps();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_auth_next_login_steps);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.NextLoginSteps_Continue) {
            // Continue opens the promotion if the list holds one, whether or not it has already
            // passed; otherwise it ends the flow.
            for (AuthenticationAction action : authActions) {
                // Check for promotion
                if (action.getItemType() == AuthenticationAction.ItemType.LoginPromotion) {
                    openLoginPromotion(action);
                    return;
                }
            }

            // If promotion not found, finish the flow
            finishFlow();
        }
    }

    public static NextLoginStepsFragment createForUsername(String username) {
        return NextLoginStepsFragment.newInstance(null, username);
    }

    public static NextLoginStepsFragment createForAction(AuthenticationAction action) {
        return NextLoginStepsFragment.newInstance(action, null);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter's isEnabled disables rows for passed actions, and ListView does not report
        // clicks on disabled rows, so only pending actions get here.
        AuthenticationAction action = (AuthenticationAction) adapterView.getItemAtPosition(position);
        if (action != null) {
            dispatchAction(action);
        }
    }

    /**
     * The reply goes to LoginStepsCallback, which caches it and calls loadSteps, or logs the user
     * out on failure.
     */
    private void fetchLoginSteps() {
        String url = getString(R.string.WebApi_GetNextLoginSteps);

        MobileBankingConnector connector = MobileBankingConnector.getInstance(activity);
        connector.getService().get(activity, url, NextLoginSteps.class, new LoginStepsCallback());
    }

    /**
     * Copies the server's actions of known types into authActions and gives each a display title.
     * It then ends the flow at once when nothing applies; otherwise it shows the list and handles
     * any action passed back in the arguments.
     */
    private void loadSteps(NextLoginSteps nextLoginSteps) {
        if (authActions == null) {
            authActions = new ArrayList<>();
        }

        // Look through the steps returned to see if there are any specific actions we need the user to complete.
        // Some actions are switched on, others won't show unless we go looking specifically for the data and
        // then find it present. Consider each test case carefully.
        if (nextLoginSteps != null) {
            // An explicit iterator is used because actions of unknown types are removed from the
            // server's own list, not just skipped.
            Iterator<AuthenticationAction> i = nextLoginSteps.getAuthenticationActions().iterator();
            while (i.hasNext()) {
                AuthenticationAction action = i.next();

                if (action.getItemType() == AuthenticationAction.ItemType.RegisterDevice) {
                    // contains, which relies on AuthenticationAction's equals, stops duplicates
                    // when loadSteps runs again over the same list. NotApplicable actions stay in
                    // the server list but are never shown.
                    if (!authActions.contains(action) && action.getStatus() != AuthenticationAction.StatusType.NotApplicable) {
                        action.setTitle(StringResource.AuthenticationActions_RegisterDeviceTitle.getResourceValue());
                        action.setDescription(StringResource.AuthenticationActions_RegisterDeviceDescription.getResourceValue());
                        authActions.add(action);
                    }
                } else if (action.getItemType() == AuthenticationAction.ItemType.LoginDisclosure) {
                    // A disclosure is listed only if the disclosure text resource is non-empty.
                    // Otherwise the action is marked NotApplicable, so the Required checks in
                    // completeAction and updateButtonBar never wait on it.
                    String disclosureText = StringResource.MobileLoginDisclosure.getResourceValue();
                    if (disclosureText != null && !disclosureText.isEmpty()) {
                        if (!authActions.contains(action) && action.getStatus() != AuthenticationAction.StatusType.NotApplicable) {
                            action.setTitle(StringResource.AuthenticationActions_LoginDisclosureTitle.getResourceValue());
                            action.setDescription(StringResource.AuthenticationActions_LoginDisclosureDescription.getResourceValue());
                            authActions.add(action);
                        }
                    } else {
                        action.setStatus(AuthenticationAction.StatusType.NotApplicable.toString());
                    }
                } else if (action.getItemType() == AuthenticationAction.ItemType.ChangePassword) {
                    if (!authActions.contains(action) && action.getStatus() != AuthenticationAction.StatusType.NotApplicable) {
                        action.setTitle(StringResource.AuthenticationActions_ChangePasswordTitle.getResourceValue());
                        action.setDescription(StringResource.AuthenticationActions_ChangePasswordDescription.getResourceValue());
                        authActions.add(action);
                    }
                } else if (action.getItemType() == AuthenticationAction.ItemType.ChangePin) {
                    if (!authActions.contains(action) && action.getStatus() != AuthenticationAction.StatusType.NotApplicable) {
                        action.setTitle(StringResource.AuthenticationActions_ChangePinTitle.getResourceValue());
                        action.setDescription(StringResource.AuthenticationActions_ChangePinDescription.getResourceValue());
                        authActions.add(action);
                    }
                } else if (action.getItemType() == AuthenticationAction.ItemType.MFAQuestions) {
                    if (!authActions.contains(action) && action.getStatus() != AuthenticationAction.StatusType.NotApplicable) {
                        action.setTitle(StringResource.AuthenticationActions_MFAQuestionsTitle.getResourceValue());
                        action.setDescription(StringResource.AuthenticationActions_MFAQuestionsDescription.getResourceValue());
                        authActions.add(action);
                    }
                } else if (action.getItemType() == AuthenticationAction.ItemType.UrgentAlerts) {
                    if (!authActions.contains(action) && action.getStatus() != AuthenticationAction.StatusType.NotApplicable) {
                        action.setTitle(StringResource.AuthenticationActions_UrgentAlertsTitle.getResourceValue());
                        action.setDescription(StringResource.AuthenticationActions_UrgentAlertsDescription.getResourceValue());
                        authActions.add(action);
                    }
                } else if (action.getItemType() == AuthenticationAction.ItemType.LoginPromotion) {
                    // Promotions get a title but no description, and they set hasPromotion.
                    if (!authActions.contains(action) && action.getStatus() != AuthenticationAction.StatusType.NotApplicable) {
                        action.setTitle(StringResource.Promotions_Title.getResourceValue());
                        authActions.add(action);
                        hasPromotion = true;
                    }
                } else if (action.getItemType() == AuthenticationAction.ItemType.ChangeAddress) {
                    // Address and email actions get a title only, with no description.
                    if (!authActions.contains(action) && action.getStatus() != AuthenticationAction.StatusType.NotApplicable) {
                        action.setTitle(StringResource.AuthenticationActions_UpdateAddressTitle.getResourceValue());
                        authActions.add(action);
                    }
                } else if (action.getItemType() == AuthenticationAction.ItemType.ChangeEmail) {
                    if(!authActions.contains(action) && action.getStatus() != AuthenticationAction.StatusType.NotApplicable) {
                        action.setTitle(StringResource.AuthenticationActions_UpdateEmailTitle.getResourceValue());
                        authActions.add(action);
                    }
                } else {
                    // Any other type is removed from nextLoginSteps itself, so completeAction's
                    // scan of the step list never sees it.
                    i.remove();
                }
            }
        }

        // An empty list, for example when every action is NotApplicable, ends the flow without
        // showing anything.
        if (authActions.size() == 0) {
            // There are no actions to complete, so continue on.
            finishFlow();
        } else {
            TextView messageText = (TextView) rootView.findViewById(R.id.NextLoginSteps_HeaderText);
            messageText.setText(StringResource.AuthenticationActions_MultipleActions.getResourceValue());
            rootView.findViewById(R.id.NextLoginSteps_Header).setVisibility(View.VISIBLE);

            ListView actionsList = (ListView) rootView.findViewById(R.id.NextLoginSteps_AuthActions);
            if (adapter == null) {
                adapter = new ActionListAdapter(activity, authActions);
            }
            actionsList.setAdapter(adapter);
            actionsList.setOnItemClickListener(this);
            actionsList.setVisibility(View.VISIBLE);

            // Here we check to see what action is requesting entry into here.

            AuthenticationAction returnedAction = arguments.getParcelable("AuthenticationAction");
            if (returnedAction != null && returnedAction.didPass()) {
                handleActionClick(returnedAction);
            }

            // Shows the Continue bar only when the next pending required action is the promotion,
            // or when none is pending.
            updateButtonBar();

            // If only one action was needed, then don't wait to do it
            if (hasSingleAction()) {
                messageText.setText(authActions.get(0).getDescription());
                // Nothing opens if the only remaining action is optional or has already passed.
                openFirstPendingAction();
            }

            dismissProgress();
        }
    }

    /**
     * True for one action, or for two actions when a promotion is among them. Sizes give: 1 →
     * true; 2 with hasPromotion → true; 2 without → false; 3 → false.
     */
    private boolean hasSingleAction() {
        return authActions.size() == 1 || (authActions.size() == 2 && hasPromotion);
    }

    /**
     * Looks only at the first unpassed Required action in list order. The bar shows when that
     * action is the promotion or when there is no such action. Example: [LoginPromotion,
     * ChangePin], both required, shows the bar because the loop stops at the promotion.
     */
    private void updateButtonBar() {
        // Show the button bar when the first pending required action (if there is one) is the login promotion
        boolean isPromotionOnly = true;
        for (AuthenticationAction action : authActions) {
            if (!action.didPass() && action.getStatus() == AuthenticationAction.StatusType.Required) {
                if (action.getItemType() != AuthenticationAction.ItemType.LoginPromotion) {
                    isPromotionOnly = false;
                }
                break;
            }
        }

        if (isPromotionOnly) {
            rootView.findViewById(R.id.NextLoginSteps_ButtonBar).setVisibility(View.VISIBLE);

            Button cont = (Button) rootView.findViewById(R.id.NextLoginSteps_Continue);
            cont.setText(StringResource.Misc_Continue.getResourceValue());
            cont.setOnClickListener(this);
        } else {
            rootView.findViewById(R.id.NextLoginSteps_ButtonBar).setVisibility(View.GONE);
        }
    }

    /**
     * Handles the reply to the disclosure submission. On failure, an action that can be skipped
     * still counts as passed; otherwise an error is shown and the action stays open.
     */
    private class ReplyCallback extends ServiceCallback<Reply> {
        private AuthenticationAction action;

        ReplyCallback(AuthenticationAction action) {
            this.action = action;
        }

        @Override
        public void onStart() {
            showNotice(R.string.CommonGeneric_Submitting);
        }

        @Override
        public void onSuccess(Reply reply) {
            dismissProgress();
            // Sets the flag on the callback's own object; completeAction then finds the matching
            // entry in nextLoginSteps with indexOf and marks that entry too.
            action.setDidPass(true);
            completeAction(action);
        }

        @Override
        public void onFailure(String status) {
            dismissProgress();
            if (!action.canSkipOnFailure()) {
                // A null or empty status falls back to the generic unknown-error text.
                String message = status == null || status.isEmpty() ? StringResource.CommonError_UnknownError.getResourceValue() : status;
                DialogHelper.showMessage(message, activity);
                action.setDidPass(false);
            } else {
                action.setDidPass(true);
                completeAction(action);
            }
        }
    }

    /**
     * Applies the same success and failure rules as ReplyCallback to the urgent-alert
     * acknowledgement, whose response body is a Boolean.
     */
    private class SubmitCallback extends ServiceCallback<Boolean> {
        private AuthenticationAction action;

        SubmitCallback(AuthenticationAction action) {
            this.action = action;
        }

        @Override
        public void onStart() {
            showNotice(R.string.CommonGeneric_Submitting);
        }

        @Override
        public void onSuccess(Boolean response) {
            dismissProgress();
            action.setDidPass(true);
            completeAction(action);
        }

        @Override
        public void onFailure(String status) {
            dismissProgress();
            if (!action.canSkipOnFailure()) {
                String message = status == null || status.isEmpty() ? StringResource.CommonError_UnknownError.getResourceValue() : status;
                DialogHelper.showMessage(message, activity);
                action.setDidPass(false);
            } else {
                action.setDidPass(true);
                completeAction(action);
            }
        }
    }

    private class LoginStepsCallback extends ServiceCallback<NextLoginSteps> {
        @Override
        public void onSuccess(NextLoginSteps response) {
            // A null response, or one not marked successful, is routed to onFailure, so every
            // failed load ends in a logout.
            if (response != null) {
                if (response.wasSuccessful()) {
                    // Cached first, so completeAction and later instances of this screen read the
                    // same steps.
                    SessionState.nextLoginSteps = response;
                    nextLoginSteps = response;
                    loadSteps(nextLoginSteps);
                } else {
                    onFailure(response.getErrorString());
                }
            } else {
                onFailure((String) null);
            }
        }

        @Override
        public void onFailure(String status) {
            dismissProgress();

            String errorMessage = status;
            // A null or empty status falls back to the login-failed text.
            if (errorMessage == null || errorMessage.isEmpty()) {
                errorMessage = StringResource.CommonError_LoginFailed.getResourceValue();
            }

            // Any failure to load the steps logs the user out and shows the message.
            activity.logoutWithMessage(errorMessage);
        }
    }

    /**
     * Draws each action as a title row, with a checkmark once it has passed or a chevron while it
     * is pending. Promotion rows are inflated from an empty layout and set to GONE, so the
     * promotion does not appear as a visible row.
     */
    private class ActionListAdapter extends ArrayAdapter<AuthenticationAction> {
        private final LayoutInflater inflater;
        private final Bitmap checkmark;

        ActionListAdapter(Context context, ArrayList<AuthenticationAction> objects) {
            super(context, R.layout.list_item_standard_selectable_c, objects);

            inflater = LayoutInflater.from(context);

            // Tinted once per adapter and shared by every passed row.
            checkmark = ImageUtils.getTintedBitmap(context,
                    R.drawable.ic_action_done,
                    BrandingColors.getThemeSuccessColor(context));
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View inflatedView = convertView;

            AuthenticationAction action = getItem(position);

            ActionViewHolder holder;
            // New views pick a layout by item type. The holder is stored as the view's tag so that
            // recycled views skip the findViewById lookups.
            if (inflatedView == null) {
                holder = new ActionViewHolder();
                if(action.getItemType() != AuthenticationAction.ItemType.LoginPromotion) {
                    inflatedView = inflater.inflate(R.layout.list_item_standard_selectable_c, parent, false);
                    holder.titleView = (TextView) inflatedView.findViewById(R.id.LISSC_Title);
                    holder.iconView = (ImageView) inflatedView.findViewById(R.id.LISSC_Cell_B_Icon);
                    holder.chevronView = inflatedView.findViewById(R.id.LISSC_ChevronRight);

                    // Hides the parts of the shared list-item layout this list does not use,
                    // leaving only the title, the trailing icon and the chevron.
                    View unusedView = inflatedView.findViewById(R.id.LISSC_Icon);
                    unusedView.setVisibility(View.GONE);
                    unusedView = inflatedView.findViewById(R.id.LISSC_SubTitle);
                    unusedView.setVisibility(View.GONE);
                    unusedView = inflatedView.findViewById(R.id.LISSC_Cell_C_TextTop);
                    unusedView.setVisibility(View.GONE);
                    unusedView = inflatedView.findViewById(R.id.LISSC_Cell_C_TextBottom);
                    unusedView.setVisibility(View.GONE);
                } else {
                    inflatedView = inflater.inflate(R.layout.list_item_standard_empty, parent, false);
                    inflatedView.setVisibility(View.GONE);
                }

                inflatedView.setTag(holder);
            } else {
                holder = (ActionViewHolder) inflatedView.getTag();
            }

            // Promotion rows get no binding, because their holder's fields are never set.
            if(action.getItemType() != AuthenticationAction.ItemType.LoginPromotion) {
                holder.titleView.setText(action.getTitle());
                if (action.didPass()) {
                    holder.iconView.setImageBitmap(checkmark);
                    holder.chevronView.setVisibility(View.GONE);
                } else {
                    holder.iconView.setImageBitmap(null);
                    holder.chevronView.setVisibility(View.VISIBLE);
                }
            }

            return inflatedView;
        }

        @Override
        public boolean isEnabled(int position) {
            AuthenticationAction action = getItem(position);
            // Passed actions are reported as disabled, so the ListView ignores taps on them.
            return !action.didPass();
        }

        private class ActionViewHolder {
            TextView titleView;
            ImageView iconView;
            View chevronView;
        }
    }

    /**
     * Opens the screen or dialog for an action's type; a type without a case does nothing. Most
     * screens are opened with push true, while the promotion and urgent alerts use false, and the
     * disclosure decides at runtime.
     */
    private void dispatchAction(AuthenticationAction action) {
        AuthenticationAction.ItemType actionType = action.getItemType();

        switch (actionType) {
            case ChangeAddress:
                openChangeAddress(action);
                break;
            case ChangeEmail:
                openChangeEmail(action);
                break;
            case ChangePassword:
                openChangePassword(action);
                break;
            case ChangePin:
                confirmChangePin(action);
                break;
            case LoginDisclosure:
                openLoginDisclosure(action);
                break;
            case MFAQuestions:
                openMfaSetup(action);
                break;
            case RegisterDevice:
                openRegisterDevice(action);
                break;
            case UrgentAlerts:
                openUrgentAlerts(action);
                break;
            case LoginPromotion:
                openLoginPromotion(action);
                break;
        }
    }

    /**
     * Processes an action reported back as passed. Disclosures and urgent alerts go to the server
     * first and are completed in their callbacks; the other listed types are completed at once.
     * ChangePin has no case here.
     */
    private void handleActionClick(AuthenticationAction action) {
        if (action != null) {
            AuthenticationAction.ItemType actionType = action.getItemType();

            switch (actionType) {
                case ChangeEmail:
                case ChangeAddress:
                    completeAction(action);
                    break;
                case ChangePassword:
                    completeAction(action);
                    break;
                case LoginDisclosure:
                    submitDisclosureRequest(action);
                    break;
                case MFAQuestions:
                    completeAction(action);
                    break;
                case RegisterDevice:
                    completeAction(action);
                    break;
                case UrgentAlerts:
                    acknowledgeUrgentAlerts(action);
                    break;
                case LoginPromotion:
                    completeAction(action);
                    break;
            }
        }
    }

    /**
     * The argument may be a different object from the one in nextLoginSteps, for example when it
     * came back through the arguments, so the entry is found by indexOf, which uses equals, and
     * that entry is marked passed.
     */
    private void completeAction(AuthenticationAction authenticationAction) {
        if (authenticationAction != null) {
            // Mark the action as passed in the step list
            int index = nextLoginSteps.getAuthenticationActions().indexOf(authenticationAction);
            nextLoginSteps.getAuthenticationActions().get(index).setDidPass(true);
            SessionState.nextLoginSteps = nextLoginSteps;

            // Refresh the list
            if (adapter != null) {
                // authActions holds the same objects that loadSteps took from this step list, so
                // the flag set above shows as a checkmark after the refresh.
                adapter.notifyDataSetChanged();
            }
        }

        updateButtonBar();

        // Finish once no required action is still pending
        boolean canFinishFlow = true;
        // Scans the whole session step list, including actions that were never shown; only
        // unpassed actions with Required status block finishing.
        for (AuthenticationAction action : SessionState.nextLoginSteps.getAuthenticationActions()) {
            if (!action.didPass() && action.getStatus() == AuthenticationAction.StatusType.Required) {
                canFinishFlow = false;
                break;
            }
        }

        if (canFinishFlow) {
            finishFlow();
        }
    }

    /**
     * Does nothing unless SessionState.loggedIn is set. Otherwise it shows at most one prompt
     * (rate-and-review or digital wallet), marks the session active, leaves this screen, passes
     * the stored deep link to FragmentNavigator and registers the push token.
     */
    private void finishFlow() {
        if (SessionState.loggedIn) {
            if(SessionState.hasPinOrBiometric() && RateAndReviewPrompt.shouldPrompt(context)) {
                RateAndReviewPrompt.show2(activity, feature.getFeatureTag());
            } else {
                DigitalWalletPrompt.showIfEligible(activity);
            }

            SessionState.sessionActive = true;
            activity.onLoginStepsFinished();
            navigateBack(false);
            FragmentNavigator.navigate(activity, SessionState.deeplinkUri);
            PushTokenRegistrar.registerDeviceToken(activity);
        }
    }

    /**
     * Dispatches the first unpassed Required action in list order. Optional and passed actions are
     * skipped, and if none qualifies, nothing opens.
     */
    private void openFirstPendingAction() {
        for(AuthenticationAction action : authActions) {
            if(!action.didPass() && action.getStatus() == AuthenticationAction.StatusType.Required) {
                dispatchAction(action);
                return;
            }
        }
    }

    /**
     * The username argument is null when this instance was built with createForAction.
     */
    private void openRegisterDevice(AuthenticationAction authenticationAction) {
        navigateTo(RegisterDeviceFragment.newInstance(
                authenticationAction,
                arguments.getString("Username"),
                nextLoginSteps.getPayload().getCurrentEmail(),
                hasSingleAction()), true);
    }

    private void openChangeEmail(AuthenticationAction authenticationAction) {
        // Picks between two email screens using AppConfig.isAnyCnFeatureEnabled; both are given
        // the NextLoginSteps destination.
        if(AppConfig.isAnyCnFeatureEnabled()) {
            navigateTo(CNFragmentMemberEmailEdit.newInstance(context, authenticationAction, CNFragmentMemberEmailEdit.Destination.NextLoginSteps), true);
        } else {
            navigateTo(FragmentChangeEmail.createWithArguments(authenticationAction, FragmentChangeEmail.Destination.NextLoginSteps), true);
        }
    }

    private void openChangeAddress(AuthenticationAction authenticationAction) {
        // Picks between two address screens with the same flag, again with the NextLoginSteps
        // destination.
        if(AppConfig.isAnyCnFeatureEnabled()) {
            navigateTo(CNFragmentMemberAddressForm.createForAuthentication(context, authenticationAction, CNFragmentMemberAddressForm.Destination.NextLoginSteps), true);
        } else {
            navigateTo(FragmentChangeAddress.newInstance(context, authenticationAction, FragmentChangeAddress.Destination.NextLoginSteps), true);
        }
    }

    /**
     * Reads the promotion's URL and close flag from the step payload, and opens the promotion with
     * push false.
     */
    private void openLoginPromotion(AuthenticationAction authenticationAction) {
        Promotion promotion = nextLoginSteps.getPayload().getPromotion();
        navigateTo(FragmentAuthLoginPromotion.newInstance(
                authenticationAction,
                promotion.getPromotionUrl(),
                promotion.shouldShowClose()), false);
    }

    private void openChangePassword(AuthenticationAction authenticationAction) {
        navigateTo(FragmentChangePassword.createForAction(authenticationAction, FragmentChangePassword.Destination.NextLoginSteps), true);
    }

    /**
     * ChangePin first asks for confirmation using the action's description; UnenrollClickListener
     * receives this fragment and the action.
     */
    private void confirmChangePin(AuthenticationAction authenticationAction) {
        DialogHelper.showConfirmationWithListener(activity, authenticationAction.getDescription(), new UnenrollClickListener(this, authenticationAction));
    }

    private void openLoginDisclosure(AuthenticationAction authenticationAction) {
        String disclosureText = StringResource.MobileLoginDisclosure.getResourceValue();

        // Determines whether fragment is pushed onto stack
        boolean shouldPush = !(authActions.size() == 1 || (authActions.size() == 2 && hasPromotion));

        navigateTo(LoginDisclosureFragment.newInstance(authenticationAction, disclosureText), shouldPush);
    }

    private void submitDisclosureRequest(AuthenticationAction authenticationAction) {
        // Disclosure acceptance goes through the Request/Reply service with numeric type codes
        // instead of a web API URL; the reply is handled by ReplyCallback.
        Request request = new Request(AppConfig.webServiceUrl);
        request.RequestType = 20;
        request.DisclosureRequest = new DisclosureRequest();
        request.DisclosureRequest.RequestType = 0;
        MobileBankingConnector.getInstance(activity).getService().sendRequest(request, new ReplyCallback(authenticationAction));
    }

    private void openMfaSetup(AuthenticationAction authenticationAction) {
        navigateTo(FragmentAuthLoginMFASetup.newInstance(authenticationAction, nextLoginSteps.getPayload().getMfaQuestionsUrl()), true);
    }

    private void openUrgentAlerts(AuthenticationAction authenticationAction) {
        // Urgent alerts come from the step payload and open with push false; the same alerts are
        // posted back when acknowledged.
        navigateTo(UrgentAlertsFragment.newInstance(authenticationAction, nextLoginSteps.getPayload().getUrgentAlerts()), false);
    }

    private void acknowledgeUrgentAlerts(AuthenticationAction authenticationAction) {
        String url = getString(R.string.WebApi_PostAcknowledgeAlerts);

        MobileBankingConnector connector = MobileBankingConnector.getInstance(activity);
        // Posts the payload's urgent alerts to the acknowledge endpoint; SubmitCallback then
        // completes the action or reports the error.
        connector.getService()
                .post(activity, url, Boolean.class, nextLoginSteps.getPayload().getUrgentAlerts(), new SubmitCallback(authenticationAction));
    }
}
