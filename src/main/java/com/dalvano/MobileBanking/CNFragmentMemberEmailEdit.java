/*
 * Drives a templated screen for viewing and editing the member's email address. Arguments from a
 * factory choose the Destination, and refresh looks up the current email from the emailAddress
 * screen parameter. EmailLookupCallback stores the result as screen parameters, seeds formPayload
 * with it and calls runInitialization, which renders the template regions into the views bindViews
 * prepared. submitRequest posts the accumulated formPayload, and EmailSubmitCallback either
 * reloads the screen or continues to the next login step, depending on the Destination. The
 * progress indicator shown in loadContent stays up until rendering finishes or a failure path
 * hides it.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.HorizontalStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MemberEmailEdit;
import com.dalvano.MobileBanking.Services.Models.AuthenticationAction;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

public class CNFragmentMemberEmailEdit
    extends BaseMobileBankingFragment
{
    private static final String TAG = CNFragmentMemberEmailEdit.class.getSimpleName();

    private AuthenticationAction authenticationAction;
    private Destination destination;

    private TemplateType templateType;
    private ViewGroup memberEmailContainer;
    private ViewGroup headerContainer;
    private ViewGroup contentContainer;
    private ViewGroup footerContainer;
    private JSONObject formPayload;

    /**
     * Builds a fragment with the Default destination and no AuthenticationAction, so it suits only
     * flows that never take the NextLoginSteps branch.
     */
    public static CNFragmentMemberEmailEdit newInstance(Context context) {
        CNFragmentMemberEmailEdit fragment = new CNFragmentMemberEmailEdit();
        fragment.feature = new MemberEmailEdit(context);

        Bundle bundle = new Bundle();
        bundle.putSerializable("DestinationFragment", Destination.Default);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores both arguments in the bundle so that refresh can read them back. Only this factory
     * supplies the AuthenticationAction that the NextLoginSteps branch of EmailSubmitCallback
     * marks as passed.
     */
    public static CNFragmentMemberEmailEdit newInstance(Context context, AuthenticationAction authenticationAction, Destination destination) {
        CNFragmentMemberEmailEdit fragment = new CNFragmentMemberEmailEdit();
        fragment.feature = new MemberEmailEdit(context);

        Bundle bundle = new Bundle();
        bundle.putParcelable("AuthenticationAction", authenticationAction);
        bundle.putSerializable("DestinationFragment", destination);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_member_email_edit);
    }

    @Override
    public void bindViews() {
        // The container is cleared first so that binding again does not stack a second copy of the
        // inflated template.
        memberEmailContainer = (ViewGroup) rootView.findViewById(R.id.MemberEmail_Edit);
        memberEmailContainer.removeAllViews();

        // The template type comes from the screen content's type string. Only ResponsiveScreen
        // inflates the layout; for any other type the header, content and footer containers stay
        // null, and runInitialization then only hides progress.
        templateType = TemplateType.getEnum(screenContent.optString("type"));

        switch (templateType) {
            case ResponsiveScreen: {
                activity.getLayoutInflater().inflate(R.layout.cn_fragment_responsive_screen_v2, memberEmailContainer);
                headerContainer = (ViewGroup)rootView.findViewById(R.id.ResponsiveScreen_Header);
                contentContainer = (ViewGroup)rootView.findViewById(R.id.ResponsiveScreen_Content);
                footerContainer = (ViewGroup)rootView.findViewById(R.id.ResponsiveScreen_Footer);
            } break;
        }
    }

    @Override
    public void loadContent() {
        // Progress is hidden later by runInitialization, or by the NextLoginSteps failure path.
        activity.showProgress();
    }

    @Override
    public void refresh() {
        if (screenParams != null) {
            // The arguments are read only once screen parameters exist, so the submit callbacks
            // see the destination chosen by the factory.
            authenticationAction = getArguments().getParcelable("AuthenticationAction");
            destination = (Destination)getArguments().getSerializable("DestinationFragment");

            JSONObject emailAddress = screenParams.optJSONObject("emailAddress");
            // Without an emailAddress object nothing is loaded, so the progress shown in
            // loadContent is never hidden on this path.
            if (emailAddress != null) {
                loadData(emailAddress, JSONObject.class, new EmailLookupCallback());
            }
        } else {
            // Screen parameters are not ready yet; try again shortly
            Handler handler = new Handler(Looper.getMainLooper());
            // The retry is posted on the main looper 500 ms later, with this fragment handed to
            // the task.
            handler.postDelayed(new EmailEditReloadTask(this), 500);
        }
    }

    /**
     * Renders the header, content and footer objects in that order, skipping any that are missing.
     * It relies on bindViews having set templateType and the containers, and on formPayload having
     * been seeded by EmailLookupCallback.
     */
    public final void runInitialization() {
        switch (templateType) {
            case ResponsiveScreen: {
                JSONObject header = screenContent.optJSONObject("header");
                if (header != null) {
                    renderHeader(header);
                }

                JSONObject content = screenContent.optJSONObject("content");
                if (content != null) {
                    renderContent(content);
                }

                JSONObject footer = screenContent.optJSONObject("footer");
                if (footer != null) {
                    renderFooter(footer);
                }
            } break;
        }

        activity.hideProgress();
    }

    private void renderHeader(JSONObject headerContent) {
    }

    private void renderContent(JSONObject contentContent) {
        // The medium padding dimension, converted to whole pixels, is applied evenly to all four
        // sides of the content area.
        int padding = (int) getResources().getDimension(R.dimen.paddingMedium);
        contentContainer.setPadding(padding, padding, padding, padding);

        TemplateType contentType = TemplateType.getEnum(contentContent.optString("type"));

        switch (contentType) {
            case VerticalStack: {
                // The component receives the current formPayload, so the initialValue email placed
                // there by the lookup callback reaches the rendered form. Buttons are then put
                // into their reset state, because nothing has changed yet.
                HorizontalStackComponent component = new HorizontalStackComponent(contentContent, screenParams, formPayload);
                component.render(activity,
                    contentContainer,
                    new StackTemplateCallback(this, component));
                updateButtons(component, false);
            } break;
        }
    }

    private void renderFooter(JSONObject footerContent) {
    }

    /**
     * Replaces formPayload with the merge of the old payload and the new values. If the merge
     * throws, the error is logged and the previous payload is kept.
     */
    void mergeFormPayload(JSONObject values) {
        try {
            formPayload = JsonUtility.mergeJson(formPayload, values);
        } catch (JSONException ex) {
            AppLogger.logErrorWithTag(TAG, ex.getMessage());
        }
    }

    void submitRequest(JSONObject functionPayload) {
        try {
            // A request goes out only when both api and method are present and non-null. For
            // example, {"api":"x","method":"POST"} gains "source":"x" and is sent with formPayload
            // as the body.
            if (!functionPayload.isNull("api") && !functionPayload.isNull("method")) {
                functionPayload.put("source", functionPayload.optString("api"));
                sendRequest(
                    functionPayload,
                    JSONObject.class,
                    formPayload,
                    new EmailSubmitCallback(functionPayload.optJSONObject("onSuccess")));
            }
        } catch (JSONException ex) {
            AppLogger.logErrorWithTag(TAG, ex.getMessage());
        }
    }

    private class EmailLookupCallback extends ServiceCallback<JSONObject> {

        @Override
        public void onSuccess(JSONObject response) {
            try {
                // A response counts as successful only when wasSuccessful is true. Missing email
                // or userDeviceId values become empty strings through optString.
                if (response != null && response.optBoolean("wasSuccessful")) {
                    String email = response.optString("email");
                    JSONObject params = new JSONObject();
                    params.put("email", email);
                    params.put("userDeviceId", response.optString("userDeviceId"));
                    setScreenParameters(params);

                    // optJSONObject returns the nested object itself, so adding initialValue also
                    // changes the formPayload inside screenContent. This must happen before
                    // runInitialization, because renderContent passes formPayload on.
                    formPayload = screenContent.optJSONObject("formPayload");
                    if (formPayload != null) {
                        formPayload.put("initialValue", email);
                    }

                    runInitialization();
                } else {
                    String failureMessage = StringResource.CommonError_ErrorLoadingContent.getResourceValue();
                    onFailure(failureMessage);
                }
            } catch (JSONException ex) {
                AppLogger.logErrorWithTag(TAG, ex.getMessage());
                String failureMessage = StringResource.CommonError_ErrorLoadingContent.getResourceValue();
                onFailure(failureMessage);
            }
        }

        @Override
        public void onFailure(String message) {
            String failureMessage = message;
            // A null message is replaced with the generic loading error before it is shown.
            if (failureMessage == null) {
                failureMessage = StringResource.CommonError_ErrorLoadingContent.getResourceValue();
            }

            showErrorMessage(null, failureMessage);
        }
    }

    class EmailSubmitCallback extends ServiceCallback<JSONObject> {
        final CNFragmentMemberEmailEdit fragment = CNFragmentMemberEmailEdit.this;
        private JSONObject successPayload;

        EmailSubmitCallback(JSONObject successPayload) {
            this.successPayload = successPayload;
        }

        @Override
        public void onStart() {
            activity.showProgress();
        }

        @Override
        public void onSuccess(JSONObject response) {
            if (response.optBoolean("success")) {
                // For Default, a success payload with reload true clears the screen and starts
                // loading again. The inner break leaves the switch, so the error below runs only
                // when reload is missing or false.
                switch (destination) {
                    default: {
                        if (successPayload != null) {
                            boolean shouldReload = successPayload.optBoolean("reload");
                            if (shouldReload) {
                                memberEmailContainer.removeAllViews();
                                startLoading();
                                break;
                            }
                        }
                        onFailure(StringResource.CommonError_UnknownError.getResourceValue());
                        AppLogger.logDebugWithTag(TAG,"Failure likely due to invalid response definition within the template");
                    } break;
                    case NextLoginSteps: {
                        // The current screen is popped, the action is marked as passed, and the
                        // next login steps fragment is shown for the same action.
                        popBack(true);

                        authenticationAction.setDidPass(true);
                        NextLoginStepsFragment nextLoginStepsFragment = NextLoginStepsFragment.createForAction(authenticationAction);
                        showFragment(nextLoginStepsFragment, false);
                    } break;
                }
            } else {
                // A response without success set to true goes to onFailure with a null message.
                onFailure((String)null);
            }
        }

        @Override
        public void onFailure(String message) {
            String failureMessage = message;

            switch (destination) {
                default: {
                    showErrorMessage(null, message);
                } break;
                case NextLoginSteps: {
                    // Only this branch hides progress and substitutes the unknown-error text for a
                    // null or empty message. It then shows a confirmation dialog whose listener
                    // wraps this callback.
                    activity.hideProgress();
                    if (failureMessage == null || failureMessage.isEmpty()) {
                        failureMessage = StringResource.CommonError_UnknownError.getResourceValue();
                    }
                    DialogHelper.showConfirmationWithListener(context, failureMessage, new NegativeDialogListener(this));
                } break;
            }
        }
    }

    /**
     * Passing true refreshes the buttons for a changed form, and passing false resets them.
     */
    void updateButtons(HorizontalStackComponent reference, boolean isChanged) {
        if (isChanged) {
            reference.refreshButtons(context);
        } else {
            reference.resetButtons(context);
        }
    }

    protected enum Destination {
        Default,
        NextLoginSteps
    }
}
