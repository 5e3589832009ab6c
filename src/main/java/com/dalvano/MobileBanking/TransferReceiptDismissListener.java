/*
 * When the transfer receipt dialog is dismissed, calls popBack(true) on the scheduled-transfer
 * account selection screen.
 */
package com.dalvano.MobileBanking;

class TransferReceiptDismissListener implements CNDialogFragmentTransferReceipt.Callback {
   final ScheduledTransferAccountSelectionFragment owner;

   TransferReceiptDismissListener(ScheduledTransferAccountSelectionFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onDismiss() {
      owner.popBack(true);
   }
}
