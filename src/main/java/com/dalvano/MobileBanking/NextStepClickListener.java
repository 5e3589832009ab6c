/*
 * Handles the dialog button shown after an email change and picks the next screen from the
 * fragment's destination, reached through the runnable's owner chain.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class NextStepClickListener implements DialogInterface.OnClickListener {
    final ChangeEmailRunnable owner;

    NextStepClickListener(ChangeEmailRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // For NextLoginSteps it navigates back, marks the authentication action as passed and then
        // builds the next-steps screen from that action, so the screen receives the passed flag.
        // Any other destination only navigates back.
        switch (owner.owner.fragment.destination) {
            case NextLoginSteps: {
                owner.owner.fragment.navigateBack(false);
                owner.owner.fragment.authenticationAction.setDidPass(true);
                owner.owner.fragment.showFragment(NextLoginStepsFragment.createForAction(owner.owner.fragment.authenticationAction), false);
                break;
            }
            default: {
                owner.owner.fragment.navigateBack(false);
                break;
            }
        }
    }
}
