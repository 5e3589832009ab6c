/*
 * Web view screen that ignores any URL passed to loadUrl and always loads the one from the
 * GoToMyCard feature configuration; newInstance attaches that feature.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.GoToMyCard;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class GoToMyCardFragment extends MobileBankingWebViewFragment
{
	/**
	 * Creates a new GoToMyCardFragment.
	 *
	 * @return The new instance
	 */
	public static GoToMyCardFragment newInstance()
	{
		GoToMyCardFragment fragment = new GoToMyCardFragment();
		fragment.feature = new com.dalvano.MobileBanking.Security.LayeredSecurity.Features.GoToMyCard();
		return fragment;
	}

	@Override
	public final void loadUrl(String url)
	{
		super.loadUrl(GoToMyCard.getConfig().getUrl());
	}
}
