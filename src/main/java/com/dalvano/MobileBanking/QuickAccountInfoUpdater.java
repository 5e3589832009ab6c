/*
 * Applies fetched quick account info to its fragment: stamps the retrieval time, displays the
 * accounts, hides progress and then notifies any registered callback.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.QuickAccountInfo;

class QuickAccountInfoUpdater implements Runnable
{
	final FragmentQuickAccountInfo.QuickAccountInfoCallback owner;
	final QuickAccountInfo accountInfo;
	
	QuickAccountInfoUpdater(FragmentQuickAccountInfo.QuickAccountInfoCallback owner, QuickAccountInfo accountInfo)
	{
		this.owner = owner;
		this.accountInfo = accountInfo;
	}

	@Override
	public void run()
	{
		// The stamp is set before displayAccounts receives the object.
		accountInfo.setRetrievalDateTimeMillis(System.currentTimeMillis());
		owner.fragment.displayAccounts(accountInfo);
		owner.fragment.hideProgress();
		if(owner.fragment.callback != null)
		{
			owner.fragment.callback.onAccountsReady();
		}
	}
}
