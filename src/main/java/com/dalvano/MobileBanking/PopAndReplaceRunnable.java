/*
 * Empties the owner activity's back stack, then navigates to the owner's fragment.
 */
package com.dalvano.MobileBanking;

class PopAndReplaceRunnable implements Runnable {
    final FragmentNavigationRunnable owner;


    PopAndReplaceRunnable(FragmentNavigationRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A null name with flag 1 (inclusive) pops every entry on the back stack.
        this.owner.activity.getSupportFragmentManager().popBackStack((String) null, 1);
        this.owner.activity.navigateToFragment(this.owner.fragment, false);
    }
}
