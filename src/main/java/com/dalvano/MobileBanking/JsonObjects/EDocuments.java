/*
 * Serializable holder of three public string fields for one document entry, with no behaviour of
 * its own.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class EDocuments implements Serializable {
	private static final long serialVersionUID = 1L;
	public String DisplayName;
	public String DocumentUrl;
	public String DocumentDate;
}
