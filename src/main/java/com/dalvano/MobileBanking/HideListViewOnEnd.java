/*
 * Animation end listener that hides the given list view once the animation finishes.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.ListView;

import com.dalvano.MobileBanking.Animators.Animator;

class HideListViewOnEnd implements Animator.IAnimationEndListener {

    final CardControlRegionsFragment owner;

    final ListView listView;

    HideListViewOnEnd(CardControlRegionsFragment owner, ListView listView) {

        this.owner = owner;
        this.listView = listView;
    }

    @Override
    public void onEnd() {

        // INVISIBLE keeps the list's layout space reserved, unlike GONE, so surrounding views do
        // not shift.
        listView.setVisibility(View.INVISIBLE);
    }
}
