/*
 * One transfer limit entry: limit amounts as strings, an account, a UUID and a raw type code
 * string, plus a method that turns the code into an enum.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class TransferLimitsUserTransferLimit implements Serializable {
	private static final long serialVersionUID = 1L;
	public String LimitAmount;
	public String LimitAmount24Hours;
	public String Account;
	public String UUID;
	public String TransferLimitType;
	
	/**
	 * Undefined comes first, so each real type's ordinal is its code plus one; decoding uses
	 * explicit string checks, so reordering constants does not change it.
	 */
	public static enum TransferLimitTypeEnum {
		Undefined,
		MobileA2A,
		MobileCrossAccount,
		MobileInternal,
		HomeBankingA2A,
		HomeBankingCrossAccount,
		HomeBankingInternal,
	}
	
	/**
	 * Maps "0" through "5" in order to MobileA2A through HomeBankingInternal; for example "3"
	 * gives HomeBankingA2A. Null, "6" or padded text such as " 3" give Undefined.
	 */
	public TransferLimitTypeEnum GetTransferLimitTypeEnum() {
		if(TransferLimitType == null) {
			return TransferLimitTypeEnum.Undefined;
		}
		else if(TransferLimitType.equals("0")) {
			return TransferLimitTypeEnum.MobileA2A;
		}
		else if(TransferLimitType.equals("1")) {
			return TransferLimitTypeEnum.MobileCrossAccount;
		}
		else if(TransferLimitType.equals("2")) {
			return TransferLimitTypeEnum.MobileInternal;
		}
		else if(TransferLimitType.equals("3")) {
			return TransferLimitTypeEnum.HomeBankingA2A;
		}
		else if(TransferLimitType.equals("4")) {
			return TransferLimitTypeEnum.HomeBankingCrossAccount;
		}
		else if(TransferLimitType.equals("5")) {
			return TransferLimitTypeEnum.HomeBankingInternal;
		}
		else {
			return TransferLimitTypeEnum.Undefined;
		}
	}
}
