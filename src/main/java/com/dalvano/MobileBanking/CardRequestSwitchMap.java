/*
 * Maps each ServiceRequestType ordinal to a small case number: GetMemberCards is 1, AddMemberCard
 * is 2, and any other constant is 0.
 */
package com.dalvano.MobileBanking;

// Ordinal lookup table for switches over CNFragmentCardControlAddCard.ServiceRequestType.
class CardRequestSwitchMap {
    static final int[] serviceRequestTypeCases = new int[CNFragmentCardControlAddCard.ServiceRequestType.values().length];

    static {
        try {
            serviceRequestTypeCases[CNFragmentCardControlAddCard.ServiceRequestType.GetMemberCards.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            serviceRequestTypeCases[CNFragmentCardControlAddCard.ServiceRequestType.AddMemberCard.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
