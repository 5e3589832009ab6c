/*
 * A merchant store location with two helpers. getDistanceMiles reads the Distance string as meters
 * and converts it to miles. getMerchantAddress joins the non-empty address parts into one line.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class CardOffersMerchantLocation implements Serializable {

    private static final long serialVersionUID = 1L;

    public String OfferId;
    public String StoreNumber;
    public String StoreName;
    public String Latitude;
    public String Longitude;
    public String Address1;
    public String Address2;
    public String City;
    public String State;
    public String PostalCode;
    public String County;
    public String Distance;
    public String HoursOfOperation;
    public String Phone;

    public final Double getDistanceMiles() {
        // Returns null when Distance is null or empty. parseDouble throws NumberFormatException on
        // non-numeric text, and "NaN" parses to NaN, which also leaves the result null.
        Double miles = null;

        if ((Distance != null) && (!Distance.isEmpty())) {
            double meters = Double.parseDouble(Distance);

            if (!Double.isNaN(meters)) {
                // There are 1609.344 meters per mile, so 3218.688 gives 2.0.
                miles = meters / 1609.344;
            }
        }

        return miles;
    }

    public final String getMerchantAddress() {
        String address = "";

        if ((Address1 != null) && (!Address1.isEmpty()))
            address += Address1 + ", ";

        if ((Address2 != null) && (!Address2.isEmpty()))
            address += Address2 + ", ";

        if ((City != null) && (!City.isEmpty()))
            address += City + ", ";

        if ((State != null) && (!State.isEmpty()))
            address += State + " ";

        if ((PostalCode != null) && (!PostalCode.isEmpty()))
            address += PostalCode;

        // Strips a trailing ", " left when State and PostalCode are both empty. For example, with
        // only Address1 "A" set the result is "A".
        if (address.endsWith(", "))
            address = address.substring(0, address.length() - 2);

        return address;
    }
}
