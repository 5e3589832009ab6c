/*
 * Envelope holding one Request and one Reply; either may be null.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class Root implements Serializable {
	private static final long serialVersionUID = 1L;
	public Request Request;
	public Reply Reply;
}
