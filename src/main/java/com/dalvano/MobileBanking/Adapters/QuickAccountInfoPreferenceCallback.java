/*
 * Forwards an account selection from a preference row to the owning adapter's callback field,
 * passing the account and its index through unchanged. The field is read on each selection, and
 * when it is null the selection does nothing.
 */
package com.dalvano.MobileBanking.Adapters;

import com.dalvano.MobileBanking.Adapters.ViewHolders.QuickAccountInfoPreferenceViewHolder;
import com.dalvano.MobileBanking.Services.Models.QuickAccountInfoSubAccount;

class QuickAccountInfoPreferenceCallback
    implements QuickAccountInfoPreferenceViewHolder.Callback
{
    final QuickAccountInfoPreferencesAdapter adapter;

    QuickAccountInfoPreferenceCallback(QuickAccountInfoPreferencesAdapter adapter)
    {
        this.adapter = adapter;
    }
    @Override
    public void onAccountSelected(QuickAccountInfoSubAccount account, int index)
    {
        if(null != adapter.callback)
        {
            adapter.callback.onAccountSelected(account, index);
        }
    }
}
