/*
 * Builds a list of the member's deposit accounts and hands the tapped one to the
 * CheckCaptureScreen that opened it. newInstance must be used, since it stores the accounts and
 * the screen in plain fields rather than in arguments. onActivityCreated flattens the accounts
 * into one list, shows it through a row adapter, and shows the empty text when the list has no
 * entries. A tap calls the screen's showAccount and then navigates back.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Data.Models.Account;
import com.dalvano.MobileBanking.Data.Models.AccountCrossGroup;
import com.dalvano.MobileBanking.Data.Models.AccountHouseholding;
import com.dalvano.MobileBanking.Data.Models.MemberAccounts;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CheckDepositAccounts;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

/**
 * Lists the accounts a check can be deposited to; the chosen one goes back to the deposit screen.
 */
public class AccountSelectionFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Set only by newInstance; when it is null the list stays empty and the no-accounts text
     * shows.
     */
    private MemberAccounts memberAccounts;
    /**
     * Set only by newInstance; when it is null a tap only navigates back.
     */
    private CheckCaptureScreen depositScreen;

    public static AccountSelectionFragment newInstance(MemberAccounts accounts, CheckCaptureScreen depositScreen) {
        AccountSelectionFragment fragment = new AccountSelectionFragment();
        // ActivityMobileBanking.navigateToFragment tags a BaseFragment with its feature's tag when
        // it has one, so this feature decides the tag the screen is found by.
        fragment.feature = new CheckDepositAccounts();
        fragment.memberAccounts = accounts;
        fragment.depositScreen = depositScreen;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_check_deposit_accounts);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shares first, then householding shares, then cross-account groups, as the deposit
        // screen searches them.
        ArrayList<Account> accounts = new ArrayList<>();
        // Householding and cross-account groups are skipped when their lists are null, but
        // getShares is added without a check.
        if (memberAccounts != null) {
            accounts.addAll(memberAccounts.getShares());
            if (memberAccounts.getHouseholdingAccounts() != null) {
                for (AccountHouseholding household : memberAccounts.getHouseholdingAccounts()) {
                    accounts.addAll(household.getShares());
                }
            }
            if (memberAccounts.getCrossAccountGroups() != null) {
                for (AccountCrossGroup group : memberAccounts.getCrossAccountGroups()) {
                    accounts.addAll(group.getCrossAccounts());
                }
            }
        }
        ListView list = rootView.findViewById(R.id.CheckDepositAccounts_List);
        list.setAdapter(new AccountAdapter(accounts));
        list.setOnItemClickListener(this);

        TextView empty = rootView.findViewById(R.id.CheckDepositAccounts_Empty);
        empty.setText(StringResource.CheckDeposit_Error_NoDepositAccounts.getResourceValue());
        // The text is set on every pass and is shown only when nothing was added, for example when
        // memberAccounts was null.
        empty.setVisibility(accounts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The disclosure screen may share the deposit screen's tag on the back stack, so the
        // screen that asked is held rather than looked up by tag.
        if (depositScreen != null) {
            // The item is the Account the adapter holds at that position, in the order built
            // above.
            depositScreen.showAccount((Account) parent.getItemAtPosition(position));
        }
        navigateBack(false);
    }

    private class AccountAdapter extends ArrayAdapter<Account> {
        AccountAdapter(ArrayList<Account> accounts) {
            super(activity, R.layout.list_item_standard_selectable_c, accounts);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its earlier state, so every visibility and text below is set
            // again on each bind.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.list_item_standard_selectable_c, parent, false);
            row.setBackgroundColor(BrandingColors.getThemeListColor(getContext()));
            row.findViewById(R.id.LISSC_Icon).setVisibility(View.GONE);
            row.findViewById(R.id.LISSC_SubTitle).setVisibility(View.GONE);
            row.findViewById(R.id.LISSC_Cell_B).setVisibility(View.GONE);
            row.findViewById(R.id.LISSC_Cell_C_TextBottom).setVisibility(View.GONE);
            Account account = getItem(position);
            ((TextView) row.findViewById(R.id.LISSC_Title)).setText(account.getDescription());
            // A null or empty balance leaves the right cell blank instead of passing it to
            // formatCurrency.
            String balance = account.getBalance();
            ((TextView) row.findViewById(R.id.LISSC_Cell_C_TextTop)).setText(balance == null || balance.isEmpty() ? "" : AppUtils.formatCurrency(balance));
            return row;
        }
    }
}
