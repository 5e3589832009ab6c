/*
 * Forwards a click on the view it is attached to into the nickname dialog, asking it to save the
 * entered nickname.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class AccountNicknameClickListener implements View.OnClickListener
{
	final DialogFragmentAccountNickname nicknameDialog;
	
	AccountNicknameClickListener(DialogFragmentAccountNickname nicknameDialog)
	{
		this.nicknameDialog = nicknameDialog;
	}
	
	@Override
	public void onClick(View v)
	{
		nicknameDialog.saveNickname();
	}
}
