/*
 * Account number or alias, a device code and a device GUID, all strings.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class RegisterDeviceRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	public String AccountNumberOrAlias;
	public String DeviceCode;
	public String DeviceGuid;
}
