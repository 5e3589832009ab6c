/*
 * Applies a transfer accounts response to its fragment: stores the accounts, closes progress and
 * shows the list, or reports a failure with no message when the response is null.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.GetTransferAccountsResponse;

class TransferAccountsUpdater implements Runnable
{
	final TransferAccountsFragment.TransferAccountsCallback owner;
	final GetTransferAccountsResponse response;
	
	TransferAccountsUpdater(TransferAccountsFragment.TransferAccountsCallback owner, GetTransferAccountsResponse response)
	{
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run()
	{
		if(response != null)
		{
			owner.fragment.transferAccounts = response.getTransferAccounts();
			owner.fragment.dismissProgress();
			owner.fragment.showAccountList();
		}
		else
		{
			owner.onFailure(null);
		}
	}
}
