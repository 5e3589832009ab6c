/*
 * Orders sub-accounts by group name, ignoring case, so sorting places accounts of the same group
 * together. QuickAccountInfoAdapter uses it to sort the accounts that fall outside its shares,
 * loans and cards groups.
 */
package com.dalvano.MobileBanking.Adapters;

import com.dalvano.MobileBanking.Services.Models.QuickAccountInfoSubAccount;

import java.util.Comparator;

class SubAccountGroupComparator
    implements Comparator<QuickAccountInfoSubAccount>
{
    final QuickAccountInfoAdapter adapter;

    SubAccountGroupComparator(QuickAccountInfoAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public int compare(QuickAccountInfoSubAccount o1, QuickAccountInfoSubAccount o2)
    {
        return o1.getGroup().compareToIgnoreCase(o2.getGroup());
    }
}
