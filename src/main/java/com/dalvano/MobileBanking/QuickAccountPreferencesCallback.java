/*
 * Toggles an account's quick balance flag when selected, keeps the fragment's enabled count within
 * the configured maximum, refreshes the row and saves the enabled accounts.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Adapters.QuickAccountInfoPreferencesAdapter;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickBalance;
import com.dalvano.MobileBanking.Services.Models.QuickAccountInfoSubAccount;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import java.util.ArrayList;

class QuickAccountPreferencesCallback implements QuickAccountInfoPreferencesAdapter.Callback
{
	final QuickBalancePreferencesFragment fragment;
	
	QuickAccountPreferencesCallback(QuickBalancePreferencesFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onAccountSelected(QuickAccountInfoSubAccount account, int position)
	{
		// The flag is flipped first and reverted below if the limit is already reached.
		account.toggleQuickInfoEnabled();
		
		if(account.isQuickInfoEnabled())
		{
			// Example: with a maximum of 3 and enabledCount 3, enabling a fourth account undoes
			// the toggle and shows the limit alert, leaving the count at 3.
			if(fragment.enabledCount < QuickBalance.getConfig().getMaxNumberOfAccounts())
			{
				fragment.enabledCount++;
			}
			else
			{
				account.toggleQuickInfoEnabled();
				DialogHelper.showAlertWithButton(fragment.context, StringResource.QuickBalance_ReachedMaxAccountsTitle.getResourceValue(), 
						StringResource.QuickBalance_ReachedMaxAccountsReason.getResourceValue(), null, null);
			}
		}
		else
		{
			fragment.enabledCount--;
			// Clamps at zero, so disabling with a count of 0 keeps it at 0.
			fragment.enabledCount = fragment.enabledCount < 0 ? 0 : fragment.enabledCount;
		}
		
		fragment.accountsAdapter.notifyItemChanged(position);
		
		// Saving happens on every selection, including a rejected one, using the current enabled
		// list.
		ArrayList<QuickAccountInfoSubAccount> tmpAccountPrefs = fragment.getEnabledAccounts();
		
		fragment.saveAccountPreferences(tmpAccountPrefs);
	}

}
