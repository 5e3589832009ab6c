/*
 * Runnable that checks the held view within its parent RadioGroup, using the view's id.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.RadioGroup;

class CheckRadioButtonRunnable implements Runnable
{
    final FragmentCardControlTimeControls controls;
    /**
     * Its direct parent must be a RadioGroup, or run throws ClassCastException.
     */
    final View view;

    CheckRadioButtonRunnable(FragmentCardControlTimeControls controls, View view)
    {
        this.controls = controls;
        this.view = view;
    }

    @Override
    public void run()
    {
        ((RadioGroup) view.getParent()).check(view.getId());
    }
}
