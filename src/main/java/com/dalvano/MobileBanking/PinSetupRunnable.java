package com.dalvano.MobileBanking;

/**
 * Runnable to dismiss a quick access pin setup
 *
 * @private
 */
class PinSetupRunnable implements Runnable {

    final CNFragmentQuickAccessPinSetup owner;

    /**
     * Constructs an instance of the pin setup runnable
     *
     * @private
     */
    PinSetupRunnable(final CNFragmentQuickAccessPinSetup owner) {
        this.owner = owner;
    }

    /**
     * Dismisses the fragment
     *
     * @private
     */
    @Override
    public void run() {
        // Only delegates; any delay or dismissal timing belongs to dismissAfterDelay on the owning
        // fragment.
        owner.dismissAfterDelay();
    }
}
