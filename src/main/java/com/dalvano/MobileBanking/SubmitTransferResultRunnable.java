/*
 * Completes a transfer submission: a non-null result clears the cached member accounts, shows the
 * receipt and calls the rating prompt with the feature tag; a null result goes to the callback's
 * failure path.
 */
package com.dalvano.MobileBanking;

import org.json.JSONObject;

import com.dalvano.MobileBanking.prompts.RateAndReviewPrompt;

class SubmitTransferResultRunnable implements Runnable
{
	final TransfersDashboardFragment.SubmitTransferCallback callback;
	final JSONObject result;
	
	SubmitTransferResultRunnable(TransfersDashboardFragment.SubmitTransferCallback callback, JSONObject result)
	{
		this.callback = callback;
		this.result = result;
	}

	@Override
	public void run()
	{
		if(result != null)
		{
			// The balances moved: the accounts cached before the transfer are dropped.
			SessionState.memberAccounts = null;
			callback.fragment.showTransferReceipt(result);
			RateAndReviewPrompt.show2(callback.fragment.activity, callback.fragment.feature.getFeatureTag());
		}
		else
		{
			// A null result is passed on as a failure with no message.
			callback.onFailure(null);
		}
	}

}
