package com.dalvano.MobileBanking;

/**
 * Sends the nickname entered in the change-nickname dialog of the account history screen.
 */
class NicknameDialogListener implements CNDialogFragmentChangeAccountNickname.Callback {
    final AccountHistoryFragment fragment;

    NicknameDialogListener(AccountHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNicknameChanged(String nickname) {
        fragment.updateNickname(nickname);
    }
}
