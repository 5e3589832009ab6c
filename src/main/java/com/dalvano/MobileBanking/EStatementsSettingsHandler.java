/*
 * Adjusts the eStatements web view settings when applied: for every vendor except REED, page
 * scripts are not allowed to open windows on their own.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Data.Types.EStatementVendor;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.EStatements;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

class EStatementsSettingsHandler implements MobileBankingWebViewFragment.SettingsHandler
{
	final EStatementsFragment.EDocumentsCallback callback;
	
	EStatementsSettingsHandler(EStatementsFragment.EDocumentsCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void apply()
	{
		if(EStatements.getConfig().getVendor() != EStatementVendor.REED)
		{
			// The web view is reached through the callback's owning fragment.
			callback.fragment.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		}
	}
}
