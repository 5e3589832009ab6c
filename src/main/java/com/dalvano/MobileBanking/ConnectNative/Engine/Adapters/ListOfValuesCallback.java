/*
 * Reports the JSON value bound to a CNComponentLegacy row to the callback of ListOfValuesAdapter
 * when either the row's content or its accessory is clicked.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;

import org.json.JSONObject;

class ListOfValuesCallback implements CNComponentLegacy.Callback {
    final ListOfValuesAdapter adapter;
    final JSONObject value;
    ListOfValuesCallback(ListOfValuesAdapter adapter, JSONObject object) {
        this.adapter = adapter;
        this.value = object;
    }
    @Override
    public void onContentClicked() {
        // Content clicks take the accessory path, so both areas select the same captured value.
        onAccessoryClicked();
    }

    @Override
    public void onAccessoryClicked() {
        if(adapter.callback != null) {
            adapter.callback.onValueSelected(value);
        }
    }
}
