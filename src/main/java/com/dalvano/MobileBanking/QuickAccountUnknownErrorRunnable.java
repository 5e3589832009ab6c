package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.StringResource;

/**
 * Runnable which reports an unknown error to the quick account info fragment
 *
 * @private
 */
class QuickAccountUnknownErrorRunnable implements Runnable {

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
    QuickAccountUnknownErrorRunnable(final QuickAccountSecretCallback owner) {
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
