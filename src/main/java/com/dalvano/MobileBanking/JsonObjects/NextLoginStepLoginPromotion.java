/*
 * Promotion URL and a ShowClose flag string, left unparsed, for a login step.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class NextLoginStepLoginPromotion implements Serializable {
	private static final long serialVersionUID = 1L;
	public String PromotionURL;
	public String ShowClose;
}
