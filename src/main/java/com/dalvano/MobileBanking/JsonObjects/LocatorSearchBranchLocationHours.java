/*
 * One hours entry: day and hours text, plus an int type code that is 0 when unset.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class LocatorSearchBranchLocationHours implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Hours;
	public String Day;
	public int BranchLocationHoursType;
}
