/*
 * Collects input from the linked account form's components into the owner's form payload and hands
 * the submit button's data to the owner's submitAccount. After every event, including types not
 * handled here, the layout's buttons are refreshed against the owner's context.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.CNStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.HorizontalStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class StackComponentCallback implements CNStackComponent.Callback
{
    final LinkedAccountsAddAccountFragment owner;
    final HorizontalStackComponent layout;

    StackComponentCallback(LinkedAccountsAddAccountFragment owner, HorizontalStackComponent layout)
    {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onComponentEvent(TemplateType source, int index, Object value)
    {
        switch (source)
        {
            case NumberTextField:
            case TextField:
            case SelectionField:
            case LabelToggleSplitRow:
                // Field events carry a map with key and value entries. Both go through
                // String.valueOf, so a missing entry is stored as the text "null" rather than
                // skipped.
                if (value instanceof Map<?, ?>)
                {
                    try
                    {
                        Map<?, ?> map = (Map<?, ?>) value;
                        String key = String.valueOf(map.get("key"));
                        String mapValue = String.valueOf(map.get("value"));

                        this.owner.formPayload.put(key, mapValue);
                    }
                    catch (JSONException e)
                    {
                        AppLogger.logErrorWithTag(LinkedAccountsAddAccountFragment.TAG, e.getMessage());
                    }
                }
                break;
            case ExtraLargeButton:
                if (value instanceof JSONObject)
                    this.owner.submitAccount((JSONObject) value);
                break;
        }

        this.layout.refreshButtons(this.owner.context);
    }
}
