package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Data.Models.MemberAccounts;

/**
 * The class is an implementation of the runnable interface and allows us
 * get the account data from the callback.
 *
 * @private
 */
class MemberAccountsRunnable implements Runnable {

    final TransferAccountsFragment.MemberAccountsCallback owner;

    /**
     * Member accounts object that gets the data received from the backend
     */
    final MemberAccounts accounts;

    /**
     * Constructs an instance of the member accounts runnable
     *
     *  @param owner
     *      Owning fragment instance
     *
     *  @param memberAccounts
     *      Member accounts object passed from the call the callback
     */
    MemberAccountsRunnable(final TransferAccountsFragment.MemberAccountsCallback owner, final MemberAccounts memberAccounts) {
        this.owner = owner;
        accounts = memberAccounts;
    }


    /**
     * Gets the data from the callback and updates the account object
     * in the fragment all while resetting the views
     *
     * @private
     */
    @Override
    public void run() {
        if (accounts != null) {
            // Set the accounts object from the fragment
            owner.fragment.applyMemberAccounts(accounts);

            // Refresh the views
            owner.fragment.dismissProgress();

            // Show the account list
            owner.fragment.showAccountList();
        }
        else {
            // If something went wrong inform the user, pass null in hopes the default handler will
            // display an appropriate message, if not it will display a generic message
            owner.onFailure(null);
        }
    }
}
