/*
 * Shows the member's account summary list, with an optional promotion banner and a Quick Access
 * prompt added as list headers. On activity creation it either shows accounts cached in
 * SessionState.memberAccounts or fetches them, and the fetch callback keeps the loading notice up
 * for at least 1.5 seconds before passing the result on. showAccounts binds the list adapter,
 * reads the mini account-opening options, and then shows a cached promotion or requests one from
 * the targeted or legacy marketing service. Promotion display and failure paths end by adding the
 * Quick Access header. Tapping a row opens account history, or a dialog for closed accounts, and
 * the add menu item offers the mini account-opening choices.
 */
package com.dalvano.MobileBanking;

import android.app.AlertDialog;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvano.MobileBanking.Adapters.AccountSummaryAdapter;
import com.dalvano.MobileBanking.Adapters.Models.AccountSummaryRow;
import com.dalvano.MobileBanking.Data.Models.Account;
import com.dalvano.MobileBanking.Data.Models.AccountHouseholding;
import com.dalvano.MobileBanking.Data.Models.MarketingPromotion;
import com.dalvano.MobileBanking.Data.Models.MarketingPromotionImage;
import com.dalvano.MobileBanking.Data.Models.MemberAccounts;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.JsonObjects.PromotionItem;
import com.dalvano.MobileBanking.JsonObjects.PromotionReply;
import com.dalvano.MobileBanking.JsonObjects.PromotionRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AccountOpeningsMini;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Accounts;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Marketing;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;
import com.dalvano.MobileBanking.Services.LocationProvider;
import com.dalvano.MobileBanking.Services.Models.GetPromotionsRequest;
import com.dalvano.MobileBanking.Services.Models.GetPromotionsResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountSummaryFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "mg";

    SwipeRefreshLayout swipeRefresh;
    private ListView accountListView;
    private View quickAccessView, promotionView;
    /**
     * Mini account-opening options, filled by loadMiniAccountOpenings only when that feature is
     * enabled; the keys become the action-sheet choices.
     */
    Map<String, String> miniOpeningsMap;
    /**
     * Read from the arguments; Bundle.getInt yields 0 when no id was passed, and showAccounts
     * treats 0 as no householding filter.
     */
    private int householdingId;
    /**
     * Last legacy promotion received, kept so that later showAccounts calls redisplay it instead
     * of requesting it again.
     */
    @Deprecated PromotionItem legacyPromotion; // Legacy
    /**
     * Last targeted promotion received, cached like the legacy one and preferred over it when both
     * are set.
     */
    MarketingPromotion targetedPromotion;


    public static AccountSummaryFragment newInstance() {
        return createWithHouseholdingId(null);
    }


    /**
     * Creates the fragment for the Accounts feature; a null id leaves the arguments empty, so
     * householdingId later reads as 0.
     */
    public static AccountSummaryFragment createWithHouseholdingId(Integer householdingId) {
        final AccountSummaryFragment fragment = new AccountSummaryFragment();
        fragment.feature = new Accounts();

        final Bundle arguments = new Bundle();
        if (householdingId != null) arguments.putInt("HouseholdingId", householdingId);
        fragment.setArguments(arguments);

        return fragment;
    }


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_account_summary);
    }


    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        householdingId = arguments.getInt("HouseholdingId");

        swipeRefresh = rootView.findViewById(R.id.AccountSummary_SwipeRefresh);

        final int color = BrandingColors.getThemeAccentColor(activity);
        swipeRefresh.setColorSchemeColors(color, color, color);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshCallback(this));

        // Cached accounts are shown directly; only a missing cache triggers a network fetch.
        if (SessionState.memberAccounts == null) {
            loadAccounts();
        } else {
            showAccounts();
        }
    }


    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.inflateOptionsMenu(menu, inflater, R.menu.menu_add);
        final MenuItem addItem = menu.findItem(R.id.Menu_Add);
        // Visible only when mini account opening is enabled, which is also the only case in which
        // miniOpeningsMap gets filled.
        addItem.setVisible(AccountOpeningsMini.getConfig().isEnabled());
        addItem.setTitle(StringResource.AccountOpening_Mini_OpenNewAccountTitle.getResourceValue());
    }


    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.Menu_Add) return super.onOptionsItemSelected(item);
        showAccountOpeningOptions();
        return true;
    }


    final void loadAccounts() {
        // Formats the accounts endpoint from a string resource with the "Summary" argument; the
        // reply arrives in AccountsLoadCallback.
        final String request = getString(R.string.WebApi_GetAccounts, "Summary");
        MobileBankingConnector.getInstance(activity).getClient().get(activity, request, MemberAccounts.class,
                new AccountsLoadCallback());
    }


    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while a pull-to-refresh is running.
        if (swipeRefresh.isRefreshing()) return;
        final AccountSummaryRow accountRow = (AccountSummaryRow) parent.getItemAtPosition(position);
        final Account account = accountRow.account;
        // Only flagged rows that carry an account respond; other rows do nothing.
        if (!accountRow.flagged || account == null) return;
        // Closed accounts get the explanatory dialog only when the configuration allows hiding
        // them; otherwise they open history like any other account.
        if (account.isClosed() && Accounts.getConfig().canHideClosedAccounts()) {
            showClosedAccountDialog(account);
        } else {
            navigateTo(HistoryFragment.newInstance(account), true);
        }
    }


    private void showClosedAccountDialog(Account account) {
        final Bundle data = new Bundle();
        final View frame = getLayoutInflater(data).inflate(R.layout.dialog_hide_closed_accounts, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringResource.Accounts_ClosedAccounts_Title.getResourceValue());
        builder.setView(frame);
        final AlertDialog dialog = builder.create();

        final TextView description = frame.findViewById(R.id.HideClosedAccounts_Description);
        description.setText(StringResource.Accounts_ClosedAccounts_ClosedReason.getResourceValue());

        final Button settings = frame.findViewById(R.id.HideClosedAccounts_Settings);
        settings.setText(StringResource.Accounts_ClosedAccounts_HideClosedAccounts.getResourceValue());
        // Each of the three button listeners receives the dialog instance built above, so the
        // dialog has to be created before the buttons are wired.
        settings.setOnClickListener(new NewInstanceClickListener(this, dialog));

        final Button history = frame.findViewById(R.id.HideClosedAccounts_AccountHistory);
        history.setText(StringResource.Accounts_ClosedAccounts_ViewAccountHistory.getResourceValue());
        history.setOnClickListener(new AccountSelectClickListener(this, account, dialog));

        final Button close = frame.findViewById(R.id.HideClosedAccounts_Close);
        close.setText(StringResource.Misc_Close.getResourceValue());
        close.setOnClickListener(new ClosedAccountDismissDialogListener(this, dialog));

        dialog.show();
    }


    @Override public void onResume() {
        super.onResume();
        activity.hideLogoutButton();
    }


    private void showAccountOpeningOptions() {
        try {
            // Relies on miniOpeningsMap having been filled by loadMiniAccountOpenings. The same
            // ordered key list goes into the JSON array and to PickerSelectionListener, so both
            // see the options in the same order.
            final List<String> options = new ArrayList<>(miniOpeningsMap.keySet());

            final JSONObject jsonOptions = new JSONObject();
            final JSONArray jsonArray = new JSONArray();
            for (String option : options) jsonArray.put(option);
            // The action sheet receives its choices as a JSON object of the form {"options": [key,
            // ...]}.
            jsonOptions.put("options", jsonArray);

            CNDialogFragmentActionSheet.newInstance(jsonOptions,
                    new PickerSelectionListener(this, options))
                    .show(activity.getSupportFragmentManager(), "MiniOAOAccountOpeningOptions");
        } catch (JSONException exception) {
            // A JSON error is only logged, and no sheet is shown.
            AppLogger.logErrorWithTag(TAG, exception.getMessage());
        }
    }


    /**
     * Adds the Quick Access prompt as a list header when Quick Access is enabled but not enrolled.
     */
    private void addQuickAccessHeader() {
        if (QuickAccess.getConfig().isEnabled() && !QuickAccess.isEnrolled(activity)) {
            // Removing the previous header first stops repeated calls, one for each promotion
            // result, from stacking several Quick Access rows.
            accountListView.removeHeaderView(quickAccessView);
            final LayoutInflater inflater = LayoutInflater.from(activity);
            if (inflater != null) {
                quickAccessView = inflater.inflate(R.layout.list_item_standard_selectable_a, null);
                quickAccessView.setBackgroundColor(BrandingColors.getThemeListColor(activity));
                quickAccessView.setOnClickListener(new OpenFragmentClickListener(this));
                ((TextView) quickAccessView.findViewById(R.id.LISSA_Title))
                        .setText(StringResource.QuickAccess_TurnOn.getResourceValue());
                ((TextView) quickAccessView.findViewById(R.id.LISSA_SubTitle))
                        .setText(StringResource.QuickAccess_TurnOnRationale.getResourceValue());
                // Added as a non-selectable header. Callers place the promotion header first, so
                // this row sits below it.
                accountListView.addHeaderView(quickAccessView, null, false);
            }
        }
    }


    /**
     * Handles the legacy promotion reply and uses only the first item of the first reply. The
     * chain of checks returns early on any missing or empty level, and in that case no Quick
     * Access header is added.
     */
    @Deprecated private class PromotionItemCallback extends ServiceCallback<Reply> {
        @Override public void onSuccess2(Reply result) {
            PromotionReply[] promotionReplys = result.PromotionReply;
            if (promotionReplys == null || promotionReplys.length == 0 || promotionReplys[0] == null
                    || promotionReplys[0].PromotionItem == null || promotionReplys[0].PromotionItem.length == 0
                    || promotionReplys[0].PromotionItem[0] == null) {
                return;
            }
            legacyPromotion = promotionReplys[0].PromotionItem[0];
            showLegacyPromotion(legacyPromotion);
        }

        @Override public void onFailure(String reason) {
            AppLogger.logError("::SERVICES::GET-PROMO::" + reason);
            // On failure the promotion is skipped, but the Quick Access prompt is still offered.
            addQuickAccessHeader();
        }
    }


    /**
     * Uses and caches only the first container of the targeted response; a null or empty response
     * adds nothing.
     */
    private class TargetedPromotionCallback extends ServiceCallback<GetPromotionsResponse> {
        @Override public void onSuccess2(GetPromotionsResponse result) {
            if (result != null && result.getContainers() != null && result.getContainers().size() > 0) {
                targetedPromotion = result.getContainers().get(0);
                showTargetedPromotion(targetedPromotion);
            }
        }

        @Override public void onFailure(String reason) {
            AppLogger.logError("::SERVICES::GET-PROMO::" + reason);
            addQuickAccessHeader();
        }
    }


    /**
     * Sends the legacy promotion request, including the device's screen size code, through the
     * connector's send call rather than a URL-based call; the reply goes to PromotionItemCallback.
     */
    @Deprecated
    private void loadLegacyPromotion() {
        final Request request = new Request(AppConfig.webServiceUrl);
        request.RequestType = 11;
        request.PromotionRequest = new PromotionRequest();
        request.PromotionRequest.ActionToTake = 1;
        request.PromotionRequest.DeviceSize = AppUtils.getScreenSizeCode(activity);
        MobileBankingConnector.getInstance(activity).getClient()
                .send(request, new PromotionItemCallback());
    }


    private void loadTargetedPromotion() {
        final String endpointUrl = Marketing.getConfig().getTargetedMarketingUrl();
        final GetPromotionsRequest targetedRequest = new GetPromotionsRequest();
        // The device GUID from preferences serves as the marketing token, and only the
        // "MobileAccounts_Slot_1" container is requested.
        targetedRequest.setMarketingToken(AppPreferences.getDeviceGuid(activity));
        targetedRequest.setImageContainerNames(new String[] {"MobileAccounts_Slot_1"});
        final Location location = LocationProvider.getInstance(activity).getLastLocation();
        if (location != null) {
            // Formats the last known location as a WKT point with longitude first; for example,
            // longitude -97.5 and latitude 35.4 give "POINT(-97.5 35.4)". With no known location
            // the field stays unset.
            String geolocation = "POINT(" + location.getLongitude() + " " + location.getLatitude() + ")";
            targetedRequest.setGeoLocation(geolocation);
        }
        MobileBankingConnector.getInstance(activity).getClient()
                        .post(activity, endpointUrl, GetPromotionsResponse.class,
                                targetedRequest, new TargetedPromotionCallback());
    }


    /**
     * Shows the cached accounts when the householding id matches (or none is set), otherwise
     * navigates back. Then shows the cached promotion or loads one.
     */
    final void showAccounts() {
        final MemberAccounts memberAccounts = SessionState.memberAccounts;
        boolean showAccounts = true;

        // A nonzero id must appear among the member's householding accounts; for example,
        // householdingId 42 passes only if some entry's id string equals "42".
        if (householdingId != 0) {
            showAccounts = false;
            final List<AccountHouseholding> householdingAccounts = memberAccounts.getHouseholdingAccounts();

            for (AccountHouseholding account : householdingAccounts) {
                if (account.getHouseholdingAccountId().equals(String.valueOf(householdingId))) {
                    showAccounts = true;
                }
            }
        }

        if (showAccounts) {
            accountListView = rootView.findViewById(R.id.AccountSummary_List);
            final AccountSummaryAdapter adapter = new AccountSummaryAdapter(activity, memberAccounts);
            accountListView.setAdapter(adapter);
            accountListView.setOnItemClickListener(this);
            loadMiniAccountOpenings();
        } else {
            // When no id matches, the screen goes back with a generic error toast instead of
            // showing accounts.
            navigateBack(true);
            Toast.makeText(activity, StringResource.CommonError_UnknownError.getResourceValue(), Toast.LENGTH_LONG).show();
        }

        // Promotion handling runs whether or not accounts were shown. A cached targeted promotion
        // wins over a cached legacy one, and only when nothing is cached does the configuration
        // choose which service to call.
        if (targetedPromotion != null || legacyPromotion != null) {
            if (targetedPromotion != null) showTargetedPromotion(targetedPromotion);
            else showLegacyPromotion(legacyPromotion);
        } else if (Marketing.getConfig().isTargetedMarketingEnabled()) {
            loadTargetedPromotion();
        } else {
            loadLegacyPromotion();
        }
    }


    private void loadMiniAccountOpenings() {
        if (AccountOpeningsMini.getConfig().isEnabled()) {
            miniOpeningsMap = AccountOpeningsMini.getConfig().getMiniAccountOpeningsMap();
        }
    }


    @Deprecated private void showLegacyPromotion(PromotionItem promotion) {
        // The legacy banner is drawn only when both the image URL and the click location are
        // non-empty; the Quick Access header is added either way.
        if (promotion.SmallImage != null && !promotion.SmallImage.isEmpty()
                && promotion.Location != null && !promotion.Location.isEmpty()) {
            showLegacyPromotionImage(promotion);
        }
        addQuickAccessHeader();
    }


    private void showTargetedPromotion(MarketingPromotion promotion) {
        final ArrayList<MarketingPromotionImage> images = promotion.getImages();
        // Only the first image is considered, and it needs both a URL and a click action to be
        // shown.
        if (images.size() > 0) {
            final MarketingPromotionImage image = images.get(0);
            if (image != null) {
                final String imageUrl = image.getUrl();
                final String clickAction = image.getOnClickAction();
                if (imageUrl != null && !imageUrl.isEmpty()
                        && clickAction != null && !clickAction.isEmpty()) {
                    showPromotionImage(image);
                }
            }
        }

        addQuickAccessHeader();
    }


    private void showPromotionImage(MarketingPromotionImage image) {
        // Nothing is drawn once the fragment is detached. Otherwise the old banner is removed
        // before the new one is added, so at most one promotion header exists.
        if (!isDetached()) {
            accountListView.removeHeaderView(promotionView);
            promotionView = getLayoutInflater().inflate(R.layout.fragment_account_summary_promotion, null);
            final SimpleDraweeView imageView = promotionView.findViewById(R.id.AccountSummary_Promotion);
            imageView.setOnClickListener(new PromotionClickListener(this, image));
            // Fresco's SimpleDraweeView loads the image from its URL; the click listener receives
            // the whole image model.
            imageView.setImageURI(image.getUrl());
            accountListView.addHeaderView(promotionView, null, false);
        }
    }


    @Deprecated private void showLegacyPromotionImage(PromotionItem promotion) {
        accountListView.removeHeaderView(promotionView);
        final LayoutInflater inflater = LayoutInflater.from(activity);
        if (inflater != null) {
            promotionView = inflater.inflate(R.layout.fragment_account_summary_promotion, null);
            final ImageView imageView = promotionView.findViewById(R.id.AccountSummary_Promotion);
            imageView.setOnClickListener(new LocationClickListener(this));
            // The legacy path loads the small image with Picasso into a plain ImageView rather
            // than through Fresco.
            Picasso.get().load(promotion.SmallImage).into(imageView);
            accountListView.addHeaderView(promotionView, null, false);
        }
    }


    /**
     * Receives the result of the account retrieval call. The loading notice stays up for at
     * least {@code minimumDelay} milliseconds before the accounts are shown.
     */
    class AccountsLoadCallback extends ServiceCallback<MemberAccounts> {
        final AccountSummaryFragment fragment = AccountSummaryFragment.this;
        private long loadStartTime;
        /**
         * Shortest time, in milliseconds, that the loading notice stays visible.
         */
        private long minimumDelay = 1500L;

        @Override public void onStart() {
            loadStartTime = System.currentTimeMillis();
            // The notice appears only when no accounts are cached, so a refresh over existing data
            // shows no loading notice.
            if (SessionState.memberAccounts == null)
                showNotice(StringResource.Misc_Loading.getResourceValue());
        }


        @Override public void onSuccess2(MemberAccounts memberAccounts) {
            final long elapsed = System.currentTimeMillis() - loadStartTime;
            // Waits only for the remainder of minimumDelay. A reply after 400 ms waits 1100 ms
            // more, and one after 2000 ms gives max(0, -500) = 0, so it is posted with no delay.
            final long loadTime = Math.max(0, minimumDelay - elapsed);
            // Handler() binds to the calling thread's looper, and AccountsRunnable runs there with
            // the received accounts.
            new Handler().postDelayed(new AccountsRunnable(this, memberAccounts), loadTime);

        }


        /**
         * Shows the error screen, falling back to a generic message when none was given.
         */
        @Override
        public void onFailure(String message) {
            dismissProgress();
            // Stops the refresh spinner in case the load came from a pull-to-refresh.
            swipeRefresh.setRefreshing(false);
            if (message == null || message.isEmpty()) {
                message = StringResource.Accounts_Error_AccountRetrievalFailed.getResourceValue();
            }
            // Moves to the error screen, tagged with this fragment's Accounts feature.
            navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), message), false);
        }
    }
}
