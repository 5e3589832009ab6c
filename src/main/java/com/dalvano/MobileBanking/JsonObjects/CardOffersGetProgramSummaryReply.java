/*
 * Program summary counts and total rewards earned, kept as unparsed strings, so a number is only
 * available after parsing.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class CardOffersGetProgramSummaryReply implements Serializable {

    private static final long serialVersionUID = 1L;

    public String NewOffersCount;
    public String RewardsPendingCount;
    public String ActiveOffersTotalCount;
    public String TotalRewardsEarnedToDate;
}
