/*
 * Runs after a theme loads. If the session's current fragment is a BaseMobileBankingFragment, it
 * calls startLoading on it. It then hides the activity's progress indicator, reaching the activity
 * through the ThemeCallback.
 */
package com.dalvano.MobileBanking;

import androidx.fragment.app.Fragment;

class FragmentRefreshTask implements Runnable {
    final ThemeCallback owner;

    FragmentRefreshTask(ThemeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Fragment current = SessionState.currentFragment;

        if (current instanceof BaseMobileBankingFragment) {
            BaseMobileBankingFragment frag = (BaseMobileBankingFragment)current;

            frag.startLoading();
        }

        owner.owner.hideProgress();
    }
}
