/*
 * Lists member addresses from a JSON screen definition. refresh either loads the data described in
 * screenParams under "memberAddresses" or, when a payload is already held, clears it and starts
 * loading again. MemberAddressesCallback stores the reply and calls applyBackground, which writes
 * it back into screenParams under the same key. applyBackground then renders the header, content
 * and footer sections into the containers that bindViews created. The options menu adds a themed
 * plus item, and launchDeeplink opens a link that carries an address as a query parameter.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.HorizontalStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.TypefaceSpan;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ChangeAddressMultiple;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.FontIcons;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberAddressesFragment extends BaseMobileBankingFragment {
    private static final String TAG = "hd";
    /**
     * Last loaded reply; null makes refresh load data, while non-null makes refresh discard it
     * first.
     */
    private JSONObject addressesPayload;
    /**
     * These containers exist only after bindViews has inflated the responsive screen layout; for
     * any other template type they stay null.
     */
    private ViewGroup headerContainer;
    private ViewGroup contentContainer;
    private ViewGroup footerContainer;

    @Override
    public void refresh() {
        // With no payload held, a missing memberAddresses entry in screenParams shows the loading
        // error instead of sending a request.
        if (this.addressesPayload == null) {
            JSONObject jSONObject = this.screenParams.optJSONObject("memberAddresses");
            if (jSONObject != null) {
                this.loadData(jSONObject, JSONObject.class, new MemberAddressesCallback());
                return;
            }
            this.showErrorMessage(null, StringResource.CommonError_ErrorLoadingContent.getResourceValue());
            return;
        } else {
            // Dropping the payload makes a later refresh take the loading branch above.
            this.addressesPayload = null;
            this.startLoading();
            return;
        }
    }

    /**
     * Clears the host view, then inflates the responsive layout and captures its three containers
     * only for the ResponsiveScreen type; any other type leaves the host empty.
     */
    @Override
    public void bindViews() {
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.MemberAddresses);
        viewGroup.removeAllViews();
        switch (TemplateType.getEnum(this.screenContent.optString("type"))) {
            default: {
                return;
            }
            case ResponsiveScreen: {
                this.activity.getLayoutInflater().inflate(R.layout.cn_fragment_responsive_screen_v2, viewGroup);
                this.headerContainer = (ViewGroup) this.rootView.findViewById(R.id.ResponsiveScreen_Header);
                this.contentContainer = (ViewGroup) this.rootView.findViewById(R.id.ResponsiveScreen_Content);
                this.footerContainer = (ViewGroup) this.rootView.findViewById(R.id.ResponsiveScreen_Footer);
            }
        }
    }

    /**
     * Only shows progress; applyBackground hides it after a successful render.
     */
    @Override
    public void loadContent() {
        this.activity.showProgress();
    }

    /**
     * Does nothing when no payload is held. Otherwise it stores the payload in screenParams, which
     * the content component receives; a JSONException from put is logged and shown as the loading
     * error.
     */
    public final void applyBackground() {
        JSONObject payload = this.addressesPayload;
        if (payload != null) {
            try {
                this.screenParams.put("memberAddresses", payload);
                // Only the ResponsiveScreen type renders sections, and each section is rendered
                // only when the screen content defines it.
                switch (TemplateType.getEnum(this.screenContent.optString("type"))) {
                    default: {
                        break;
                    }
                    case ResponsiveScreen: {
                        JSONObject header = this.screenContent.optJSONObject("header");
                        if (header != null) {
                            this.renderHeader(header);
                        }
                        JSONObject content = this.screenContent.optJSONObject("content");
                        if (content != null) {
                            this.renderContent(content);
                        }
                        JSONObject footer = this.screenContent.optJSONObject("footer");
                        if (footer != null) {
                            this.renderFooter(footer);
                        }
                        break;
                    }
                }
                this.activity.hideProgress();
                return;
            } catch (JSONException jSONException) {
                AppLogger.logErrorWithTag(TAG, jSONException.getMessage());
                this.showErrorMessage(null, StringResource.CommonError_ErrorLoadingContent.getResourceValue());
                return;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Without this, onCreateOptionsMenu below is not called.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // The add item is created only when a theme configuration is loaded, because its font and
        // icon color come from the theme.
        if (SessionState.themeConfig != null) {
            JSONObject navigationBar = ThemeUtility.getStyle("navigationBar");
            Typeface typeface = ThemeUtility.getTypeface(this.context, ThemeUtility.FontWeightType.Regular);
            String addTitle = StringResource.Misc_Add.getResourceValue();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(addTitle);
            // 34: Spanned.SPAN_INCLUSIVE_INCLUSIVE
            spannableStringBuilder.setSpan(new TypefaceSpan(typeface), 0, spannableStringBuilder.length(), 34);
            String iconColor = JsonUtility.getFragmentString(navigationBar, "iconColor");
            // The item icon is a plus glyph drawn from the bundled icon font, tinted with the
            // navigation bar icon color, at size 32.
            BitmapDrawable drawable = new BitmapDrawable(this.getResources(), FontIcons.createIconBitmap(this.context, "plus", "fonts/fa-light-300.otf", iconColor, 32));
            MenuItem menuItem = menu.add(spannableStringBuilder);
            // 2: MenuItem.SHOW_AS_ACTION_ALWAYS
            menuItem.setShowAsAction(2);
            menuItem.setIcon(drawable);
            // Clicks on the item go to MemberAddressMenuListener.
            menuItem.setOnMenuItemClickListener(new MemberAddressMenuListener(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.inflateContent(layoutInflater, viewGroup, R.layout.cn_fragment_member_addresses);
    }

    /**
     * Sets the feature and its title before returning; the feature constructor needs the context.
     */
    public static MemberAddressesFragment newInstance(Context context) {
        MemberAddressesFragment memberAddressesFragment = new MemberAddressesFragment();
        memberAddressesFragment.feature = new ChangeAddressMultiple(context);
        memberAddressesFragment.feature.setFeatureTitle(StringResource.MemberAddress_Title.getResourceValue());
        return memberAddressesFragment;
    }

    /**
     * Pads the content container on all sides with the medium padding. It then renders only a
     * VerticalStack content type, through HorizontalStackComponent with StackBadgeCallback; any
     * other type leaves the container empty.
     */
    private void renderContent(JSONObject jSONObject) {
        int padding = (int) this.getResources().getDimension(R.dimen.paddingMedium);
        this.contentContainer.setPadding(padding, padding, padding, padding);
        switch (TemplateType.getEnum(jSONObject.optString("type"))) {
            case VerticalStack:
                new HorizontalStackComponent(jSONObject, this.screenParams)
                        .render(this.activity, this.contentContainer, new StackBadgeCallback(this));
                break;
            default:
                break;
        }
    }

    private void renderHeader(JSONObject jSONObject) {
    }

    private void renderFooter(JSONObject jSONObject) {
    }

    /**
     * Needs both a payload object and a deeplink string, or nothing happens. The payload JSON is
     * URL-encoded into an address query parameter appended with '?', so deeplink "edit" with
     * payload {"id":1} gives "edit?address=%7B%22id%22%3A1%7D".
     */
    void launchDeeplink(JSONObject jSONObject) {
        JSONObject payload = jSONObject.optJSONObject("payload");
        String deeplink = JsonUtility.getString(jSONObject, "deeplink");
        if (payload != null && deeplink != null) {
            String uriString = deeplink.concat("?address=").concat(Uri.encode(payload.toString()));
            FragmentNavigator.navigateToUri(this.activity, Uri.parse(uriString), true);
        }
    }

    /**
     * A null reply is handled as a failure with no message; a non-null one becomes the payload and
     * is rendered at once.
     */
    private class MemberAddressesCallback
            extends ServiceCallback<JSONObject> {
        @Override
        public void onSuccess2(JSONObject jSONObject) {
            if (jSONObject != null) {
                MemberAddressesFragment.this.addressesPayload = jSONObject;
                MemberAddressesFragment.this.applyBackground();
                return;
            }
            this.onFailure((String) null);
        }

        @Override
        public void onFailure(String message) {
            MemberAddressesFragment.this.showErrorMessage(null, message);
        }
    }
}
