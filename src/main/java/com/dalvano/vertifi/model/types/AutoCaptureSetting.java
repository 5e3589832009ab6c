/*
 * Maps a capture-setting string to one of three constants, matching case-insensitively on each
 * constant's string value and falling back to Disabled for any unmatched or null input.
 */
package com.dalvano.vertifi.model.types;

public enum AutoCaptureSetting{
	Disabled("Disabled"), ManualByDefault("ManualByDefault"), AutoByDefault("AutoByDefault");
	private String mStringValue;

	AutoCaptureSetting(String stringValue){
		mStringValue = stringValue;
	}

	/**
	 * For example, "autobydefault" returns AutoByDefault, while "" or null returns Disabled.
	 */
	public static AutoCaptureSetting getEnum(String value){
		for (AutoCaptureSetting setting : AutoCaptureSetting.values()) {
			if (setting.toString().equalsIgnoreCase(value)) {
				return setting;
			}
		}
		return AutoCaptureSetting.Disabled;
	}

	public String toString(){
		return mStringValue;
	}
}
