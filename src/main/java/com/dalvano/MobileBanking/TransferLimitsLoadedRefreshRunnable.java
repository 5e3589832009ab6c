/*
 * Reruns initialization of the transfers fragment reached through the given callback, whenever
 * this Runnable is run.
 */
package com.dalvano.MobileBanking;

class TransferLimitsLoadedRefreshRunnable implements Runnable {

	final CNFragmentTransfers.PrototypeCallback task;

	TransferLimitsLoadedRefreshRunnable(CNFragmentTransfers.PrototypeCallback task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.fragment.runInitialization();
	}

}
