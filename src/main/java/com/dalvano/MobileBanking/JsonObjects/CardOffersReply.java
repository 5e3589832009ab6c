/*
 * Card-offers reply envelope with one array per reply type, plus plain-string fields for the
 * learn-more text, the opt-in/out result, a click URL and a security token.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class CardOffersReply implements Serializable {

    private static final long serialVersionUID = 1L;

    public CardOffersEnrollmentReply[] CardOffersEnrollmentReply;
    public String CardOffersLearnMoreReply;
    public String CardOffersOptInOutReply;
    public CardOffersGetProgramSummaryReply[] CardOffersGetProgramSummaryReply;
    public CardOffersGetCategoriesReply[] CardOffersGetCategoriesReply;
    public CardOffersFindNearByOffersReply[] CardOffersFindNearByOffersReply;
    public CardOffersGetAllOffersReply[] CardOffersGetAllOffersReply;
    public CardOffersGetAllOffersEarnedReply[] CardOffersGetAllOffersEarnedReply;
    public String ClickURL;
    public String SecurityToken;

    /**
     * True only when CardOffersOptInOutReply is exactly "T". A null field gives false instead of
     * throwing.
     */
    public boolean getCardOffersOptInOutReply() {
        if (CardOffersOptInOutReply == null)
            return false;
        else
            return (CardOffersOptInOutReply.equals("T"));
    }
}
