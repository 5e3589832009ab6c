/*
 * Login reply fields; the out-of-wallet flag string is private and is read only through the
 * boolean method.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class PinLoginReply implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Email;
	public String DisclosureHTML;
	private String IsOutOfWalletRequired;

	/**
	 * Case-insensitive: "T" and "t" are true; null or any other value is false.
	 */
	public final boolean isOutOfWalletRequired() {
		return (IsOutOfWalletRequired != null && IsOutOfWalletRequired
				.equalsIgnoreCase("T"));
	}
}
