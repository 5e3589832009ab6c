/*
 * Top-level reply: an error message, an int status and one array per reply type, each left null
 * unless that kind of reply is filled.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class Reply implements Serializable {
	private static final long serialVersionUID = 1L;
	public String ErrorMessage;
	public PinLoginReply[] PinLoginReply;
	public PromotionReply[] PromotionReply;
	public HistoryReply[] HistoryReply;
	public int Status;
	public BillPayReply[] BillPayReply;
	public EDocumentsReply[] EDocumentsReply;
	public LocatorSearchReply[] LocatorSearchReply;
	public MobileDepositReply[] MobileDepositReply;
	public CardOffersReply[] CardOffersReply;
}
