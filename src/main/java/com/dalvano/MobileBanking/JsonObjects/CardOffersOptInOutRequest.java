/*
 * Holds the offers on/off flag as a string; setEnableOffers writes "T" for true and "F" for false.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class CardOffersOptInOutRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    public String EnableOffers;

    public void setEnableOffers(boolean b) {
        if (b)
            EnableOffers = "T";
        else
            EnableOffers = "F";
    }

}
