/*
 * Routes events from a horizontal stack of phone fields to the member phone edit screen. A phone
 * text field's key/value change is written into formPayload, and then the same stack is validated
 * again. The extra-large button's JSONObject is submitted as the request. Other template types
 * fall through the switch with no effect.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.CNStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.HorizontalStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneEditStackComponentCallback implements CNStackComponent.Callback {
	final MemberPhoneEditFragment owner;
	final HorizontalStackComponent component;

	PhoneEditStackComponentCallback(MemberPhoneEditFragment owner, HorizontalStackComponent component) {
		this.owner = owner;
		this.component = component;
	}

	@Override public void onComponentEvent(TemplateType type, int position, Object data) {
		switch (type) {
			case PhoneTextField:
				// PhoneTextField data must be a Map. Missing "key" or "value" entries become the
				// string "null" through String.valueOf.
				if (!(data instanceof Map)) return;
				try {
					final Map map = (Map) data;
					final String key = String.valueOf(map.get("key"));
					final String value = String.valueOf(map.get("value"));
					// A later value for the same key replaces the earlier one, so formPayload
					// holds the latest text of each field.
					owner.formPayload.put(key, value);
					owner.validatePhoneNumbers(component);
				} catch (JSONException exception) {
					AppLogger.logErrorWithTag(MemberPhoneEditFragment.TAG, exception.getMessage());
				}
				break;
			case ExtraLargeButton:
				// ExtraLargeButton sends a JSONObject, and any other template type is ignored.
				if (!(data instanceof JSONObject)) return;
				owner.submitRequest((JSONObject) data);
				break;
		}
	}
}
