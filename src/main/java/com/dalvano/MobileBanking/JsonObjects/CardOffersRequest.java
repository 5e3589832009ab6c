/*
 * Card-offers request with action and location strings and slots for the opt-in/out and
 * nearby-offers payloads.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class CardOffersRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    public String Location;
    public String ActionToTake;

    public CardOffersOptInOutRequest CardOffersOptInOutRequest;
    public CardOffersFindNearByOffersRequest CardOffersFindNearByOffersRequest;
}
