/*
 * Starts the given intent for a result with request code 3 from its fragment. BaseFragment runs it
 * on a new thread for photo capture.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.Intent;

class StartActivityRunnable implements Runnable {
    final BaseFragment fragment;
    final Intent intent;

    StartActivityRunnable(BaseFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void run() {
        fragment.startActivityForResult(intent, 3);
    }
}
