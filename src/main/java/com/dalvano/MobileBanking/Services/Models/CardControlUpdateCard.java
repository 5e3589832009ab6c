/*
 * Describes one card-control change: a request type kept as its wire string, a card id, an
 * optional region id, an on/off details flag, two action strings and the card itself.
 * setRequestType stores the enum's text and getRequestType maps that text back, so the field holds
 * what is sent rather than the constant name. writeToParcel and the Parcel constructor share one
 * order (string, string, int, int, string, string, Parcelable) and must change together.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.CardControlCard;

public class CardControlUpdateCard implements Parcelable {
    //region IMPLEMENTS PARCELABLE
    public static final Parcelable.Creator<CardControlUpdateCard> CREATOR = new CardControlUpdateCardCreator();

    public CardControlUpdateCard() {
    }

    //region getters
    public boolean deleteCardOnOffDetails() {
        return deleteCardOnOffDetails;
    }

    public CardControlCard getCard() {
        return card;
    }

    public String getCardControlCardId() {
        return cardControlCardId;
    }

    public String getPreferenceAction() {
        return preferenceAction;
    }

    /**
     * Returns null on a newly built instance until setRegionIdToDelete is called.
     */
    public Integer getRegionIdToDelete() {
        return regionIdToDelete;
    }

    /**
     * Maps the stored string back through RequestType.getEnum, so an unknown or null string gives
     * null.
     */
    public RequestType getRequestType() {
        return RequestType.getEnum(requestType);
    }

    public String getThresholdAction() {
        return thresholdAction;
    }
    //endregion

    //region setters
    public void setCard(CardControlCard card) {
        this.card = card;
    }

    public void setCardControlCardId(String cardControlCardId) {
        this.cardControlCardId = cardControlCardId;
    }

    public void setDeleteCardOnOffDetails(boolean deleteCardOnOffDetails) {
        this.deleteCardOnOffDetails = deleteCardOnOffDetails;
    }

    public void setPreferenceAction(String preferenceAction) {
        this.preferenceAction = preferenceAction;
    }

    /**
     * Takes an int, so through this setter a region id can be set but not cleared back to null.
     */
    public void setRegionIdToDelete(int regionIdToDelete) {
        this.regionIdToDelete = regionIdToDelete;
    }

    /**
     * Stores the wire text, e.g. TimeControlTimePeriod becomes "TimespanControl"; requestType must
     * not be null because toString is called on it.
     */
    public void setRequestType(RequestType requestType) {
        this.requestType = requestType.toString();
    }

    public void setThresholdAction(String thresholdAction) {
        this.thresholdAction = thresholdAction;
    }
    //endregion

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(requestType);
        out.writeString(cardControlCardId);
        // An unset region is written as 0, so the layout stays one int.
        out.writeInt(regionIdToDelete != null ? regionIdToDelete : 0);
        // True is written as 0 and false as -1; the constructor treats only 0 as true.
        out.writeInt(deleteCardOnOffDetails ? 0 : -1);
        out.writeString(preferenceAction);
        out.writeString(thresholdAction);
        out.writeParcelable(card, flags);
    }

    public CardControlUpdateCard(Parcel in) {
        requestType = in.readString();
        cardControlCardId = in.readString();
        // Autoboxes the int, so the field is never null after this constructor and an unset region
        // comes back as 0.
        regionIdToDelete = in.readInt();
        deleteCardOnOffDetails = in.readInt() == 0;
        preferenceAction = in.readString();
        thresholdAction = in.readString();
        card = in.readParcelable(CardControlCard.class.getClassLoader());
    }
    //endregion PARCELABLE

    public enum RequestType {
        /**
         * Each constant carries the text sent for it; toString returns that text rather than the
         * constant name.
         */
        AlertPreferences("UpdateCardPreference"),
        LocationsCurrentLocation("CurrentLocationControl"),
        LocationsMerchantStates("UpdateMerchantStates"),
        LocationsRegionsAdd("AddRegions"),
        LocationsRegionsDelete("DeleteRegion"),
        LocationsRegionsEnableDisable("EnableDisableRegions"),
        LocationsUSOnly("UpdateUsOnly"),
        MerchantTypes("UpdateMerchantTypes"),
        SpendingLimitControl("SpendingLimitControl"),
        TimeControlDateRange("DateRangeControl"),
        TimeControlTimeOfDay("TimeOfDayControl"),
        TimeControlTimePeriod("TimespanControl"),
        TransactionTypes("UpdateTransaction"),
        UpdateCardOnOff("CardOnOff");

        private String mRequestType;

        RequestType(String val) {
            this.mRequestType = val;
        }

        /**
         * Matches v against each constant's text, ignoring case: "cardonoff" gives
         * UpdateCardOnOff, while the constant name "UpdateCardOnOff" gives null because its text
         * is "CardOnOff"; null input also gives null.
         */
        public static RequestType getEnum(String v) {
            for (RequestType r : values()) {
                if (r.toString().equalsIgnoreCase(v)) return r;
            }
            return null;
        }

        public String toString() {
            return mRequestType;
        }
    }

    private String cardControlCardId;
    private String preferenceAction;
    private String requestType;
    private String thresholdAction;
    private boolean deleteCardOnOffDetails;
    private CardControlCard card;
    private Integer regionIdToDelete;
}
