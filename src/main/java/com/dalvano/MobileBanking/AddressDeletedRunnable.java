/*
 * Reports the result of an address deletion: on success it closes progress and shows a
 * confirmation whose dismiss listener receives this runnable, otherwise it hands off to the
 * callback's failure path with no message.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class AddressDeletedRunnable implements Runnable
{
	final FragmentChangeAddress.DeleteAddressCallback callback;
	final Boolean success;
	
	AddressDeletedRunnable(FragmentChangeAddress.DeleteAddressCallback callback, Boolean success)
	{
		this.callback = callback;
		this.success = success;
	}
	
	public void run()
	{
		// success is unboxed here, so it must not be null.
		if(success)
		{
			callback.fragment.dismissProgress();
			DialogHelper.showConfirmationWithListener(callback.fragment.context, StringResource.ChangeAddress_AddressDeletedSuccessfully.getResourceValue(), new DialogDismissListener(this));
		}
		else
		{
			callback.onFailure(null);
		}
	}
}
