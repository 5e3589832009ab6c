/*
 * Reacts to the card offers switch. Turning it on shows the opt-out subtitle and opts in only if
 * the fragment is not already opted in. Turning it off shows the opt-out dialog, then the opt-in
 * subtitle.
 */
package com.dalvano.MobileBanking;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

class CardOffersToggleListener implements CompoundButton.OnCheckedChangeListener {
    final FragmentCardlytics fragment;

    CardOffersToggleListener(FragmentCardlytics f) {
        this.fragment = f;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            ((TextView) this.fragment.rootView.findViewById(R.id.CardOffers_ToggleLabel)).setText(StringResource.Cardlytics_OptOut_Subtitle.getResourceValue());
            // When already opted in, only the label changes and setOptIn is not called again.
            if (!this.fragment.optedIn) {
                this.fragment.setOptIn(true);
                return;
            }
            return;
        }
        this.fragment.showOptOutDialog();
        ((TextView) this.fragment.rootView.findViewById(R.id.CardOffers_ToggleLabel)).setText(StringResource.Cardlytics_OptIn_Subtitle.getResourceValue());
    }
}
