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
import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Services.Utilities.ServiceRequest;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for verifying a linked account.
 */
public class LinkedAccountsVerifyFragment extends BaseMobileBankingFragment
{
    /**
     * Views are bound in bindViews and stay null for any template type other than
     * ResponsiveScreen.
     */
    private ScrollView contentScroll;
    private ViewGroup headerContainer;
    private ViewGroup contentContainer;
    private ViewGroup footerContainer;

    private TemplateType templateType;
    JSONObject formPayload;

    /**
     * Tag used when logging errors from this screen.
     */
    static final String TAG = "kc";

    /**
     * Sends a request to the API endpoint and method named in the payload
     * @param payload
     *      The constructed payload containing an API endpoint and method
     */
    void dispatchApiCall(JSONObject payload){

        // optString returns an empty string for a missing key, so an absent api or method is
        // caught by the isEmpty check below.
        String api = payload.optString("api");
        String method = payload.optString("method");

        // Without both an endpoint and a verb, nothing is sent and no error is shown.
        if (api.isEmpty() || method.isEmpty()) {
            return;
        }

        // Make a request to the endpoint requested
        this.sendApiRequest(api, method, payload);
    }

    private void renderHeader(JSONObject values) {
    }

    /**
     * Applies medium padding and renders the content section according to its "type".
     */
    private void renderContent(JSONObject values)
    {
        // Render the content
        int padding = (int) this.getResources().getDimension(R.dimen.paddingMedium);
        // getDimension returns pixels as a float; the int cast drops the fraction.
        this.contentContainer.setPadding(padding, padding, padding, padding);

        // Get the object that determines what the content layout will be
        TemplateType contentType = TemplateType.getEnum(values.optString("type"));

        // Only VerticalStack content is rendered; any other type leaves the container empty.
        switch (contentType)
        {
            case VerticalStack:
                HorizontalStackComponent stackComponent = new HorizontalStackComponent(values, screenParams, this.formPayload);

                // The callback receives this fragment so stack actions can reach dispatchApiCall.
                stackComponent.render(activity, this.contentContainer, new VerifyAccountStackComponentCallback(this, stackComponent));
                break;
        }
    }

    private void renderFooter(JSONObject values) {

    }

    /**
     * Maps the deeplink's account into the screen parameters and schedules the layout.
     */
    @Override
    public void refresh(){

        try{
            // Each refresh starts from empty parameters, so values from an earlier deeplink do not
            // carry over.
            screenParams = new JSONObject(); // Clear parameters on refresh
            // Read the account from the deeplink's query parameters
            Uri internalDeeplink = mArguments.getParcelable("DeeplinkURI");
            // With no deeplink or no query parameters, no account is mapped and formPayload keeps
            // its previous value, but the layout is still scheduled.
            if (internalDeeplink != null && internalDeeplink.getQueryParameterNames().size() > 0) {

                String accountJson = internalDeeplink.getQueryParameter("account");
                if (accountJson == null) {
                    throw new JSONException("Missing account parameter");
                }
                // A malformed account value throws JSONException, which skips the layout task and
                // shows the loading error instead.
                JSONObject account = new JSONObject(accountJson);
                JSONObject params = new JSONObject();
                params.put("account", account);

                // Map the account to the screen parameters
                setScreenParameters(params);
                formPayload = screenContent.optJSONObject("formPayload");
            }

            // The layout task is posted to the UI thread because views may only be touched there.
            activity.runOnUiThread(new DelayedLayoutTask(this));

        }catch(JSONException e){
            AppLogger.logErrorWithTag(TAG, e.getMessage());
            // A null title is passed, so only the message is supplied.
            showErrorMessage(null, StringResource.CommonError_ErrorLoadingContent.getResourceValue());
        }
    }

