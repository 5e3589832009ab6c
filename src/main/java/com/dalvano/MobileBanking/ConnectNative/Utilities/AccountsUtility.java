/*
 * Reshapes a JSON list of accounts for display by type of screen. For transfer lists, accounts
 * whose type is a cross account are taken out of a copy of the list. They are grouped by their
 * cross-account description and then by type, each type group starting with a secondary header
 * row. The groups are appended after the remaining accounts, in share, loan, card order within
 * each description. Summary lists pass through untouched. JSON errors are logged and fall back to
 * an input list.
 */
package com.dalvano.MobileBanking.ConnectNative.Utilities;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TransferAccountType;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountsUtility {

    private static final String TAG = AccountsUtility.class.getSimpleName();

    public enum AccountsListType {
        TRANSFERS,
        SUMMARY
    }

    /**
     * Only TRANSFERS changes anything; every other list type returns the same array instance it
     * was given.
     */
    public static JSONArray filterAccounts(JSONArray accounts, AccountsListType listType) {
        switch (listType) {
            case TRANSFERS:
                return appendGroupedTransfers(accounts);
            default:
                return accounts;
        }
    }

    private static JSONArray appendGroupedTransfers(JSONArray originalList) {
        try {
            // Round-trips through text to get an independent copy, because groupCrossAccounts
            // removes entries from the array it receives and the caller's list must stay intact.
            JSONArray output = new JSONArray(originalList.toString());
            // find and sort cross accounts and append to output
            JSONArray crossAccounts = groupCrossAccounts(output);
            // At this point output holds only the non-cross accounts, so the grouped ones land at
            // the end. For example [A(share), B(CrossLoan, "X"), C(CrossShare, "X")] becomes [A,
            // header "X: shares title", C, header "X: loans title", B].
            for (int i = 0; i < crossAccounts.length(); i++) {
                output.put(crossAccounts.optJSONObject(i));
            }
            return output;
        }
        catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
            // Returns the caller's list unchanged, without any grouping.
            return originalList;
        }
    }

    /**
     * Mutates originalArray by removing every cross account from it and returns those accounts
     * grouped in a new array. groupedAccounts maps description to an object keyed by type name,
     * each holding that group's header followed by its accounts in input order.
     */
    private static JSONArray groupCrossAccounts(JSONArray originalArray) {
        try {
            JSONObject groupedAccounts = new JSONObject();
            for (int i = 0; i < originalArray.length(); i++) {
                JSONObject account = originalArray.optJSONObject(i);
                TransferAccountType type = TransferAccountType.getEnum(account.optString("type"));
                if (type.isCrossAccount()) {
                    String description = account.optString("crossAccountDescription");
                    // Accounts sharing the same crossAccountDescription accumulate under one key,
                    // so a description seen again reuses its existing group.
                    JSONObject groupedAccount = groupedAccounts.optJSONObject(description);
                    if (groupedAccount == null) {
                        groupedAccount = new JSONObject();
                    }
                    // A missing list means this is the first account of this type under this
                    // description, so the header row is created once and put first.
                    JSONArray accountsList = groupedAccount.optJSONArray(type.toString());
                    if (accountsList == null) {
                        accountsList = new JSONArray();
                        JSONObject accountHeader = new JSONObject();
                        accountHeader.put("isSecondaryHeader",true);
                        // Only these three types get an accountLabel, built as the description, a
                        // colon and the localized section title.
                        switch (type){
                            case CrossShare:
                                accountHeader.put("accountLabel", account.optString("crossAccountDescription") + ": " + StringResource.Accounts_SectionTitleShares.getResourceValue());
                                break;
                            case CrossLoan:
                                accountHeader.put("accountLabel", account.optString("crossAccountDescription") + ": " + StringResource.Accounts_SectionTitleLoans.getResourceValue());
                                break;
                            case CrossCard:
                                accountHeader.put("accountLabel", account.optString("crossAccountDescription") + ": " + StringResource.Accounts_SectionTitleCreditCards.getResourceValue());
                                break;
                        }
                        accountsList.put(accountHeader);
                    }
                    accountsList.put(account);
                    groupedAccount.put(type.toString(), accountsList);
                    groupedAccounts.put(description, groupedAccount);
                    // Removing shifts later elements left by one, so the index is stepped back to
                    // avoid skipping the element that moves into slot i.
                    originalArray.remove(i--);
                }
            }
            // Within each description group, accounts are emitted in the fixed type order below
            // regardless of the order they were found in. Groups themselves follow the key
            // iteration order of groupedAccounts.
            JSONArray sortedAccounts = new JSONArray();
            // define the order the account types appear in
            TransferAccountType[] sortOrder = new TransferAccountType[]{
                    TransferAccountType.CrossShare, TransferAccountType.CrossLoan, TransferAccountType.CrossCard
            };
            // loop through all cross account groups and sort accounts by type
            Iterator<String> groupKeys = groupedAccounts.keys();
            while (groupKeys.hasNext()) {
                JSONObject account = groupedAccounts.optJSONObject(groupKeys.next());
                for (TransferAccountType anOrder : sortOrder) {
                    JSONArray accounts = account.optJSONArray(anOrder.toString());
                    if (accounts != null) {
                        for (int j = 0; j < accounts.length(); j++) {
                            sortedAccounts.put(accounts.optJSONObject(j));
                        }
                    }
                }
            }
            return sortedAccounts;
        }
        catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
            // Returns the array passed in, which removals made before the failure have already
            // changed.
            return originalArray;
        }
    }

}
