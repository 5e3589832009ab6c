package com.dalvano.MobileBanking;

import android.util.Pair;

/**
 * Puts the picked state's abbreviation into the address form's state field.
 */
class StateSelectedListener implements DialogFragmentSelectorStates.Callback {
    final LocatorSearchOptionsFragment fragment;

    StateSelectedListener(LocatorSearchOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(Pair<String, String> state) {
        fragment.stateInput.setText(state.first);
    }
}
