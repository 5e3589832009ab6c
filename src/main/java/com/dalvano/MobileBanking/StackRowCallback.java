package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.CNStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

import org.json.JSONObject;

/**
 * Rows and buttons of the linked accounts list hand their action (a request or a deeplink) to the
 * screen.
 */
class StackRowCallback implements CNStackComponent.Callback {
    final LinkedAccountsFragment fragment;

    StackRowCallback(LinkedAccountsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComponentEvent(TemplateType templateType, int index, Object sender) {
        if (sender instanceof JSONObject) {
            fragment.handleAction((JSONObject) sender);
        }
    }
}
