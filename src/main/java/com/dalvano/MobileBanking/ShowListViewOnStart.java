/*
 * Animation start listener that makes the given list view visible as soon as the animation starts,
 * so the list can be seen for the whole animation.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.ListView;

import com.dalvano.MobileBanking.Animators.Animator;

class ShowListViewOnStart implements Animator.IAnimationStartListener {

    final CardControlRegionsFragment owner;

    final ListView listView;

    ShowListViewOnStart(CardControlRegionsFragment owner, ListView listView) {

        this.owner = owner;
        this.listView = listView;
    }

    @Override
    public void onStart() {

        listView.setVisibility(View.VISIBLE);
    }
}
