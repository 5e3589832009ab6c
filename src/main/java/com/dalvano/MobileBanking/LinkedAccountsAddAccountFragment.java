/*
 * Builds a screen from server-supplied JSON where the member enters details to link an account
 * held at another institution, then submits it. refresh reads formPayload from screenContent and
 * posts runInitialization to the UI thread. runInitialization uses the templateType and containers
 * that bindViews set. Only the content section draws anything: a stack component that is given
 * formPayload and reports back through StackComponentCallback. submitAccount maps the account type
 * to a one-letter code and posts formPayload. AddAccountCallback then either reloads this screen
 * or opens a deeplink.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.HorizontalStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LinkedAccountsAddAccount;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This fragment will show account fields so that a user can provision one of their accounts
 *  external to the credit union.
 */
public class LinkedAccountsAddAccountFragment extends BaseMobileBankingFragment {

    // region AccessModifiers
    static final String TAG = "fc";

    /**
     * Form values given to the rendered stack and posted by submitAccount; each refresh replaces
     * it with screenContent's formPayload object, which optJSONObject returns as null when the key
     * is absent.
     */
    JSONObject formPayload;

    private ScrollView scrollView;
    private ViewGroup headerContainer;
    private ViewGroup contentContainer;
    private ViewGroup footerContainer;

    /**
     * Screen-level template read from screenContent's type key in bindViews and switched on again
     * in runInitialization; only ResponsiveScreen builds any views.
     */
    private TemplateType templateType;
    // endregion


    // region Lifecycle
    @Override
    public void refresh() {
        formPayload = screenContent.optJSONObject("formPayload");

        // refresh runs on the loading thread; the views are built on the UI thread.
        activity.runOnUiThread(this::runInitialization);
    }

    @Override
    public void bindViews() {
        scrollView = rootView.findViewById(R.id.LinkedAccounts_AddAccount);

        // Any type other than ResponsiveScreen leaves the scroll view empty and the three
        // container fields unset.
        templateType = TemplateType.getEnum(screenContent.optString("type"));
        switch (templateType) {
            case ResponsiveScreen:
                LayoutInflater inflater = activity.getLayoutInflater();
                // The responsive layout is inflated straight into the scroll view, which is why
                // the header, content and footer containers are looked up from rootView
                // afterwards.
                inflater.inflate(R.layout.cn_fragment_responsive_screen_v2, scrollView);
                headerContainer = rootView.findViewById(R.id.ResponsiveScreen_Header);
                contentContainer = rootView.findViewById(R.id.ResponsiveScreen_Content);
                footerContainer = rootView.findViewById(R.id.ResponsiveScreen_Footer);
                break;

            default:
                break;
        }
    }

