/*
 * Password-reset fields: account, email, SSN and date of birth, all unvalidated strings.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class ResetPasswordRequest implements Serializable {
	private static final long serialVersionUID = 1L;

	public String Account;
	public String Email;
	public String SSN;
	public String DOB;
}
