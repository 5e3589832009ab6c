/*
 * History request parameters as strings, including a ContinueKey field that matches the one
 * HistoryReply carries.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class HistoryRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	public String HouseholdingAccountId;
	public String SubAccountType;
	public String CardHistoryType;
	public String Suffix;
	public String ContinueKey;
}