    @Override
    public void loadContent() {
        // Only shows the progress indicator; the matching hideProgress runs at the end of
        // runInitialization once rendering is done.
        activity.showProgress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_linked_accounts_add_account);
    }
    // endregion


    // region Dynamic Rendering
    /**
     * Runs the dynamic content for this layout.
     */
    public final void runInitialization() {
        // A section is rendered only when screenContent holds it as a JSON object, and progress is
        // hidden afterwards whatever the template type.
        switch (templateType) {
            case ResponsiveScreen: {
                    JSONObject header = screenContent.optJSONObject("header");
                    if (header != null) renderHeader(header);
                    JSONObject content = screenContent.optJSONObject("content");
                    if (content != null) renderContent(content);
                    JSONObject footer = screenContent.optJSONObject("footer");
                    if (footer != null) renderFooter(footer);
                } break;


            default:
                break;
        }

        activity.hideProgress();
    }

    private void renderHeader(JSONObject source) {
    }

    /**
     * Renders the content stack of the screen.
     * @param source The content to display.
     */
    private void renderContent(JSONObject source) {
        // getDimension returns pixels as a float and the cast truncates, so 16.5 px becomes 16 px
        // of padding on all four sides.
        int padding = (int)getResources().getDimension(R.dimen.paddingMedium);
        contentContainer.setPadding(padding, padding, padding, padding);
        // This local shadows the screen-level templateType field and comes from the content
        // section's own type key.
        TemplateType templateType = TemplateType.getEnum(source.optString("type"));
        switch (templateType) {
            case VerticalStack:
                // A VerticalStack content type is drawn with a HorizontalStackComponent given
                // screenParams and formPayload; any other content type draws nothing.
                HorizontalStackComponent stack = new HorizontalStackComponent(source, screenParams, formPayload);
                stack.render(activity, contentContainer, new StackComponentCallback(this, stack));
                break;

            default:
                break;
        }
    }

    private void renderFooter(JSONObject source) {
    }
    // endregion


    // region Helpers
    /**
     * Sends the request to add the account to the other FI.
     * @param onSuccess The request configuration holding the api, the method
     *                      and the behavior to perform when the request is successful.
     */
    void submitAccount(JSONObject onSuccess) {
        try {
            // isNull is true for a missing key and for an explicit JSON null alike, so nothing is
            // sent unless both api and method hold values.
            if (onSuccess.isNull("api") || onSuccess.isNull("method"))
                return;

            // The passed config is changed in place, so the caller's object keeps the added source
            // key.
            onSuccess.put("source", onSuccess.optString("api"));
            String acctType = formPayload.optString("accountType");

            // Display names become single-letter codes, e.g. Checking becomes C. Any other value
            // is posted unchanged, including a code already mapped by an earlier submit.
            switch (acctType) {
                case "Checking":
                    formPayload.put("accountType", "C");
                    break;
                case "Savings":
                    formPayload.put("accountType", "S");
                    break;
                case "Loan":
                    formPayload.put("accountType", "L");
                    break;
                default:
                    break;
            }

            // The response is read as an Integer that AddAccountCallback compares with 200; the
            // nested onSuccess object, possibly null, decides what follows a success.
            sendRequest(onSuccess, Integer.class, formPayload, new AddAccountCallback(onSuccess.optJSONObject("onSuccess")));
        } catch (JSONException ignored) {
            // If a put fails, the error is only logged and no request is sent.
            AppLogger.logErrorWithTag(TAG, ignored.getMessage());
        }
    }
    // endregion


    // region Factory
    public static LinkedAccountsAddAccountFragment newInstance(Context context) {
        LinkedAccountsAddAccountFragment fragment = new LinkedAccountsAddAccountFragment();
        // Sets the inherited feature field to a LinkedAccountsAddAccount built from the given
        // context before the fragment is returned.
        fragment.feature = new LinkedAccountsAddAccount(context);
        return fragment;
    }
    // endregion


    // region Inner
    /**
     * This class will handle response from saving an
     *  account to the other fi.
     */
    private class AddAccountCallback extends ServiceCallback<Integer> {

        // region Access Modifiers
        private JSONObject successPayload;
        // endregion


        // region Constructors
        AddAccountCallback(JSONObject successPayload) {
            // Null when the submit config had no onSuccess object; onSuccess then behaves as if no
            // deeplink were given.
            this.successPayload = successPayload;
        }
        // endregion


        @Override
        public void onStart() {
            activity.showProgress();
        }

        @Override
        public void onSuccess(Integer result) {
            // Any status other than 200 takes the failure path with a null message, the same path
            // as a service error.
            if (result != 200) {
                this.onFailure(null);
                return;
            }

            String deeplink = (this.successPayload != null) ? JsonUtility.getString(this.successPayload, "deeplink") : null;
            // Without a deeplink the views are cleared and startLoading reloads this screen; with
            // one, this fragment is popped first and then the deeplink URI is opened.
            if (deeplink == null || deeplink.isEmpty()) {
                rootView.removeAllViews();
                startLoading();
            } else {
                popBack(true);
                FragmentNavigator.navigateToUri(activity, Uri.parse(deeplink), false);
            }
        }

        @Override
        public void onFailure(String errorMessage) {
            // The message is passed through unchanged, including the null sent from a non-200
            // result.
            showErrorMessage(null, errorMessage);
        }
    }
    // endregion
}
