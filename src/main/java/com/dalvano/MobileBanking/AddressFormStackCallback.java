package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.CNStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.HorizontalStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

import java.util.Map;

import org.json.JSONObject;

/**
 * Routes the address form's component events: address fields merge into the form's address,
 * the default toggle and the category go into the address, other fields into the form payload,
 * and the large button submits its action. The buttons are refreshed after every event.
 */
class AddressFormStackCallback implements CNStackComponent.Callback {
    final CNFragmentMemberAddressForm owner;
    final HorizontalStackComponent component;

    AddressFormStackCallback(CNFragmentMemberAddressForm owner, HorizontalStackComponent component) {
        this.owner = owner;
        this.component = component;
    }

    @Override
    public void onComponentEvent(TemplateType templateType, int index, Object sender) {
        switch (templateType) {
            case AddressFormFields:
                if (sender instanceof JSONObject)
                    owner.mergeAddress((JSONObject) sender);
                break;
            case LabelToggleSplitRow:
            case SelectionField:
                if (sender instanceof Map)
                    owner.updateAddressField((Map<String, Object>) sender);
                break;
            case TextField:
            case NumberTextField:
                if (sender instanceof Map)
                    owner.putFormValue((Map<String, Object>) sender);
                break;
            case ExtraLargeButton:
                if (sender instanceof JSONObject)
                    owner.submitAction((JSONObject) sender);
                break;
            default:
                break;
        }

        component.refreshButtons(owner.getContext());
    }
}
