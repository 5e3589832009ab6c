/*
 * Shows a member address form that adds or edits an address, submits it to an API named by the
 * screen template, and can delete an existing address. The factory methods fill the argument
 * bundle with a Destination, an optional AuthenticationAction and an optional serialized address.
 * refresh turns these into screen parameters, or loads the address from the server, and then
 * renders the template content into the containers that bindViews found. formPayload is the shared
 * request body: putFormValue, updateAddressField and mergeAddress change it, and submitAction
 * sends it. The result then routes by destination, and the delete menu item opens a confirmation
 * action sheet.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.HorizontalStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.TypefaceSpan;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MemberAddressAdd;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MemberAddressEdit;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.AuthenticationAction;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import java.util.Map;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNFragmentMemberAddressForm extends BaseMobileBankingFragment
{
    /**
     * Chooses what happens after a successful submit: Default follows the template's onSuccess
     * action, and NextLoginSteps marks the authentication step as passed and opens the next login
     * step.
     */
    protected enum Destination
    {
        Default,
        NextLoginSteps
    }
    
    private static final String logTag2 = "CNFragmentMemberAddressForm";
    /**
     * Read from the arguments in refresh; every factory method puts a value under
     * "DestinationFragment", and both submit callbacks switch on it.
     */
    private Destination destination;
    /**
     * Only createForAuthentication supplies this, and only the NextLoginSteps branches of
     * SubmitActionCallback use it.
     */
    private AuthenticationAction authenticationAction;
    /**
     * Set in bindViews from the screen content "type"; only ResponsiveScreen gets containers and
     * rendered content.
     */
    private TemplateType templateType;
    /**
     * Taken from screenContent with optJSONObject, which returns the stored object, so every edit
     * made here also changes screenContent's "formPayload".
     */
    private JSONObject formPayload;
    /**
     * Hosts the inflated responsive layout; it is emptied before a reload so that the screen can
     * be built again.
     */
    private ViewGroup formContainer;
    private ViewGroup headerContainer;
    /**
     * Stays null unless the template type is ResponsiveScreen, in which case renderContent draws
     * into it.
     */
    private ViewGroup contentContainer;
    private ViewGroup footerContainer;
   
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_member_address_form);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Without this flag onCreateOptionsMenu is never called, and the delete item would not
        // appear.
        setHasOptionsMenu(true);
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        
        // The delete option is only offered for an active session while editing an address.
        if (SessionState.themeConfig != null && feature instanceof MemberAddressEdit)
        {
            // Use the regular font defined by the application theme.
            Typeface typeface = ThemeUtility.getTypeface(context, ThemeUtility.FontWeightType.Regular);
        
            // Takes the navigation bar's "iconColor" from the theme, passes it through adjustColor
            // with 50, and parses it; the result colours the title only when the item is disabled.
            int iconColor = ThemeUtility.parseColor(ThemeUtility.adjustColor(JsonUtility.getFragmentString(ThemeUtility.getStyle("navigationBar"), "iconColor"), 50));
            String title = StringResource.Misc_Delete.getResourceValue();
            SpannableStringBuilder ss = new SpannableStringBuilder(title);
            // The span covers the whole title, so the theme font applies to every character of the
            // delete label.
            ss.setSpan(new TypefaceSpan(typeface), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    
            MenuItem item = menu.add(ss);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
            item.setOnMenuItemClickListener(menuItem -> {
                showDeleteConfirmation();
                // Returning false leaves the click unconsumed, so the menu's normal item handling
                // still runs after the sheet opens.
                return false;
            });
    
            // disable delete option when enable only one address or default address selected
            if (!isAddressDeletable())
            {
                item.setEnabled(false);
                // A disabled item keeps its text, so the adjusted icon colour is what shows the
                // user that delete is unavailable.
                ss.setSpan(new ForegroundColorSpan(iconColor), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
    }
    
    /**
     * Returns true only when the edit config enables multiple addresses and the screen parameters
     * hold an address whose "isDefaultAddress" is not true. A missing flag reads as false, so the
     * address counts as deletable; a missing address counts as not deletable.
     */
    private boolean isAddressDeletable()
    {
        boolean deletable = false;
        // More than one address is enabled,
        if (MemberAddressEdit.getConfig().isMultipleAddressesEnabled())
        {
            JSONObject addressParams = getAddressParameters();
            // The selected address is not the default address
            if (addressParams != null && !addressParams.optBoolean("isDefaultAddress"))
            {
                deletable = true;
            }
        }
        
        return deletable;
    }
    
    /**
     * Puts the addressId into the delete endpoint string resource as a format argument;
     * DeleteAddressCallback handles the response.
     */
    final void deleteAddress()
    {
        // The addressId identifies the address to delete.
        String addressId = JsonUtility.getString(getAddressParameters(), "addressId");
        String url = getString(R.string.WebApi_PostMemberAddressDeleteAddress, addressId);
        service.request(context, url, JSONObject.class, new DeleteAddressCallback());
    }
    
    /**
     * Reads screenParams → "screenParameters" → "address". When screenParams is null, the empty
     * object has no "address", so the result is null, as it is when either key is missing.
     */
    private JSONObject getAddressParameters()
    {
        // Will use addressId to delete
        JSONObject json = screenParams != null ? screenParams.optJSONObject("screenParameters") : new JSONObject();
        return json != null ? json.optJSONObject("address") : null;
    }
    
    final void showDeleteConfirmation()
    {
        // Show an action sheet with delete option
        try
        {
            // Builds the action sheet content: a version, a title, a description, and one
            // destructive option labelled with the confirm-delete text.
            JSONObject content = new JSONObject();
            content.put("version", "v2");

            JSONObject titleObject = new JSONObject();
            titleObject.put("text", StringResource.ChangeAddress_Form_DeleteAddress_Title.getResourceValue());
            content.put("title", titleObject);
            
            JSONObject messageObject = new JSONObject();
            messageObject.put("text", StringResource.ChangeAddress_Form_DeleteAddress_Message.getResourceValue());
            content.put("description", messageObject);

            JSONArray options = new JSONArray();
            JSONObject deleteAction = new JSONObject();
            deleteAction.put("type", "destructive");
            
            JSONObject deleteLabel = new JSONObject();
            deleteLabel.put("text", StringResource.Misc_ConfirmDelete.getResourceValue());
            deleteAction.put("label", deleteLabel);
            options.put(deleteAction);
            
            content.put("options", options);
    
            // The callback receives this fragment, and the tag "deleteMemberAddress" names the
            // dialog in the support fragment manager.
            CNDialogFragmentActionSheet actionSheet = CNDialogFragmentActionSheet.newInstance(content, new AddressActionSheetCallback(this));
            actionSheet.show(activity.getSupportFragmentManager(), "deleteMemberAddress");
        }
        catch (JSONException ex)
        {
            // If building the JSON fails, the error is logged and no sheet is shown.
            AppLogger.logErrorWithTag(logTag2, ex.getMessage());
        }
    }
    
    @Override
    public void bindViews()
    {
        formContainer = rootView.findViewById(R.id.MemberAddress_Form);
        
        // Get the type of template design to be used for this fragment.
        // To support ResponsiveScreenV2 template.
        templateType = TemplateType.getEnum(screenContent.optString("type"));
        
        // Only ResponsiveScreen inflates a layout. For any other type the three containers stay
        // null, and runInitialization renders nothing.
        switch (templateType)
        {
            case ResponsiveScreen:
                // Passing formContainer as the root attaches the inflated layout to it, so the
                // header, content and footer containers can then be found through rootView.
                activity.getLayoutInflater().inflate(R.layout.cn_fragment_responsive_screen_v2, formContainer);
                headerContainer = rootView.findViewById(R.id.ResponsiveScreen_Header);
                contentContainer = rootView.findViewById(R.id.ResponsiveScreen_Content);
                footerContainer = rootView.findViewById(R.id.ResponsiveScreen_Footer);
                break;
                
            default:
                break;
        }
    }
    
    /**
     * Only starts the progress indicator; runInitialization hides it once the content has been
     * rendered.
     */
    @Override
    public void loadContent()
    {
        // Show the loading indicator.
        activity.showProgress();
    }
    
    @Override
    public void refresh()
    {
        // There are three cases. A non-empty "MemberAddress" argument becomes the screen
        // parameters, and the template path then runs. A null argument with existing screen
        // parameters loads the address from the server. Otherwise the template's formPayload is
        // used directly. An empty string skips parsing but is not null, so it also takes the
        // template path.
        try
        {
            // Read the arguments the form needs to render.
            authenticationAction = mArguments.getParcelable("AuthenticationAction");
            // Class.cast returns null for a null value, so this only fails when the stored value
            // is some other Serializable.
            destination = Destination.class.cast(mArguments.getSerializable("DestinationFragment"));
            String memberAddress = mArguments.getString("MemberAddress");
            if (memberAddress != null && !memberAddress.isEmpty())
            {
                JSONObject address = new JSONObject(memberAddress);
                // The old snapshot is removed before the copy so that "initialValue" never holds
                // an earlier snapshot nested inside it.
                address.remove("initialValue");
    
                // Trim the zip code to at most 5 characters.
                String zip = address.optString("zip");
                // Keeps at most the first five characters: "12345-6789" becomes "12345", "1234"
                // stays "1234", and a missing zip is read as "" and stays "".
                zip = zip.substring(0, zip.length() > 5 ? 5 : zip.length());
                address.put("zip", zip);
    
                // The snapshot is taken after trimming, so it holds the five-character zip the
                // form shows, not the raw value.
                address.put("initialValue", JsonUtility.copyJson(address));
                JSONObject screenParameters = new JSONObject();
                // Copies the default flag and the category to the top level next to the full
                // address object, which is placed under "address".
                screenParameters.put("isDefault", address.optBoolean("isDefaultAddress"));
                screenParameters.put("category", address.optString("category"));
                screenParameters.put("address", address);
    
                setScreenParameters(screenParameters);
            }
            
            // First, check for screen parameters.
            if (this.screenParams != null && memberAddress == null)
            {
                // Load member address.
                JSONObject memberAddressObj = this.screenParams.optJSONObject("address");
                // The address from the screen parameters is passed to loadData, and
                // LoadAddressCallback continues initialization with the server's reply.
                if (memberAddressObj != null)
                {
                    // Begin loading page.  We first want to read the previous member address.
                    loadData(memberAddressObj, JSONObject.class, new LoadAddressCallback());
                }
            }
            else
            {
                // Finish loading page.
                formPayload = this.screenContent.optJSONObject("formPayload");
                if (formPayload != null)
                {
                    // isNull is true both for a missing key and for a JSON null, so either way an
                    // empty object is put in, and updateAddressField and mergeAddress then have an
                    // address to change.
                    if (formPayload.isNull("address"))
                    {
                        // ...an address value is not present within the form, so add it.
                        formPayload.put("address", new JSONObject());
                    }
                }
                
                // Continue initialization after a short delay.
                int delay = 500;
                // A main-looper Handler runs AddressFormRefreshRunnable, which is given this
                // fragment, on the UI thread 500 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(new AddressFormRefreshRunnable(this), delay);
            }
        }
        catch (JSONException ex)
        {
            AppLogger.logError(ex.getMessage());
            // Reached when the "MemberAddress" argument is not valid JSON or a put fails; the
            // screen shows the generic loading error.
            showErrorMessage(null, StringResource.CommonError_ErrorLoadingContent.getResourceValue());
        }
    }
    
    /**
     * Renders the header, content and footer sections of a ResponsiveScreen template. The header
     * and footer renderers are empty, so only content produces views. It needs templateType and
     * contentContainer from bindViews and formPayload from refresh or LoadAddressCallback.
     */
    public final void runInitialization()
    {
        // Determine the appropriate content to present within each container.
        switch (templateType)
        {
            case ResponsiveScreen:
                // Obtain the header content.
                JSONObject header = this.screenContent.optJSONObject("header");
                if (header != null)
                {
                    // Render the header.
                    renderHeader(header);
                }

                // Obtain the body content.
                JSONObject content = this.screenContent.optJSONObject("content");
                if (content != null)
                {
                    // Render the content.
                    renderContent(content);
                }
                
                // Obtain the footer content.
                JSONObject footer = this.screenContent.optJSONObject("footer");
                if (footer != null)
                {
                    // Render the footer.
                    renderFooter(footer);
                }
                break;
                
            default:
                break;
        }
        
        // need to call invalidateOptionsMenu to trigger onCreateOptionsMenu.
        activity.invalidateOptionsMenu();
    
        // Hide the loading indicator.
        activity.hideProgress();
    }
    
    private void renderHeader(JSONObject header)
    {
        // Headers are not rendered by this form.
    }
    
    private void renderContent(JSONObject content)
    {
        // Ensure contained content offsets the "contentContainer".
        int padding = (int)getResources().getDimension(R.dimen.paddingMedium);
        // The same paddingMedium dimension is applied on all four sides; the cast to int drops any
        // fractional pixel.
        contentContainer.setPadding(padding, padding, padding, padding);
        
        // Obtain the primary container type used for the content.
        TemplateType primaryContainerType = TemplateType.getEnum(content.optString("type"));
        // Only a VerticalStack content type is rendered; any other type leaves the content
        // container empty.
        switch (primaryContainerType)
        {
            case VerticalStack:
                // Create the new horizontal stack component. The content is already resolved against
                // the screen parameters; with them the stack would also resolve the button's
                // <<address:isAddressValid>> once, against the template's "address" source, and the
                // button would no longer check the form's address.
                HorizontalStackComponent component = new HorizontalStackComponent(content, null, this.formPayload);
                
                // Render the component.
                component.render(this.activity, this.contentContainer, new AddressFormStackCallback(this, component));
                // AddressFormStackCallback receives both this fragment and the component it
                // rendered.
                break;
                
            default:
                break;
        }
    }
    
    private void renderFooter(JSONObject footer)
    {
        // Footers are not rendered by this form.
    }
    
    /**
     * Stores a top-level key/value pair in formPayload, always as strings. String.valueOf turns a
     * missing entry into "null", so a property with no "value" stores the text "null", and an
     * Integer 5 is stored as "5".
     */
    void putFormValue(Map<String, Object> property)
    {
        try
        {
            // Obtain the key-value pair to add to the pending request.
            String key = String.valueOf(property.get("key"));
            String value = String.valueOf(property.get("value"));
    
            // Insert into the form values.
            formPayload.put(key, value);
        }
        catch (JSONException ex)
        {
            // Log the error.
            AppLogger.logErrorWithTag(logTag2, ex.getMessage());
        }
    }
    
    /**
     * Handles only two keys, compared without regard to case. "isDefault" is renamed to
     * "isDefaultAddress" and stored as the string "true" or "false". "category" is stored under
     * the key exactly as passed, so "Category" keeps its capital. Other keys, or a payload without
     * an address, are ignored.
     */
    void updateAddressField(Map<String,Object> property)
    {
        try
        {
            // Obtain the key-value pair to add to the pending request.
            String key = String.valueOf(property.get("key"));
            String value = String.valueOf(property.get("value"));
    
            // Insert into the address field.
            JSONObject addressObject = formPayload.optJSONObject("address");
            if (addressObject != null)
            {
                if (key.equalsIgnoreCase("isDefault"))
                {
                    addressObject.put("isDefaultAddress", value);
                }
                else if (key.equalsIgnoreCase("category"))
                {
                    addressObject.put(key, value);
                }
            }
        }
        catch (JSONException ex)
        {
            // Log the error.
            AppLogger.logErrorWithTag(logTag2, ex.getMessage());
        }
    }
    
    /**
     * Replaces the payload's address with the mergeJson result of the current address and the new
     * one; the current address may be null if the payload has none.
     */
    void mergeAddress(JSONObject newAddress)
    {
        try
        {
            // Insert into the form values.
            JSONObject address = formPayload.optJSONObject("address");
            formPayload.put("address", JsonUtility.mergeJson(address, newAddress));
        }
        catch (JSONException ex)
        {
            // Log the error.
            AppLogger.logErrorWithTag(logTag2, ex.getMessage());
        }
    }
    
    /**
     * Only sends when both "api" and "method" are present and non-null; otherwise the action is
     * dropped silently. The "api" value is copied into "source", formPayload is the request body,
     * and the template's "onSuccess" object goes to the callback.
     */
    void submitAction(JSONObject action)
    {
        try
        {
            // Validate the parameters.
            if (!action.isNull("api") && !action.isNull("method"))
            {
                // Set the known source for this api.
                action.put("source", action.optString("api"));
        
                // Send the request.
                sendRequest(action, JSONObject.class, formPayload, new SubmitActionCallback(action.optJSONObject("onSuccess")));
            }
        }
        catch (JSONException ex)
        {
            // Log the error.
            AppLogger.logErrorWithTag(logTag2, ex.getMessage());
        }
    }
    
    /**
     * Supports only MemberAddressAdd and MemberAddressEdit; any other feature type throws. A new
     * fragment has no arguments yet, so a fresh Bundle is made and marked for the Default
     * destination.
     */
    public static CNFragmentMemberAddressForm createForFeature(Context context, FeatureType featureType)
    {
        CNFragmentMemberAddressForm fragment = new CNFragmentMemberAddressForm();
        
        switch (featureType)
        {
            case MemberAddressAdd:
                fragment.feature = new MemberAddressAdd(context);
                break;
            case MemberAddressEdit:
                fragment.feature = new MemberAddressEdit(context);
                break;
            default:
                throw new IllegalStateException("The fragment feature type is unsupported.");
        }
        Bundle bundle = fragment.getArguments();
        if (bundle == null)
        {
            bundle = new Bundle();
        }
    
        bundle.putSerializable("DestinationFragment", Destination.Default);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * Always uses the edit feature and passes no "MemberAddress", so refresh takes either the
     * server-load path or the template path.
     */
    public static CNFragmentMemberAddressForm createForAuthentication(Context context, AuthenticationAction authenticationAction, Destination toDestination)
    {
        CNFragmentMemberAddressForm fragment = new CNFragmentMemberAddressForm();
        fragment.feature = new MemberAddressEdit(context);
        
        Bundle bundle = new Bundle();
        bundle.putParcelable("AuthenticationAction", authenticationAction);
        bundle.putSerializable("DestinationFragment", toDestination);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * Requires at least one query parameter. The "address" parameter may be absent, in which case
     * null is stored, and refresh then loads the address through the screen parameters.
     */
    public static CNFragmentMemberAddressForm createFromDeepLink(Context context, Uri uri)
    {
        if (uri == null || uri.getQueryParameterNames().size() <= 0)
        {
            throw new IllegalStateException("The deeplink is not supported.");
        }
        
        // Try to get the json from parameters. In case it is missing, the address is loaded from the server.
        String memberAddress = uri.getQueryParameter("address");
        CNFragmentMemberAddressForm fragment = CNFragmentMemberAddressForm.createForFeature(context, FeatureType.MemberAddressEdit);
        Bundle bundle = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        bundle.putString("MemberAddress", memberAddress);
        bundle.putSerializable("DestinationFragment", Destination.Default);
        fragment.setArguments(bundle);
        
        return fragment;
    }
    
    /***********************
     *
     * Service Callbacks
     *
     ***********************/
    
    private class LoadAddressCallback extends ServiceCallback<JSONObject>
    {
        /**
         * Expects the reply to hold an "address" object. It trims the zip and takes the snapshot
         * as refresh does, but it stores only the category and the address, not "isDefault". It
         * then takes the template's formPayload and calls runInitialization right away, without
         * the delayed runnable or the empty-address insertion.
         */
        @Override
        public void onSuccess(JSONObject addressObject)
        {
            if (addressObject != null)
            {
                try
                {
                    // Inject the initial value into the form content.
                    JSONObject memberAddress = addressObject.optJSONObject("address");
                    if (memberAddress != null)
                    {
                        // Trim the zip code to at most 5 characters.
                        String zip = memberAddress.optString("zip");
                        zip = zip.substring(0, (zip.length() > 5 ? 5 : zip.length()));
                        memberAddress.put("zip", zip);
                        
                        memberAddress.remove("initialValue");
                        memberAddress.put("initialValue", JsonUtility.copyJson(memberAddress));
        
                        JSONObject screenParameters = new JSONObject();
                        screenParameters.put("category", memberAddress.optString("category"));
                        screenParameters.put("address", memberAddress);

                        setScreenParameters(screenParameters);
        
                        // Begin page initialization.
                        formPayload = screenContent.optJSONObject("formPayload");
                        runInitialization();
                    }
                    else
                    {
                        onFailure(StringResource.CommonError_ErrorLoadingContent.getResourceValue());
                    }
                }
                catch (JSONException ex)
                {
                    // Log the error.
                    AppLogger.logErrorWithTag(logTag2, ex.getMessage());
                    
                    // Simulate error.
                    onFailure(StringResource.CommonError_ErrorLoadingContent.getResourceValue());
                }
            }
            else
            {
                // Simulate error.
                onFailure((String) null);
            }
        }
    
        @Override
        public void onFailure(String errorMessage)
        {
            // Report the error.
            if (errorMessage == null)
            {
                errorMessage = StringResource.CommonError_ErrorLoadingContent.getResourceValue();
            }
            
            showErrorMessage(null, errorMessage);
        }
    }
    
    private class DeleteAddressCallback extends ServiceCallback<JSONObject>
    {
        @Override
        public void onStart()
        {
            activity.showProgress();
        }

        @Override
        public void onSuccess(JSONObject response)
        {
            // This endpoint reports its outcome under "successful", while a form submit uses
            // "success".
            if (response.optBoolean("successful"))
            {
                popBack(false);
                activity.hideProgress();
            }
            else
            {
                // Any reply without a true "successful" flag is reported as a failure with a null
                // message.
                onFailure((String) null);
            }
        }
    
        @Override
        public void onFailure(String errorMessage)
        {
            showErrorMessage(null, errorMessage);
        }
    }
    
    class SubmitActionCallback extends ServiceCallback<JSONObject>
    {
        final CNFragmentMemberAddressForm form = CNFragmentMemberAddressForm.this;
        /**
         * The template's "onSuccess" object; it may be null, and then the default branch falls
         * through to the unknown-error failure.
         */
        private JSONObject successAction;
        
        SubmitActionCallback(JSONObject successAction)
        {
            this.successAction = successAction;
        }
    
        @Override
        public void onStart()
        {
            // Show the loading indicator.
            activity.showProgress();
        }
        
        @Override
        public void onSuccess(JSONObject result)
        {
            // A reply without a true "success" flag goes to onFailure with null, so the failure
            // handler can pick the message.
            if (result.optBoolean("success"))
            {
                // NextLoginSteps leaves this screen, marks the step as passed, and opens the next
                // login step without showing any result here.
                switch (destination)
                {
                    case NextLoginSteps:
                        // Pop back the current screen.
                        popBack(true);
                        
                        // Indicates the currently required step has passed.
                        authenticationAction.setDidPass(true);
    
                        // Show the step screen for the next request.
                        NextLoginStepsFragment fragment = NextLoginStepsFragment.createForAction(authenticationAction);
                        showFragment(fragment, false);
                        break;
                        
                    default:
                    {
                        // In the default branch a non-empty "deeplink" wins, then a true "reload"
                        // flag, and anything else is treated as an unknown error.
                        String deeplink = null;
                        if (this.successAction != null)
                        {
                            deeplink = JsonUtility.getString(this.successAction, "deeplink");
                        }
    
                        if (deeplink != null && !deeplink.isEmpty())
                        {
                            // pop back the current screen before deep linking to a new uri.
                            popBack(false);
    
                            FragmentNavigator.navigateToUri(activity, Uri.parse(deeplink), true);
                        }
                        else if (this.successAction != null && this.successAction.optBoolean("reload"))
                        {
                            JSONObject addressObj = formPayload.optJSONObject("address");
                            if (addressObj != null)
                            {
                                // set fragment arguments.
                                mArguments.putString("MemberAddress", addressObj.toString());
                            }
    
                            // Perform a "silent" refresh of the current screen.
                            formContainer.removeAllViews();
                            // The container is emptied first so that the reload does not stack new
                            // views on top of the old form.
                            startLoading();
                        }
                        else
                        {
                            // Invoke the failure handler.
                            onFailure(StringResource.CommonError_UnknownError.getResourceValue());
    
                            // There was a failure and may have already been handled by the API layer.
                            AppLogger.logDebugWithTag(logTag2, "Failure likely due to invalid response definition within the template");
                        }
                    }
                }
            }
            else
            {
                // Invoke failure handler, passing null to have the failure fetch the reason.
                onFailure((String)null);
            }
        }
    
        @Override
        public void onFailure(String errorMessage)
        {
            // During login steps, progress is hidden and a null or empty message becomes the
            // unknown-error text in a confirmation dialog with AddressCancelListener. Otherwise
            // the message is passed to showErrorMessage unchanged.
            switch (destination)
            {
                case NextLoginSteps:
                {
                    // Hide the loading indicator.
                    activity.hideProgress();
    
                    if (errorMessage == null || errorMessage.isEmpty())
                    {
                        errorMessage = StringResource.CommonError_UnknownError.getResourceValue();
                    }
                    DialogHelper.showConfirmationWithListener(context, errorMessage, new AddressCancelListener(this));
                    break;
                }
                
                default:
                    showErrorMessage(null, errorMessage);
                    break;
            }
        }
    }
}
