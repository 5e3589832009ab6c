package com.dalvano.MobileBanking;

import android.widget.Button;
import android.widget.ListView;

import com.dalvano.MobileBanking.Graphics.BrandingColors;

/**
 * Enables the button only once the last list item is fully on screen. Until then it stays disabled
 * and greyed.
 */
class ListScrollButtonUpdateRunnable implements Runnable
{
    final UrgentAlertsFragment owner;
    final ListView listView;
    final Button button;

    ListScrollButtonUpdateRunnable(UrgentAlertsFragment owner, ListView listView, Button button)
    {
        this.owner = owner;
        this.listView = listView;
        this.button = button;
    }

    @Override
    public void run()
    {
        // Determine whether the end of the list has been reached by fetching the position of the last visible element.
        int lastElementIndex = listView.getLastVisiblePosition();

        // getChildAt counts only visible children, so the adapter position is offset by the first
        // visible position. For example, last position 19 with first visible 15 is child 4. A
        // bottom no lower than the list height means the item is not cut off.
        if (lastElementIndex == listView.getCount() - 1 &&
                listView.getChildAt(lastElementIndex - listView.getFirstVisiblePosition()).getBottom() <= listView.getHeight())
        {
            // The end of the list is fully visible; enable the button.
            button.setEnabled(true);
            button.setTextColor(BrandingColors.getFontPrimaryColor(owner.activity));
        }
        else
        {
            // The end of the list is not yet visible; disable the button.
            button.setEnabled(false);
            button.setTextColor(BrandingColors.getThemeDisabledColor(owner.activity));
        }
    }
}
