/*
 * An int action code and a device size string for a promotion request.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class PromotionRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	public int ActionToTake;
	public String DeviceSize;
}
