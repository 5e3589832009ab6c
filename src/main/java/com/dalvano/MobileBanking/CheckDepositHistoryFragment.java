/*
 * Shows the user's mobile deposit history as a list with an optional header message. On first
 * creation it sends a history request, and DepositHistoryCallback passes the first
 * GetCustomerHistoryReply to showHistory, which copies its message and items into fields.
 * bindHistoryList then builds the list from those fields, which also lets later onActivityCreated
 * calls rebind without a new request. Tapping a row opens the detail fragment for that item.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Adapters.CustomerHistoryAdapter;
import com.dalvano.MobileBanking.JsonObjects.CustomerHistoryItem;
import com.dalvano.MobileBanking.JsonObjects.GetCustomerHistoryReply;
import com.dalvano.MobileBanking.JsonObjects.MobileDepositReply;
import com.dalvano.MobileBanking.JsonObjects.MobileDepositRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CheckDepositHistory;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.jhfcu.MobileBanking.R;

public class CheckDepositHistoryFragment
        extends BaseFragment
        implements AdapterView.OnItemClickListener {
    /**
     * Null until a reply has been shown; onActivityCreated uses null to decide whether to request
     * the history.
     */
    private ArrayList<CustomerHistoryItem> historyItems;
    /**
     * Header text, taken from the reply or set to the no-deposits string when the list is empty.
     */
    private String message;

    /**
     * Sends request type 13 with an inner request type 2; DepositHistoryCallback handles the
     * reply.
     */
    private void requestHistory() {
        Request request = new Request(AppConfig.webServiceUrl);
        request.RequestType = 13;
        request.MobileDepositRequest = new MobileDepositRequest();
        request.MobileDepositRequest.RequestType = 2;
        MobileBankingConnector.getInstance(this.activity).getService().sendRequest(request, new DepositHistoryCallback());
    }

    /**
     * A null reply, an empty message or missing items leave the fields unchanged, and
     * bindHistoryList still runs with its defaults.
     */
    private void showHistory(GetCustomerHistoryReply getCustomerHistoryReply) {
        if (getCustomerHistoryReply != null) {
            String replyMessage = getCustomerHistoryReply.Message;
            if (replyMessage != null && !replyMessage.isEmpty()) {
                // the service marks line breaks as "&cr;"
                this.message = getCustomerHistoryReply.Message.replace("&cr;", "\n");
            }
            CustomerHistoryItem[] items = getCustomerHistoryReply.CustomerHistoryItem;
            if (items != null) {
                this.historyItems = new ArrayList<>(Arrays.asList(items));
            }
        }
        this.bindHistoryList();
    }

    /**
     * Guarantees a non-null list, then picks the header. A reply with no message and zero items
     * gets the no-deposits text, while one with a message and zero items keeps its own message.
     */
    private void bindHistoryList() {
        if (this.historyItems == null) {
            this.historyItems = new ArrayList<>();
        }
        if (this.message == null && this.historyItems.size() == 0) {
            this.message = StringResource.CheckDeposit_DepositHistory_NoDepositsFound.getResourceValue();
        }
        ListView listView = (ListView) this.rootView.findViewById(R.id.CheckDeposit_History);
        listView.setAdapter(new CustomerHistoryAdapter(this.activity, this.historyItems));
        listView.setOnItemClickListener(this);
        String headerMessage = this.message;
        if (headerMessage != null && !headerMessage.isEmpty()) {
            // The header is inflated fresh and added as not selectable, so taps on it are not
            // delivered to onItemClick.
            View headerView = this.getLayoutInflater(new Bundle()).inflate(R.layout.fragment_check_deposit_history_header, null);
            TextView textView = (TextView) headerView.findViewById(R.id.CheckDeposit_HistoryHeader_Message);
            textView.setText(this.message);
            listView.addHeaderView(headerView, null, false);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (this.historyItems == null) {
            this.requestHistory();
            return;
        }
        this.bindHistoryList();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.inflateLayout(layoutInflater, viewGroup, R.layout.fragment_check_deposit_history);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // getItemAtPosition goes through the list's adapter, which accounts for the header row, so
        // the position maps to the right history item.
        navigateTo(CheckDepositHistoryItemFragment.newInstance((CustomerHistoryItem) adapterView.getItemAtPosition(position)), true);
    }

    /**
     * Attaches the feature object before returning.
     */
    public static CheckDepositHistoryFragment newInstance() {
        CheckDepositHistoryFragment checkDepositHistoryFragment = new CheckDepositHistoryFragment();
        checkDepositHistoryFragment.feature = new CheckDepositHistory();
        return checkDepositHistoryFragment;
    }

    private class DepositHistoryCallback
            extends ServiceCallback<Reply> {
        @Override
        public void onStart() {
            CheckDepositHistoryFragment.this.showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess2(Reply reply) {
            // Progress is dismissed first on both paths.
            CheckDepositHistoryFragment.this.dismissProgress();
            MobileDepositReply[] mobileDepositReplies = reply.MobileDepositReply;
            // A missing link anywhere in the reply chain is treated as a failure with no message.
            if (mobileDepositReplies == null || mobileDepositReplies.length == 0 || mobileDepositReplies[0] == null || mobileDepositReplies[0].GetCustomerHistoryReply == null) {
                this.onFailure((String) null);
                return;
            }
            CheckDepositHistoryFragment.this.showHistory(mobileDepositReplies[0].GetCustomerHistoryReply);
        }

        @Override
        public void onFailure(String message) {
            CheckDepositHistoryFragment.this.dismissProgress();
            // A null message falls back to the unknown-error text; the fragment navigates back and
            // then shows the message through showFeatureFragment.
            if (message == null) {
                message = StringResource.CommonError_UnknownError.getResourceValue();
            }
            CheckDepositHistoryFragment.this.navigateBack(false);
            CheckDepositHistoryFragment.this.showFeatureFragment(message, true);
        }
    }
}
