/*
 * Fragment for the linked accounts screen, driven by JSON screen content and parameters. refresh
 * sends one data request per JSON object in screenParams, and each ResponseCallback stores its
 * result back under the same key and counts it. runInitialization renders header, content and
 * footer only when responses equal requests, so bindViews must have set templateType and the
 * containers first. Rows and action sheets route taps back through handleAction, which either
 * calls a service (only DELETE is handled) or opens a deeplink. A successful delete can clear the
 * scroll view and start loading again.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.HorizontalStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNDeeplinkType;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.TypefaceSpan;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LinkedAccounts;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Services.Utilities.ServiceRequest;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.FontIcons;

import java.util.Iterator;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkedAccountsFragment extends BaseMobileBankingFragment {

    private static final String TAG = "cc";
    private ScrollView scrollView;
    private ViewGroup headerContainer;
    private ViewGroup contentContainer;
    private ViewGroup footerContainer;
    private TemplateType templateType;
    /**
     * True only while refresh is sending requests and numRequests is not yet stored. This keeps
     * runInitialization from rendering while the counts are incomplete.
     */
    private boolean requestsInFlight;

    /**
     * Handles two deeplink types and ignores any other. ShowAccountInfo opens an account info
     * bottom sheet. ShowActionSheet opens an action sheet. Each is built from the action's
     * "payload" object, and nothing is shown when the payload is missing.
     */
    private void handleDeeplink(JSONObject action) {
        switch (CNDeeplinkType.getEnum(action.optString("deeplink"))) {
            case ShowAccountInfo:
                try {
                    JSONObject payload = action.optJSONObject("payload");
                    if (payload != null) {
                        // The payload is marked "v2" in place before the bottom sheet is built
                        // from it.
                        payload.put("version", "v2");
                        AccountInfoBottomSheet.newInstance(payload)
                                .show(activity.getSupportFragmentManager(), "linkedAccountInfo");
                    }
                }
                catch(JSONException ex) {
                    AppLogger.logErrorWithTag(TAG, ex.getMessage());
                }
                break;
            case ShowActionSheet:
                JSONObject actionSheet = action.optJSONObject("payload");
                if (actionSheet != null) {
                    showActionSheet(activity, actionSheet);
                }
                break;
        }
    }

    /**
     * Runs in one of two modes. If screenParams already holds "numResponses", the data has been
     * loaded and only rendering is tried. Otherwise requests are sent, and with no screenParams an
     * error message is shown instead.
     */
    @Override
    public void refresh() {

        if (screenParams == null) {
            showErrorMessage(null, StringResource.CommonError_ErrorLoadingContent.getResourceValue());
            return;
        }

        if (screenParams.has("numResponses")) {
            runInitialization();
        }
        else {

            try {
                // Raised before any request goes out. A callback that fires during the loop then
                // increments numResponses but does not render early.
                requestsInFlight = true;
                Iterator<String> paramKeys = screenParams.keys();
                int numRequests = 0;
                while (paramKeys.hasNext()) {
                    String paramKey = paramKeys.next();
                    JSONObject request = screenParams.optJSONObject(paramKey);
                    // numRequests counts only the keys for which a request is sent.
                    if (request != null) {
                        ++numRequests;
                        // Each callback remembers its key so the response replaces the request
                        // object under that key. For example, keys "accounts" and "types" holding
                        // objects give numRequests 2, and keys with non-object values are skipped.
                        final ResponseCallback responseCallback = new ResponseCallback(paramKey);
                        loadData(request, JSONObject.class, responseCallback);
                    }
                }
                // Stored after the loop, so it is the final count that runInitialization compares
                // against numResponses.
                screenParams.put("numRequests", numRequests);
                JSONObject params = new JSONObject();
                // The showDeleted flag from the fragment arguments, set by newInstance, is passed
                // on as screen parameters.
                params.put("showDeleted", mArguments.getBoolean("showDeletedAccounts"));
                setScreenParameters(params);
                requestsInFlight = false;
            } catch (JSONException ex) {
                AppLogger.logErrorWithTag(TAG, ex.getMessage());
            }
        }
    }

    @Override
    public void bindViews() {
        scrollView = (ScrollView) rootView.findViewById(R.id.LinkedAccounts);
        // The screen content's "type" chooses the template. Only ResponsiveScreen inflates a
        // layout into the scroll view and looks up the header, content and footer containers.
        templateType = TemplateType.getEnum(screenContent.optString("type"));
        switch (templateType) {
            case ResponsiveScreen:
                activity.getLayoutInflater().inflate(R.layout.cn_fragment_responsive_screen_v2, scrollView);
                headerContainer = (ViewGroup) rootView.findViewById(R.id.ResponsiveScreen_Header);
                contentContainer = (ViewGroup) rootView.findViewById(R.id.ResponsiveScreen_Content);
                footerContainer = (ViewGroup) rootView.findViewById(R.id.ResponsiveScreen_Footer);
                break;
        }
    }

    @Override
    public void loadContent() {
        activity.showProgress();
    }

    // Renders the screen once every data request has returned
    public final void runInitialization() {
        // For example, with numRequests 3 the first two successful responses set numResponses to 1
        // and 2 and return here without rendering. The third makes the counts equal, so the
        // sections present in screenContent are rendered and progress is hidden. Missing header,
        // content or footer objects are skipped.
        if (!requestsInFlight && screenParams.optInt("numRequests") == screenParams.optInt("numResponses")) {
            switch (templateType) {
                case ResponsiveScreen:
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
                    break;
            }
            activity.hideProgress();
        }
    }

    /**
     * Defaults the show-deleted flag from the LinkedAccounts feature config.
     */
    public static LinkedAccountsFragment newInstance(Context context) {
        return newInstance(
                context,
                LinkedAccounts.getConfig().isShowDeletedAccountsEnabled());
    }

    public static LinkedAccountsFragment newInstance(Context context, boolean showDeleted) {

        LinkedAccountsFragment fragment = new LinkedAccountsFragment();
        // Sets the feature to a LinkedAccounts instance. The flag goes into the arguments Bundle
        // so refresh can read it.
        fragment.feature = new LinkedAccounts(context);

        // Build arguments
        Bundle args = new Bundle();
        args.putBoolean("showDeletedAccounts", showDeleted);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The Add button is added only when a theme config exists, because its icon color comes
        // from the theme's navigation bar style.
        if(SessionState.themeConfig != null) {
            JSONObject appTheme = ThemeUtility.getStyle("navigationBar");
            Typeface regularTypeface = ThemeUtility.getTypeface(context, ThemeUtility.FontWeightType.Regular);
            String buttonText = StringResource.Misc_Add.getResourceValue();
            SpannableStringBuilder builder = new SpannableStringBuilder(buttonText);
            // The regular theme typeface spans the whole label.
            builder.setSpan ( new TypefaceSpan (regularTypeface), 0 ,builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            String iconColor = JsonUtility.getFragmentString(appTheme, "iconColor");
            // Draws the "plus" glyph from the bundled icon font at size 32 in the theme icon
            // color, as the menu icon.
            BitmapDrawable drawableIconImage = new BitmapDrawable(getResources(), FontIcons.createIconBitmap(context, "plus", "fonts/fa-light-300.otf", iconColor, 32));
            MenuItem item = menu.add(builder);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setIcon(drawableIconImage);
            item.setOnMenuItemClickListener(new AddMenuItemClickListener(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(
                inflater,
                container,
                R.layout.cn_fragment_linked_accounts);
    }

    /**
     * Routes an action from a row or an action sheet option. An action with both "api" and
     * "method" non-empty goes to a service request. Otherwise an action with a "deeplink" is
     * opened, and anything else does nothing, since optString yields an empty string for a missing
     * key.
     */
    void handleAction(final JSONObject action) {
        String api = action.optString("api");
        String method = action.optString("method");
        if (!api.isEmpty() && !method.isEmpty()) {
            sendRequest(api, method, action);
        }
        else if(action.has("deeplink")) {
            handleDeeplink(action);
        }
    }

    private void renderHeader(JSONObject header) {

    }

    private void renderContent(JSONObject content) {

        // The content container gets medium padding on all four sides before the stack is rendered
        // into it.
        int paddingMedium = (int)getResources().getDimension(R.dimen.paddingMedium);
        contentContainer.setPadding(paddingMedium, paddingMedium, paddingMedium, paddingMedium);

        // Only the VerticalStack content type renders. It is given screenParams, which by then
        // hold each response under its request key, and a StackRowCallback for its rows.
        TemplateType contentType = TemplateType.getEnum(content.optString("type"));
        switch (contentType) {
            case VerticalStack:
                HorizontalStackComponent stackComponent = new HorizontalStackComponent(content, screenParams);
                stackComponent.render(this.activity, contentContainer, new StackRowCallback(this));
                break;
        }
    }

    private void renderFooter(JSONObject footer) {

    }

    /**
     * Handles the result of one data request started by refresh.
     */
    private class ResponseCallback extends ServiceCallback<JSONObject>
    {
        private String key;

        ResponseCallback(String paramKey) {
            super();
            this.key = paramKey;
        }

        @Override
        public void onStart()
        {
            activity.showProgress();
        }

        @Override
        public void onSuccess2(JSONObject result)
        {
            if (result != null) {
                try {
                    if (key != null) {
                        // Replaces the request object under this key with the response, then
                        // increments numResponses and tries to render.
                        screenParams.put(key, result);
                        int numResponses = screenParams.optInt("numResponses");
                        screenParams.put("numResponses", ++numResponses);
                        runInitialization();
                    }
                } catch(JSONException ex) {
                    AppLogger.logErrorWithTag(TAG, ex.getMessage());
                }
            }
            else {
                // A null result is reported as a failure with no message.
                onFailure((String)null);
            }
        }

        @Override
        public void onFailure(String message)
        {
            showErrorMessage(null, message);
        }
    }

    /**
     * Handles the status code from a DELETE. Only 200 counts as success, and any other code is
     * shown as an error.
     */
    private class DeleteCallback extends ServiceCallback<Integer> {

        private JSONObject onSuccess;

        DeleteCallback(JSONObject onSuccess) {
            this.onSuccess = onSuccess;
        }

        @Override
        public void onStart()
        {
            activity.showProgress();
        }

        @Override
        public void onSuccess2(Integer result)
        {
            if (result == 200) {
                if (onSuccess != null) {
                    boolean reload = onSuccess.optBoolean("reload");
                    // When the action's onSuccess object has "reload" true, the current views are
                    // removed and loading starts again. Otherwise, or with no onSuccess, only the
                    // progress indicator is hidden.
                    if (reload == true) {
                        scrollView.removeAllViews();
                        startLoading();
                    }
                    else {
                        activity.hideProgress();
                    }
                }
                else {
                    activity.hideProgress();
                }
            }
            else {
                onFailure((String)null);
            }
        }

        @Override
        public void onFailure(String message)
        {
            showErrorMessage(null, message);
        }
    }

    private void sendRequest(String api, String method, JSONObject action) {
        // valueOf needs method to be exactly an enum constant name, or it throws
        // IllegalArgumentException. Only DELETE does anything here.
        switch (ServiceRequest.RequestMethods.valueOf(method)) {
            case DELETE:
                boolean expectsPayload = action.optBoolean("expectsPayload");
                // The delete is sent only when the action does not expect a payload, and its
                // onSuccess object decides what follows a 200.
                if (!expectsPayload) {
                    service.delete(
                            context,
                            api,
                            Integer.class,
                            new DeleteCallback(action.optJSONObject("onSuccess")));
                }
                break;
        }
    }

    private void showActionSheet(final ActivityMobileBanking context, JSONObject content) {

        try {
            // The content is marked "v2" in place. The sheet opens only when "options" is a
            // non-empty array, and the options are also given to CardActionSheetCallback to map
            // taps back to actions.
            content.put("version", "v2");
            final JSONArray options = content.optJSONArray("options");
            if (options != null && options.length() > 0) {
                CNDialogFragmentActionSheet.newInstance(
                        content,
                        new CardActionSheetCallback(this, options))
                        .show(context.getSupportFragmentManager(), "DoubleButtonSplitRow");
            }
        }
        catch(JSONException ex) {
            AppLogger.logErrorWithTag(TAG, ex.getMessage());
        }
    }
}
