package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNTileComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlControl;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CardControlControlType;

import org.json.JSONObject;

/**
 * A tile toggle sets the enabled flag of the control named by the tile's controlType, then rebuilds
 * the options menu so the Update item follows canUpdate.
 */
class TileToggleCallback implements CNTileComponent.Callback {
    final CardControlTilesFragment fragment;
    final JSONObject tileJson;

    TileToggleCallback(CardControlTilesFragment fragment, JSONObject tileJson) {
        this.fragment = fragment;
        this.tileJson = tileJson;
    }

    @Override
    public void onToggle(boolean currentValue) {
        CNCardControlControl control = fragment.controlsByType.get(CardControlControlType.getEnum(tileJson.optString("controlType")));
        if (control != null) {
            control.setEnabled(currentValue);
        }
        fragment.getActivity().invalidateOptionsMenu();
    }
}
