/*
 * Holds an array of CustomerHistoryItem entries plus a message string, with no logic.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class GetCustomerHistoryReply implements Serializable {
	private static final long serialVersionUID = 1L;
	public CustomerHistoryItem[] CustomerHistoryItem;
	public String Message;
}
