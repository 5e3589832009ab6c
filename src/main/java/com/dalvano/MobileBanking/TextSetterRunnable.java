/*
 * Runnable that copies TransferFragment's stored description text into its description field when
 * it runs.
 */
package com.dalvano.MobileBanking;

class TextSetterRunnable implements Runnable {
	final TransferFragment owner;

	TextSetterRunnable(TransferFragment owner) { this.owner = owner; }

	@Override public void run() {
		owner.descriptionField.setText(owner.descriptionText);
	}
}
