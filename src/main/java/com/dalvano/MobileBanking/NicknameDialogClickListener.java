/*
 * Click listener that submits the entered nickname in the change-account-nickname dialog.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class NicknameDialogClickListener implements View.OnClickListener {
	final CNDialogFragmentChangeAccountNickname nickname;

	NicknameDialogClickListener(CNDialogFragmentChangeAccountNickname nickname) {
		this.nickname = nickname;
	}

	@Override public void onClick(View v) {
		nickname.submitNickname();
	}
}
