/*
 * Enables and recolors a button once the list has been scrolled so its last item is visible.
 */
package com.dalvano.MobileBanking;

import android.widget.AbsListView;
import android.widget.Button;

import com.dalvano.MobileBanking.Graphics.BrandingColors;

class ListScrollListener implements AbsListView.OnScrollListener
{
	final UrgentAlertsFragment fragment;
	final Button button;
	
	ListScrollListener(UrgentAlertsFragment fragment, Button button)
	{
		this.fragment = fragment;
		this.button = button;
	}
	
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Example: with 10 items the button turns on when position 9 is the last visible one;
		// nothing here disables it again.
		int threshold = totalItemCount - 1;
		if(view.getLastVisiblePosition() == threshold)
		{
			button.setEnabled(true);
			button.setTextColor(BrandingColors.getFontPrimaryColor(fragment.context));
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// NOOP
	}
}
