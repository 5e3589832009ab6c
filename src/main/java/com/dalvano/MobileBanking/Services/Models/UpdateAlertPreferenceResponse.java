package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.AlertPreference;

/**
 * The type Update alert preference response.
 */
public class UpdateAlertPreferenceResponse implements Parcelable {
    private AlertPreference alertPreference;
    private boolean success;

    /**
     * Instantiates a new Update alert preference response.
     */
    public UpdateAlertPreferenceResponse() {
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
     * Is success boolean.
     *
     * @return the boolean
     */
    public boolean isSuccess() {
        return success;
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
     * Sets success.
     *
     * @param success the success
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes success as 0 for true and -1 for false; the order is the flag, then the
        // preference.
        dest.writeInt(success ? 0 : -1);
        dest.writeParcelable(alertPreference, flags);
    }

    /**
     * Instantiates a new Update alert preference response.
     *
     * @param source The source.
     */
    public UpdateAlertPreferenceResponse(Parcel source) {
        // Only 0 decodes as true, matching the writer's encoding.
        success = source.readInt() == 0;
        // Passes AlertPreference's class loader so the nested object can be rebuilt; a null
        // written value reads back as null.
        alertPreference = source.readParcelable(AlertPreference.class.getClassLoader());
    }

    public static final Creator<UpdateAlertPreferenceResponse> CREATOR = new UpdateAlertPreferenceResponseCreator();
}
