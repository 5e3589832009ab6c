/*
 * Animation-end listener that sets the list view to VISIBLE, so it appears only once the animation
 * has finished.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.ListView;

import com.dalvano.MobileBanking.Animators.Animator;

class ShowListOnEndListener implements Animator.IAnimationEndListener {

    final FragmentCardlytics fragment;
    final ListView listView;

    ShowListOnEndListener(FragmentCardlytics fragment, ListView listView) {
        this.fragment = fragment;
        this.listView = listView;
    }

    @Override
    public void onEnd() {
        listView.setVisibility(View.VISIBLE);
    }
}
