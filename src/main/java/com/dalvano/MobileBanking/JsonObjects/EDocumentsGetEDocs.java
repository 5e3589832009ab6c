/*
 * Describes one document-listing result: a type code, a URL, an array of EDocuments entries and
 * disclosure HTML, plus a method that turns the type code into an enum.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class EDocumentsGetEDocs implements Serializable {
	private static final long serialVersionUID = 1L;
	public String URL;
	public String EDocumentType;
	public EDocuments[] EDocuments;
	public String DisclosureHTML;
	
	public static enum EDocumentTypeEnum {
		Undefined,
		List,
		Redirect,
		DisclosureHTML,
	}
	
	/**
	 * Decodes by exact match: "0" is List, "1" is Redirect and "2" is DisclosureHTML; null or any
	 * other text is Undefined, so an unknown code never throws.
	 */
	public EDocumentTypeEnum GetEDocumentTypeEnum() {
		if(EDocumentType == null) {
			return EDocumentTypeEnum.Undefined;
		}
		else if(EDocumentType.equals("0")) {
			return EDocumentTypeEnum.List;
		}
		else if(EDocumentType.equals("1")) {
			return EDocumentTypeEnum.Redirect;
		}
		else if(EDocumentType.equals("2")) {
			return EDocumentTypeEnum.DisclosureHTML;
		}
		else {
			return EDocumentTypeEnum.Undefined;
		}
	}
}
