/*
 * Runnable that removes the layout transition from the outer fragment's accounts form, so later
 * layout changes are not animated, and then calls its applyBackground.
 */
package com.dalvano.MobileBanking;

class LayoutTransitionRunnable implements Runnable {
    final AccountsResponseTaskAlt host;

    LayoutTransitionRunnable(AccountsResponseTaskAlt host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.callback.outer.accountsForm.setLayoutTransition(null);
        this.host.callback.outer.applyBackground();
    }
}
