/*
 * Switch listener that restyles the location toggle and sets byAddressToggle to the opposite
 * state, so the two search options stay mutually exclusive.
 */
package com.dalvano.MobileBanking;

import android.widget.CompoundButton;

class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener
{

    final LocatorSearchOptionsFragment settings;

    ToggleCheckListener(LocatorSearchOptionsFragment frag)
    {
        settings = frag;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        settings.updateLocationToggleStyle(isChecked);
        settings.byAddressToggle.setChecked(!isChecked);
    }
}
