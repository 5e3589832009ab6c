/*
 * Carries image data for one item: a URL, front and back image strings and a format string.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class GetItemImagesReply implements Serializable {
	private static final long serialVersionUID = 1L;
	public String ImageURL;
	public String CheckFrontImage;
	public String CheckBackImage;
	public String ImageFormat;
}
