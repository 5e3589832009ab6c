package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.AlertPreference;

/**
 * The type Update alert preference request.
 */
public class UpdateAlertPreferenceRequest implements Parcelable {
    /**
     * Nested Parcelable, written after cardId.
     */
    private AlertPreference alertPreference;
    private String cardId;

    /**
     * Instantiates a new Update alert preference request.
     */
    public UpdateAlertPreferenceRequest() {
    }

    /**
     * Gets alert preference.
     *
     * @return the alert preference
     */
    public AlertPreference getAlertPreference() {
        return alertPreference;
    }

    /**
     * Gets card id.
     *
     * @return the card id
     */
    public String getCardId() {
        return cardId;
    }

    /**
     * Sets alert preference.
     *
     * @param alertPreference the alert preference
     */
    public void setAlertPreference(AlertPreference alertPreference) {
        this.alertPreference = alertPreference;
    }

    /**
     * Sets card id.
     *
     * @param cardId the card id
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The card id goes first. The constructor must read in the same order: string, then
        // parcelable.
        dest.writeString(cardId);
        // A null preference is allowed; Parcel writes a null marker and the reader gets null back.
        dest.writeParcelable(alertPreference, flags);
    }

    /**
     * Instantiates a new Update alert preference request.
     *
     * @param in The in.
     */
    public UpdateAlertPreferenceRequest(Parcel in) {
        cardId = in.readString();
        // Passes AlertPreference's class loader so the nested object's class can be resolved when
        // it is read.
        alertPreference = in.readParcelable(AlertPreference.class.getClassLoader());
    }

    public static final Creator<UpdateAlertPreferenceRequest> CREATOR = new UpdateAlertPreferenceRequestCreator();
}
