/*
 * Wraps an array of PromotionItem entries; null until assigned.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class PromotionReply implements Serializable {
	private static final long serialVersionUID = 1L;
	public PromotionItem[] PromotionItem;
}
