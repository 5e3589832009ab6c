/*
 * Wraps an array of CardOffersOffer; CardOffersReply holds an array of these wrappers.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class CardOffersFindNearByOffersReply implements Serializable {

    private static final long serialVersionUID = 1L;

    public CardOffersOffer[] CardOffersOffer;
}
