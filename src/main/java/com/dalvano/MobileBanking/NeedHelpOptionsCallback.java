/*
 * Maps an action sheet choice to a screen shown from the LoginFragment: index 0 opens
 * ForgotUsernameFragment, 1 opens FragmentForgotPassword, any other index does nothing.
 */
package com.dalvano.MobileBanking;

class NeedHelpOptionsCallback implements CNDialogFragmentActionSheet.Callback {
    final LoginFragment owner;

    NeedHelpOptionsCallback(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionSelected(int optionSelected) {
        if(optionSelected == 0)
            this.owner.showFragment(ForgotUsernameFragment.newInstance(), true);
        else if(optionSelected == 1)
            this.owner.showFragment(FragmentForgotPassword.newInstance(), true);
    }
}
