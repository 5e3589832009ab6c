/*
 * Turns a locator search result into display values for its address, details, phone, name and map
 * position. Each method branches on LocationType, reading the ATM record for 0 and the branch
 * record for 1, and returns null for any other type. The record for the chosen type must be
 * present, or the field reads throw NullPointerException.
 */
package com.dalvano.MobileBanking.Utilities;

import com.dalvano.MobileBanking.JsonObjects.LocatorSearchATMLocation;
import com.dalvano.MobileBanking.JsonObjects.LocatorSearchAddress;
import com.dalvano.MobileBanking.JsonObjects.LocatorSearchBranchLocation;
import com.dalvano.MobileBanking.JsonObjects.LocatorSearchLocation;
import com.google.android.gms.maps.model.LatLng;

public class LocatorSearchHelper {
    public static String getAdditionalDetails(LocatorSearchLocation location) {
        StringBuilder sbDetails = new StringBuilder();

        // ATM details are taken in a fixed order: the two free-text fields, then the surcharge,
        // deposit, restricted-access and limited-hours values, each skipped when null or empty.
        if (location.LocationType == 0) {
            LocatorSearchATMLocation atm = location.LocatorSearchATMLocation;

            if (atm.AdditionalDetails1 != null && atm.AdditionalDetails1.length() > 0) {
                sbDetails.append(atm.AdditionalDetails1);
            }
            if (atm.AdditionalDetails2 != null && atm.AdditionalDetails2.length() > 0) {
                sbDetails.append((sbDetails.length() <= 0 ? "" : "") + atm.AdditionalDetails2);
            }
            if (atm.SurchargeFree != null && atm.SurchargeFree.length() > 0) {
                sbDetails.append((sbDetails.length() <= 0 ? "" : "") + atm.SurchargeFree);
            }
            if (atm.AcceptDeposit != null  && atm.AcceptDeposit.length() > 0) {
                sbDetails.append((sbDetails.length() <= 0 ? "" : "") + atm.AcceptDeposit);
            }
            if (atm.RestrictedAccess != null && atm.RestrictedAccess.length() > 0) {
                sbDetails.append((sbDetails.length() <= 0 ? "" : "") + atm.RestrictedAccess);
            }
            if (atm.LimitedHours != null && atm.LimitedHours.length() > 0) {
                sbDetails.append((sbDetails.length() <= 0 ? "" : "") + atm.LimitedHours);
            }
        }
        else if (location.LocationType == 1) {
            LocatorSearchBranchLocation branch = location.LocatorSearchBranchLocation;

            if (branch.AdditionalDetails1 != null && branch.AdditionalDetails1.length() > 0) {
                sbDetails.append(branch.AdditionalDetails1);
            }
            if (branch.AdditionalDetails2 != null && branch.AdditionalDetails2.length() > 0) {
                sbDetails.append((sbDetails.length() <= 0 ? "" : "") + branch.AdditionalDetails2);
            }
        }

        // An empty builder, from an unknown type or from all-empty fields, gives null instead of
        // an empty string.
        return sbDetails.length() > 0 ? sbDetails.toString() : null;
    }

    public static String getFormattedAddress(LocatorSearchLocation location) {
        LocatorSearchAddress address = location.LocatorSearchAddress;

        // Puts the street on the first line, then city, state and zip; for A, B, C and D this
        // yields "A\nB, C D", and null parts print as "null".
        return String.format("%s\n%s, %s %s",
                address.Street, address.City, address.State, address.ZipCode);
    }

    public static LatLng getLatLng(LocatorSearchLocation location) {
        LatLng latLng = null;
        String latitude;
        String longitude;

        // Coordinates arrive as strings and are parsed below; unknown types return before any
        // parsing.
        if (location.LocationType == 0) {
            latitude = location.LocatorSearchATMLocation.Latitude;
            longitude = location.LocatorSearchATMLocation.Longitude;
        }
        else if (location.LocationType == 1) {
            latitude = location.LocatorSearchBranchLocation.Latitude;
            longitude = location.LocatorSearchBranchLocation.Longitude;
        }
        else {
            return null;
        }

        try {
            // The strings "40.5" and "-74.25" give LatLng(40.5, -74.25), and LatLng clamps
            // latitude to the valid range.
            latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (NumberFormatException ex) {
            latLng = null;
        }

        return latLng;
    }

    public static String getFormattedPhone(LocatorSearchLocation location) {
        // Only branches carry a phone number, so ATMs and unknown types give null.
        if (location.LocationType != 1)
            return null;

        LocatorSearchBranchLocation branch = location.LocatorSearchBranchLocation;
        if (branch.Phone == null || branch.Phone.length() == 0)
            return null;

        return AppUtils.formatPhoneNumber(branch.Phone);
    }

    public static String getDisplayName(LocatorSearchLocation location) {
        String locName = null;

        if (location.LocationType == 0) {
            LocatorSearchATMLocation atm = location.LocatorSearchATMLocation;

            // The outlet name is used only when it is present and differs from the location name,
            // so the same name is not shown twice.
            if (atm.RetailOutlet == null || atm.RetailOutlet.length() == 0
                    || atm.RetailOutlet.equals("")
                    || atm.RetailOutlet.equals(atm.LocationName)) {
                locName = atm.LocationName;
            }
            else {
                // Outlet "X" and name "Y" give "XY".
                locName = atm.RetailOutlet + "" + atm.LocationName;
            }
        }
        else if (location.LocationType == 1) {
            LocatorSearchBranchLocation branch = location.LocatorSearchBranchLocation;
            locName = branch.LocationName;
        }

        return locName;
    }
}
