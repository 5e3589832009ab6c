/*
 * User option strings: a default history suffix and type, and a card-offers flag turned into a
 * boolean by a null-safe method.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class UserOptions implements Serializable {
	private static final long serialVersionUID = 1L;
	public String MFLPHistoryDefaultSuffix;
	public String MFLPHistoryDefaultType;
	public String EnableCardOffers;

	/**
	 * True only for the exact string "T"; null gives false.
	 */
	public boolean isEnableCardOffers() {
		if (EnableCardOffers == null) {
			return false;
		} else {
			return EnableCardOffers.equals("T");
		}
	}
}