    /**
     * Binds views that are dependent on the screen content.
     */
    @Override
    public void bindViews()
    {
        contentScroll = (ScrollView)rootView.findViewById(R.id.LinkedAccounts_VerifyAccount);
        // A missing "type" is passed to getEnum as an empty string.
        templateType = TemplateType.getEnum(screenContent.optString("type"));

        // Header, content and footer containers are looked up only after the responsive layout is
        // inflated into the scroll view; the ids live in that inflated layout.
        switch (templateType)
        {
            case ResponsiveScreen:
                activity.getLayoutInflater().inflate(R.layout.cn_fragment_responsive_screen_v2, contentScroll);
                this.headerContainer = (ViewGroup)rootView.findViewById(R.id.ResponsiveScreen_Header);
                this.contentContainer = (ViewGroup)rootView.findViewById(R.id.ResponsiveScreen_Content);
                this.footerContainer = (ViewGroup)rootView.findViewById(R.id.ResponsiveScreen_Footer);
                break;
        }
    }

    /**
     * Shows the progress indicator while the content loads.
     */
    @Override
    public void loadContent(){
        // Paired with hideProgress at the end of runInitialization.
        activity.showProgress();
    }

    /**
     * Renders the header, content and footer sections of the screen.
     */
    public final void runInitialization() {

        // Only ResponsiveScreen renders sections, which matches bindViews binding containers only
        // for that type.
        switch (this.templateType){

            case ResponsiveScreen:
                // Each section is optional; a missing or non-object value skips that section.
                JSONObject headerValues = screenContent.optJSONObject("header");
                if (headerValues != null) {
                    this.renderHeader(headerValues);
                }

                JSONObject contentValues = screenContent.optJSONObject("content");
                if (contentValues != null) {
                    this.renderContent(contentValues);
                }

                JSONObject footerValues = screenContent.optJSONObject("footer");
                if (footerValues != null) {
                    renderFooter(footerValues);
                }

                break;
        }

        // Runs for every template type, so the indicator from loadContent is always dismissed.
        activity.hideProgress();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_linked_accounts_verify_account);
    }

    /**
     * Static method that creates a fragment instance using the uri that is passed in
     * @param context
     *      An instance of the context
     * @param deeplinkUri
     *      The URI whose query parameters supply the account
     * @return
     *      The new fragment
     */
    public static LinkedAccountsVerifyFragment newInstance(Context context, Uri deeplinkUri) {

        LinkedAccountsVerifyFragment fragment = new LinkedAccountsVerifyFragment();
        fragment.feature = new LinkedAccountsVerifyAccount(context);

        Bundle args = new Bundle();
        // The key must match the one refresh reads from mArguments.
        args.putParcelable("DeeplinkURI", deeplinkUri);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Handles the result of the request and follows the onSuccess deeplink.
     */
    private class DeeplinkCallback extends ServiceCallback<Integer> {

        private JSONObject onSuccessData;

        DeeplinkCallback(JSONObject onSuccess){
            onSuccessData = onSuccess;
        }

        @Override
        public void onStart(){
            activity.showProgress();
        }

        @Override
        public void onSuccess(Integer statusCode) {
            if (statusCode == 200) {
                activity.hideProgress();

                String deeplink = null;
                if(onSuccessData != null){
                    deeplink = JsonUtility.getString(onSuccessData, "deeplink");
                }

                // On success without a deeplink, nothing further happens.
                if(deeplink != null && !deeplink.isEmpty()){

                    // The verify screen is popped before navigating to the deeplink target.
                    popBack(true);
                    FragmentNavigator.navigate(activity, Uri.parse(deeplink));
                }

            } else {
                onFailure(null);
            }
        }

        @Override
        public void onFailure(String reason) {
            activity.hideProgress();
            LinkedAccountsVerifyFragment.this.showErrorMessage(null, reason);
        }
    }

    private void sendApiRequest(String api, String method, JSONObject payload) {

        // When the payload sets expectsPayload, no callback is passed to the request.
        DeeplinkCallback onSuccess = null;
        if (!payload.optBoolean("expectsPayload")) {
            onSuccess = new DeeplinkCallback(payload.optJSONObject("onSuccess")) ;
        }

        // valueOf throws IllegalArgumentException unless the method text exactly matches a
        // RequestMethods constant name.
        ServiceRequest.RequestMethods requestMethod = ServiceRequest.RequestMethods.valueOf(method);

        // Send the appropriate API call based on the verb specified in the endpoint
        switch (requestMethod) {
            case PUT:
                // The body sent is the formPayload field, not the dispatched payload.
                service.put(this.context, api, Integer.class, formPayload, onSuccess);
                break;
        }
    }
}
