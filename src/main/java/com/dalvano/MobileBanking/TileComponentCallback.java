/*
 * Opens the card detail screen for the JSON captured at construction each time the tile toggles,
 * whatever the new on or off state.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNTileComponent;

import org.json.JSONObject;

class TileComponentCallback implements CNTileComponent.Callback {

	final CardControlCardDetailFragment owner;
	final JSONObject json;

	TileComponentCallback(CardControlCardDetailFragment owner, JSONObject json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void onToggle(boolean on) {
		owner.openDetailScreen(json);
	}

}
