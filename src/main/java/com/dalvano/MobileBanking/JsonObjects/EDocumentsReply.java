/*
 * Groups arrays of document-listing and disclosure-status results; each array stays null unless
 * assigned.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class EDocumentsReply implements Serializable {
	private static final long serialVersionUID = 1L;
	public EDocumentsGetEDocs[] EDocumentsGetEDocs;
	public EDocumentsAcceptDisclosure[] EDocumentsAcceptDisclosure;
}
