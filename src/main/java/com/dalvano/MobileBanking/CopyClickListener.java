/*
 * On click, shows the text given at construction in an alert, using the stored context.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.view.View;

import com.dalvano.MobileBanking.ConnectNative.Utilities.DialogUtility;

class CopyClickListener implements View.OnClickListener
{
	final CNDialogFragmentTransferReceipt receipt;
	final Context context;
	final String text;
	
	/**
	 * The text is fixed when the listener is built, so each listener shows the same message on
	 * every click.
	 */
	CopyClickListener(CNDialogFragmentTransferReceipt receipt, Context context, String text)
	{
		this.receipt = receipt;
		this.context = context;
		this.text = text;
	}

	@Override
	public void onClick(View v)
	{
		DialogUtility.showAlert(context, text);
	}
}
