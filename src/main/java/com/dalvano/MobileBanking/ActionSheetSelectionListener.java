/*
 * Submits the pending transfer only when the first action-sheet option (index 0) is chosen; any
 * other index does nothing.
 */
package com.dalvano.MobileBanking;

class ActionSheetSelectionListener implements CNDialogFragmentActionSheet.Callback {
   final CNFragmentTransfers transfers;

   ActionSheetSelectionListener(CNFragmentTransfers transfers) {
      this.transfers = transfers;
   }

   @Override
   public void onOptionSelected(int buttonIndex) {
      if (buttonIndex == 0)
         transfers.submitTransfer();
   }
}
