/*
 * Login credentials with identity fields; NoZipCode is a string, not a boolean.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class PinLoginRequest implements Serializable {
	private static final long serialVersionUID = 1L;

	public String Account;
	public String Password;
	public String ZipCode;
	public String SSN;
	public String DOB;
	public String NoZipCode;
}
