/*
 * Reorders payees so those whose names are within Levenshtein distance 4 of the search term,
 * ignoring case, come first, followed by the rest, each group in its original order.
 */
package com.dalvano.MobileBanking.prompts;

import com.dalvano.MobileBanking.JsonObjects.BillPayerPayee;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.util.ArrayList;

public class BillPayeeFilter {

    public static ArrayList<BillPayerPayee> filterPayees(String searchTerm, ArrayList<BillPayerPayee> payees) {
        ArrayList<BillPayerPayee> matchedPayees = new ArrayList<>();
        for (BillPayerPayee payee : payees) {
            int leven = AppUtils.levenshteinDistance(searchTerm.toLowerCase(), payee.NameOfPayee.toLowerCase());
            if (leven <= 4) {
                matchedPayees.add(payee);
            }
        }

        // Removing the matches mutates the caller's list, which ends up holding only the
        // non-matching payees.
        for (BillPayerPayee billPayeeElement : matchedPayees) {
            payees.remove(billPayeeElement);
        }

        matchedPayees.addAll(payees);

        return matchedPayees;
    }
}
