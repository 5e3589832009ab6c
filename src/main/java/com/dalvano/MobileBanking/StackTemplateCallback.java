/*
 * Routes component events from a horizontal stack on the member email edit screen: a button tap
 * submits the request, and a form change merges the payload and updates the buttons.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.CNStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.HorizontalStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

import org.json.JSONObject;

class StackTemplateCallback implements CNStackComponent.Callback {

	final CNFragmentMemberEmailEdit edit;
	final HorizontalStackComponent layout;

	StackTemplateCallback(CNFragmentMemberEmailEdit edit, HorizontalStackComponent layout) {
		this.edit = edit;
		this.layout = layout;
	}

	@Override
	public void onComponentEvent(TemplateType templateType, int templateIndex,
								Object data) {
		switch (templateType) {
		// In both handled cases, events whose data is not a JSONObject are ignored.
		case ExtraLargeButton:
			if (data instanceof JSONObject) {
				edit.submitRequest((JSONObject) data);
			}
			break;
		case EditEmailFormFields:
			if (data instanceof JSONObject) {
				JSONObject form = (JSONObject) data;
				// The form is merged before its validity is read; a missing or non-boolean isValid
				// reads as false through optBoolean.
				edit.mergeFormPayload(form);
				boolean isValid = form.optBoolean("isValid");
				edit.updateButtons(layout, isValid);
			}
			break;
		// Any other template type is ignored.
		default:
			break;
		}
	}

}
