/*
 * Holds the disclosure HTML string for the sign-disclosure login step.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class NextLoginStepSignDisclosure implements Serializable {
	private static final long serialVersionUID = 1L;
	public String DisclosureHTML;
}
