/*
 * One promotion: image, location and text strings, int popup width and height that are 0 when
 * unset, and string display flags.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class PromotionItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String SmallImage;
	public String Location;
	public String ExternalWindow;
	public String SmallImageText;
	public int PopupWidth;
	public int PopupHeight;
	public String MobileShowExternal;
	public String MobileShowClose;
}
