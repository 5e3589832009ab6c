/*
 * Holds a disclosure status code and its HTML text, and turns the raw status string into an enum
 * so callers need not compare codes themselves.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class EDocumentsAcceptDisclosure implements Serializable {
	private static final long serialVersionUID = 1L;
	public String EDocumentDisclosureStatus;
	public String EDocumentDisclosureStatusHTML;
	
	public static enum DisclosureStatusEnum {
		Undefined,
		Pending,
		Accepted,
	}
	
	/**
	 * Maps "0" to Pending and "1" to Accepted; null or any other string, including " 1" or "01",
	 * gives Undefined because equals needs an exact match.
	 */
	public DisclosureStatusEnum GetDisclosureStatusEnum() {
		if(EDocumentDisclosureStatus == null) {
			return DisclosureStatusEnum.Undefined;
		}
		else if(EDocumentDisclosureStatus.equals("0")) {
			return DisclosureStatusEnum.Pending;
		}
		else if(EDocumentDisclosureStatus.equals("1")) {
			return DisclosureStatusEnum.Accepted;
		}
		else {
			return DisclosureStatusEnum.Undefined;
		}
	}
}
