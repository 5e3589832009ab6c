/*
 * Names the item whose images are wanted by a single record ID string.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class GetItemImagesRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	public String RecordID;
}
