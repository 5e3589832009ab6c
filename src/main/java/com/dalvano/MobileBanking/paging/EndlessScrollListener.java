package com.dalvano.MobileBanking.paging;

import android.widget.AbsListView;

public abstract class EndlessScrollListener implements AbsListView.OnScrollListener
{
	private int visibleThreshold = 10;
	private int currentPage = 0;
	private int previousTotalItemCount = 0;
	private boolean loading = true;

	public EndlessScrollListener(int visibleThreshold)
	{
		this.visibleThreshold = visibleThreshold;
	}

	public abstract void onLoadMore(int page, int totalItemCount);

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Detect when data has been removed from the list.
		if (totalItemCount < previousTotalItemCount)
		{
			// Restart the page count and lower the baseline so the next growth counts as a finished
			// load; an empty list goes back to waiting for its first batch.
			this.currentPage = 0;
			this.previousTotalItemCount = totalItemCount;

			if (totalItemCount == 0)
			{
				this.loading = true;
			}
		}

		// Detect when new data has been loaded into the list control.
		if (loading && totalItemCount > previousTotalItemCount)
		{
			loading = false;
			previousTotalItemCount = totalItemCount;
			currentPage++;
		}

		// Detect when user reaches the bottom of the list and initiate more data loading.
		if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold))
		{
			onLoadMore(currentPage + 1, totalItemCount);
			loading = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}
}
