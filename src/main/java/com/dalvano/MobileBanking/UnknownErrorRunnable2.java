package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.StringResource;

/**
 * Runnable which reports an unknown error to the quick account info fragment
 *
 * @private
 */
class UnknownErrorRunnable2 implements Runnable {

    final QuickAccountSecretCallback owner;

    /**
     * Constructs an instance of the error runnable
     *
     * @private
     *
     * @param owner
     *      Parent instance
     *
     */
    UnknownErrorRunnable2(final QuickAccountSecretCallback owner) {
        this.owner = owner;
    }

    /**
     * Run function to show the unknown error message
     *
     * @private
     */
    @Override
    public void run() {
        String message = StringResource.CommonError_UnknownError.getResourceValue();

        owner.fragment.showProgressMessage(message);
    }
}
