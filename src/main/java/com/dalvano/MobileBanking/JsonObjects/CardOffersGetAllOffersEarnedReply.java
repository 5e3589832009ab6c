/*
 * Earned-offer reply: an offer array plus customer, associated offer, earned and redeeming
 * amounts, paid account, message and earned date, all as unparsed strings.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class CardOffersGetAllOffersEarnedReply implements Serializable {

    private static final long serialVersionUID = 1L;

    public CardOffersOffer[] CardOffersOffer;
    public String CustomerId;
    public String AssociatedOfferID;
    public String EarnedAmount;
    public String RedeemingTransactionAmount;
    public String PaidAccountId;
    public String ThankYouMessage;
    public String EarnedDate;

}
