/*
 * Finishes a group-expand animation in an animated expandable list. When the animation ends, it
 * marks the group's animation done in the adapter, refreshes the adapter and resets the group
 * view's tag to 0. Unlike the collapse listener, it leaves the list's expanded state alone.
 */
package com.dalvano.MobileBanking.Widgets;

import android.view.animation.Animation;

/**
 * Handles events that occur when a list-view group is shown
 */
class GroupAnimationListener implements Animation.AnimationListener
{
    final AnimatedExpandableListView.ExpandableAdapter adapter;
    final int groupPosition;
    final AnimatedExpandableListView.AnimatedGroupView groupView;

    GroupAnimationListener(AnimatedExpandableListView.ExpandableAdapter adapter,
                           int groupPosition,
                           AnimatedExpandableListView.AnimatedGroupView groupView)
    {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.groupView = groupView;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        adapter.finishGroupAnimation(groupPosition);
        // The refresh comes after finishGroupAnimation, so the list rebinds the group's rows
        // without the animation.
        adapter.notifyDataSetChanged();
        groupView.setTag(0);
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
