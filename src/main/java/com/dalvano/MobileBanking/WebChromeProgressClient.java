/*
 * Mirrors web page loading into the promotion's activity: progress goes to the activity progress
 * indicator and the page title becomes the activity title.
 */
package com.dalvano.MobileBanking;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeProgressClient extends WebChromeClient
{
	final FragmentAuthLoginPromotion promotion;
	
	WebChromeProgressClient(FragmentAuthLoginPromotion promotion)
	{
		this.promotion = promotion;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
		// WebView reports 0 to 100 while Activity.setProgress takes 0 to 10000, so 45 becomes
		// 4500.
		promotion.activity.setProgress(newProgress * 100);
	}

	@Override
	public void onReceivedTitle(WebView view, String title)
	{
		promotion.activity.setTitle(title);
	}
}
