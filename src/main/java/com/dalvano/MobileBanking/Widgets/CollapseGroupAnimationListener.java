/*
 * Finishes a group-collapse animation in an animated expandable list. Only the end callback does
 * any work; start and repeat are left empty. When the animation ends, it marks the group's
 * animation done in the adapter, collapses the group in the list and refreshes the adapter. It
 * then resets the shared expand state to no expanded group and sets the group view's tag back to
 * 0.
 */
package com.dalvano.MobileBanking.Widgets;

import android.view.animation.Animation;
import android.widget.ExpandableListView;

/**
 * Handles events that occur when a list-view group is collapsed
 */
class CollapseGroupAnimationListener implements Animation.AnimationListener
{
    final AnimatedExpandableListView.ExpandableAdapter adapter;
    final int groupPosition;
    final ExpandableListView listView;
    final AnimatedExpandableListView.ExpandState expandState;
    final AnimatedExpandableListView.AnimatedGroupView groupView;

    CollapseGroupAnimationListener(AnimatedExpandableListView.ExpandableAdapter adapter,
                                   int groupPosition,
                                   ExpandableListView listView,
                                   AnimatedExpandableListView.ExpandState expandState,
                                   AnimatedExpandableListView.AnimatedGroupView groupView)
    {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.listView = listView;
        this.expandState = expandState;
        this.groupView = groupView;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // The group is only collapsed in the list after the animation has finished, so its rows
        // stay on screen while they animate.
        adapter.finishGroupAnimation(this.groupPosition);
        this.listView.collapseGroup(this.groupPosition);
        adapter.notifyDataSetChanged();
        // -1 records in the shared state that no group is expanded now.
        this.expandState.expandedGroup = -1;
        this.groupView.setTag(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
        // Do nothing
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        // Do nothing
    }
}
