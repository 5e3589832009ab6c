/*
 * Login credentials paired with a device GUID and nickname, each a plain public string.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class GuidLoginRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Account;
	public String Password;
	public String DeviceGuid;
	public String DeviceNickname;
}
