/*
 * A page of HistoryItem rows with balance strings, a continuation key and two "T"-flag strings
 * that helper methods turn into booleans.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class HistoryReply implements Serializable {
	private static final long serialVersionUID = 1L;
	public HistoryItem[] HistoryItems;
	public String ContinueKey;
	public String Available;
	public String CurrentBalance;
	public String CreditLimit;
	public String DisplayCardOffersEnabled;
	public String ShouldShowPreviousAvailableBalance;

	/**
	 * Null-safe and case-sensitive: only "T" is true, so "t" or "true" read as false.
	 */
	public boolean isDisplayCardOffersEnabled() {
		if (DisplayCardOffersEnabled == null) {
			return false;
		} else {
			return DisplayCardOffersEnabled.equals("T");
		}
	}

	/**
	 * Same rule as above: null or anything but "T" gives false.
	 */
	public boolean shouldShowPreviousAvailableBalance() {
		if (ShouldShowPreviousAvailableBalance == null) {
			return false;
		} else {
			return ShouldShowPreviousAvailableBalance.equals("T");
		}
	}
}
