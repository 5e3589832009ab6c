package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type User preference request.
 */
public class UserPreferenceRequest implements Parcelable {
    private boolean showClosedAccounts;

    /**
     * Instantiates a new User preference request.
     */
    public UserPreferenceRequest() {
    }

    /**
     * Sets show closed accounts.
     *
     * @param showClosedAccounts the show closed accounts
     */
    public void setShowClosedAccounts(boolean showClosedAccounts) {
        this.showClosedAccounts = showClosedAccounts;
    }

    /**
     * Show closed accounts boolean.
     *
     * @return the boolean
     */
    public boolean showClosedAccounts() {
        // Getter has no "is" prefix; it reads showClosedAccounts.
        return showClosedAccounts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes true as 0 and false as -1.
        dest.writeInt(showClosedAccounts ? 0 : -1);
    }

    /**
     * Instantiates a new User preference request.
     *
     * @param in The in.
     */
    public UserPreferenceRequest(Parcel in) {
        // Only 0 decodes as true, matching the writer.
        showClosedAccounts = in.readInt() == 0;
    }

    public static final Creator<UserPreferenceRequest> CREATOR = new UserPreferenceRequestCreator();
}
