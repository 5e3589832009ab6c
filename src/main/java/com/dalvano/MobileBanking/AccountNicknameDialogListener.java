package com.dalvano.MobileBanking;

/**
 * Passes the nickname entered in the account nickname dialog to the fragment.
 */
class AccountNicknameDialogListener implements DialogFragmentAccountNickname.IDialogListener
{
	private final HistoryFragment fragment;

	AccountNicknameDialogListener(HistoryFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onNicknameEntered(String nickname)
	{
		// The nickname is forwarded unchanged.
		fragment.saveNickname(nickname);
	}
}
