/*
 * Runnable that calls checkAuthentication on the callback's balances fragment, passing the account
 * key given at construction.
 */
package com.dalvano.MobileBanking;

class QuickBalancesRunnable implements Runnable {
    final SecretCallback owner;
    final String accountKey;

    QuickBalancesRunnable(SecretCallback callback, String key) {
        owner = callback;
        accountKey = key;
    }

    @Override
    public void run() {
        owner.balancesFragment.checkAuthentication(accountKey);
    }
}
