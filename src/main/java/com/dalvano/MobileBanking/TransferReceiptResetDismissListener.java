/*
 * Receipt-dialog callback that calls resetTransfer on the transfers fragment it was built with
 * whenever the dialog reports a dismiss.
 */
package com.dalvano.MobileBanking;

/**
 * Handles dismiss of the transfer receipt screen.
 */
class TransferReceiptResetDismissListener implements CNDialogFragmentTransferReceipt.Callback
{
	private final CNFragmentTransfers transfersFragment;

	TransferReceiptResetDismissListener(CNFragmentTransfers transfersFragment)
	{
		this.transfersFragment = transfersFragment;
	}

	@Override
	public void onDismiss()
	{
		transfersFragment.resetTransfer();
	}
}
