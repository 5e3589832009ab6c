/*
 * Dialog option for the maps-not-installed error: it triggers the activity's back press, which
 * leaves the map screen.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.DialogInterface;

class MapErrorDismissListener implements DialogInterface.OnClickListener {
    final BaseMapFragment fragment;

    MapErrorDismissListener(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.getActivity().onBackPressed();
    }
}
