/*
 * Forwards stack-component events to the member addresses fragment. Only SingleLabelBadgeRow
 * events whose metadata is a JSONObject are passed on, opened through launchDeeplink; every other
 * event is ignored.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.CNStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

import org.json.JSONObject;

/**
 * Handles the touches events inside
 *  the badge rows within the member addresses fragment.
 */
class StackBadgeCallback implements CNStackComponent.Callback {

    final MemberAddressesFragment owner;

    StackBadgeCallback(MemberAddressesFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onComponentEvent(TemplateType templateType, int position, Object metaData) {
        switch (templateType) {
            case SingleLabelBadgeRow:
                // instanceof is false for null, so launchDeeplink never receives null metadata.
                if (metaData instanceof JSONObject)
                    owner.launchDeeplink((JSONObject) metaData);
                break;

            default:
                break;
        }
    }

}
