package com.dalvano.MobileBanking;

/**
 * Rebuilds the add-card sections from the cached card lists on the UI thread.
 */
class CardSectionsRunnable implements Runnable {
    final CNFragmentCardControlAddCard fragment;

    CardSectionsRunnable(CNFragmentCardControlAddCard fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.applyBackground();
    }
}
