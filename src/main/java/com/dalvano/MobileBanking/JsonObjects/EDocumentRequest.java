/*
 * Holds one int ActionToTake, unlike the string ActionToTake used by the bill-pay and card-offers
 * requests.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class EDocumentRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    public int ActionToTake;
}
