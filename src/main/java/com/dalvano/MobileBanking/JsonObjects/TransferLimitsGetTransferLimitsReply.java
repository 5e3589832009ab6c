/*
 * Wraps an array of per-account transfer limit entries, null until assigned.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class TransferLimitsGetTransferLimitsReply implements Serializable {
	private static final long serialVersionUID = 1L;
	public TransferLimitsUserTransferLimit[] TransferLimitsUserTransferLimit;
}
