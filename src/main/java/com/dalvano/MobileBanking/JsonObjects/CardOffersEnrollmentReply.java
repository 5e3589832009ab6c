/*
 * Holds the opt-in status string. getOptInStatus reports true only for the exact value "T"; null
 * or any other value gives false.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class CardOffersEnrollmentReply implements Serializable {

    private static final long serialVersionUID = 1L;

    public String CardOffersOptInStatus;

    public boolean getOptInStatus() {
        if (CardOffersOptInStatus == null)
            return false;
        else
            return (CardOffersOptInStatus.equals("T"));
    }

}
