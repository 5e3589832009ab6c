package com.dalvano.MobileBanking;

class ViewRefreshRunnable implements Runnable {
	final CardControlListFragment owner;

	ViewRefreshRunnable(CardControlListFragment owner) { this.owner = owner; }

	/**
	 * Lets refresh be posted and run later, on whatever thread runs it.
	 */
	@Override public void run() { owner.refresh(); }
}
