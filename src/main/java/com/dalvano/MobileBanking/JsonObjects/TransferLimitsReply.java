/*
 * Holds a single get-transfer-limits reply object, with no logic of its own.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class TransferLimitsReply implements Serializable {
	private static final long serialVersionUID = 1L;
	public TransferLimitsGetTransferLimitsReply TransferLimitsGetTransferLimitsReply;
}
