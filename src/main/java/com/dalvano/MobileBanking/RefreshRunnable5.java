package com.dalvano.MobileBanking;

class RefreshRunnable5 implements Runnable {

	final CNFragmentTransfers.PrototypeCallback task;

	RefreshRunnable5(CNFragmentTransfers.PrototypeCallback task) {
		this.task = task;
	}

	/**
	 * Reruns initialization on the fragment held by the wrapped callback.
	 */
	@Override
	public void run() {
		task.fragment.runInitialization();
	}

}
