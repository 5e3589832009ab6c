/*
 * Builds a table from each EDocumentTypeEnum constant's ordinal to a fixed case number (List 1,
 * Redirect 2, DisclosureHTML 3), so code can switch on a document type by int. Slots for other
 * constants keep the default 0.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.JsonObjects.EDocumentsGetEDocs;

class EDocumentTypeSwitchMap {
    static final int[] eDocumentTypeCases = new int[EDocumentsGetEDocs.EDocumentTypeEnum.values().length];

    static {
        try {
            eDocumentTypeCases[EDocumentsGetEDocs.EDocumentTypeEnum.List.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eDocumentTypeCases[EDocumentsGetEDocs.EDocumentTypeEnum.Redirect.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eDocumentTypeCases[EDocumentsGetEDocs.EDocumentTypeEnum.DisclosureHTML.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
