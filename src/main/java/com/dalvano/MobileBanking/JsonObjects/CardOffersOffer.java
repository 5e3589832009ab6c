/*
 * An offer with its dates, amounts and messages as strings and an array of merchant locations. The
 * methods IsMappable() and IsPercentageOffer() share names with the flag fields they read, and
 * each returns true only for the exact value "T".
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class CardOffersOffer implements Serializable {

    private static final long serialVersionUID = 1L;

    public String CategoryId;
    public String TransactionId;
    public String OfferId;
    public String OfferState;
    public String OfferedAmount;
    public String PostMessage;
    public String PreMessage;
    public String MerchantName;
    public String ImageUrl;
    public String ImageText;
    public String EndDate;
    public String TargetDate;
    public String StartDate;
    public String DaysLeft;
    public String ActivePreMessage;
    public String ActivatedDate;
    public String IsPercentageOffer;
    public String IsMappable;
    /**
     * Null until set; getDistanceMiles and getMerchantAddress work on each entry separately.
     */
    public CardOffersMerchantLocation[] MerchantLocations;

    public boolean IsMappable() {
        if (IsMappable == null)
            return false;
        else
            return (IsMappable.equals("T"));
    }

    public boolean IsPercentageOffer() {
        if (IsPercentageOffer == null)
            return false;
        else
            return (IsPercentageOffer.equals("T"));
    }
}
