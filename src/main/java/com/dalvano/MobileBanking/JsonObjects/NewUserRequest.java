/*
 * New-user request fields: an account number alias and a password.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class NewUserRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	public String AccountNumberAlias;
	public String Password;
}
