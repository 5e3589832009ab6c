/*
 * An int RequestType with optional deposit-item and item-image sub-requests, both null unless
 * assigned.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class MobileDepositRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	public int RequestType;
	public DepositItemRequest DepositItemRequest;
	public GetItemImagesRequest GetItemImagesRequest;
}
