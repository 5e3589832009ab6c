/*
 * Runnable that sets the content frame background of ActivityMobileBanking to a color fixed at
 * construction, so the change can be posted and applied later.
 */
package com.dalvano.MobileBanking;

class BackgroundColorRunnable implements Runnable {
	final int color;
	final ActivityMobileBanking banking;

	BackgroundColorRunnable(ActivityMobileBanking banking, int color) {
		this.banking = banking;
		this.color = color;
	}

	@Override public void run() {
		banking.contentFrame.setBackgroundColor(color);
	}
}
