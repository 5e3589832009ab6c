/*
 * When the receipt's bottom sheet dialog appears, sets its peek height to the sheet's full height
 * so the collapsed state shows the whole sheet, then requests a layout.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.jhfcu.MobileBanking.R;

class TransferReceiptShowListener implements DialogInterface.OnShowListener
{
	final CNDialogFragmentTransferReceipt receipt;
	final BottomSheetDialog dialog;
	
	TransferReceiptShowListener(CNDialogFragmentTransferReceipt receipt, BottomSheetDialog dialog)
	{
		this.receipt = receipt;
		this.dialog = dialog;
	}

	@Override
	public void onShow(DialogInterface dialog)
	{
		// The window can be null, in which case nothing is adjusted.
		if(this.dialog.getWindow() != null)
		{
			// Pass the sheet's measured height to its behavior, then request a new layout.
			FrameLayout bottomSheet = (FrameLayout)this.dialog.getWindow().findViewById(R.id.design_bottom_sheet);
			// The sheet's parent is cast to CoordinatorLayout; the layout request goes to that
			// parent's own parent.
			CoordinatorLayout parent = (CoordinatorLayout)bottomSheet.getParent();
			BottomSheetBehavior.from(bottomSheet).setPeekHeight(bottomSheet.getHeight());
			parent.getParent().requestLayout();
		}
	}

}
