/*
 * Container with one field per deposit-related reply type; nothing enforces that only one is
 * filled, so callers should null-check each.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class MobileDepositReply implements Serializable {
	private static final long serialVersionUID = 1L;
	public MobileDepositEnrollmentReply EnrollmentReply;
	public MobileDepositEnrollmentCheckReply EnrollmentCheckReply;
	public DepositItemReply DepositItemReply;
	public GetItemImagesReply GetItemImagesReply;
	public DepositLimitsReply DepositLimitsReply;
	public GetCustomerHistoryReply GetCustomerHistoryReply;
}
