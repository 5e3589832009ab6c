package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class NextStepClickListener implements DialogInterface.OnClickListener {
    final ChangeEmailRunnable owner;

    NextStepClickListener(ChangeEmailRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // For NextLoginSteps the step is marked passed before the step list is reloaded. Other
        // step types only pop back, without broadcast.
        switch (owner.owner.outer.stepType) {
            case NextLoginSteps: {
                owner.owner.outer.popBack(true);
                owner.owner.outer.nextLoginSteps.setDidPass(true);
                owner.owner.outer.showFragment(NextLoginStepsFragment.loadSteps(owner.owner.outer.nextLoginSteps), false);
                break;
            }
            default: {
                owner.owner.outer.popBack(false);
                break;
            }
        }
    }
}
