/*
 * One transaction-history row, with every value, amounts and dates included, kept as a string.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class HistoryItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String PostDate;
	public String CheckNum;
	public String Description;
	public String AdditionalDescription;
	public String CheckImageUrl;
	public String Amount;
	public String EffectiveDate;
	public String IsPending;
	public String Balance;
	public String PreviousAvailableBalance;

	/**
	 * True only for the exact uppercase "T"; null, "t" and "F" all give false.
	 */
	public boolean isPending() {
		return (IsPending != null && IsPending.equals("T"));
	}
}
