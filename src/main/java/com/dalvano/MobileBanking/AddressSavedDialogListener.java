package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Callback for the address saved dialog
 *
 * @private
 */
class AddressSavedDialogListener implements DialogInterface.OnClickListener {

    /**
     * Handler to process from the parent fragment
     */
    final ChangeAddressRunnable owner;

    /**
     * Constructs an instance of the address saved dialog listener
     *
     * @param owner
     *      Owning instance
     */
    AddressSavedDialogListener(final ChangeAddressRunnable owner) {
        this.owner = owner;
    }

    // region DialogInterface.OnClickListener Implementation

    /**
     * Handles the OK click on the address saved dialog
     */
    @Override
    public void onClick(DialogInterface di, int i) {
        // Only the NextLoginSteps action continues the login flow; every other action just returns
        // to the previous screen.
        switch (owner.owner.fragment.destination) {
            case NextLoginSteps:
                // Handle next login steps scenario

                // Pop the current fragment from the stack
                owner.owner.fragment.navigateBack(true);

                // Set the did pass message so the fragment applies properly
                owner.owner.fragment.authenticationAction.setDidPass(true);
                // The steps fragment is built from the same nextLoginSteps instance just marked as
                // passed, so setDidPass must come before loadSteps.
                NextLoginStepsFragment frag = NextLoginStepsFragment.createForAction(owner.owner.fragment.authenticationAction);
                owner.owner.fragment.showFragment(frag, false);
                break;
            default:
                // Other actions pop with false, unlike the true used above before the next steps
                // are shown.
                owner.owner.fragment.navigateBack(false);
                break;
        }
    }

    // endregion

}
