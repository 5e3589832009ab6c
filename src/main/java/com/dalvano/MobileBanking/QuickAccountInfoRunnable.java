package com.dalvano.MobileBanking;

/**
 * Runnable to pass a retrieved value on to the
 * quick account info fragment
 *
 * @private
 */
class QuickAccountInfoRunnable implements Runnable {

    /**
     * Owner for this instance
     */
    final QuickAccountSecretCallback owner;

    /**
     * Stores the value we got from the response
     */
    final String value;

    /**
     * Constructs an instance of the quick account info runnable
     *
     * @private
     *
     * @param owner
     *      Parent instance
     *
     * @param value
     *      Value we got from the callback
     */
    QuickAccountInfoRunnable(final QuickAccountSecretCallback owner, final String value) {
        // The value is stored unchanged and handed to showInfo as is when run; there is no null
        // check, so a null value reaches the fragment as null.
        this.owner = owner;
        this.value = value;
    }

    /**
     * Run function to process the value from the callback
     *
     * @private
     */
    @Override
    public void run() {
        // Verify the stored Quick Access token with the server
        owner.fragment.verifyAuthToken(value);
    }
}
