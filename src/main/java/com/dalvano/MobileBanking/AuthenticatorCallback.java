/*
 * Shows an authentication result on the password screen: an inline message with a shake of the
 * password field when not locked, or a dialog when the account is locked.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.Authenticator;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class AuthenticatorCallback implements Authenticator.Callback
{
	final LoginPasswordFragment fragment;
	
	AuthenticatorCallback(LoginPasswordFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onResult(String errorMsg, boolean isLocked)
	{
		if(!isLocked)
		{
			fragment.vhLoginPasswordForm.message.setText(errorMsg);
			fragment.shakePasswordField();
		}
		else
		{
			DialogHelper.showConfirmationWithListener(fragment.context, errorMsg, new ErrorDialogClickListener(this));
		}
	}
}
