/*
 * Search fields for nearby offers, all as strings: latitude, longitude and radius, plus group and
 * offer IDs.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class CardOffersFindNearByOffersRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    public String Latitude;
    public String Longitude;
    public String Radius;
    public String GroupId;
    public String OfferId;
}
