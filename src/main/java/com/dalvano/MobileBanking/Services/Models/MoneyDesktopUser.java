/*
 * Wraps a single status string that is parcelled as one string, alongside an EnrollmentStatus enum
 * whose constants carry lowercase text forms.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MoneyDesktopUser implements Parcelable {

    public enum EnrollmentStatus {
        Active("active"), Inactive("inactive"), Locked("locked");

        private String mStatus;

        EnrollmentStatus(String status) {
            mStatus = status;
        }

        /**
         * Returns the stored text instead of the constant name: Locked.toString() gives "locked"
         * while Locked.name() gives "Locked".
         */
        @Override
        public String toString() {
            return mStatus;
        }
    }

    public final static Parcelable.Creator<MoneyDesktopUser> CREATOR = new MoneyDesktopUserCreator();

    /**
     * No conversion to or from EnrollmentStatus happens in this class, so the value stays whatever
     * was set or parcelled.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MoneyDesktopUser() { }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
    }

    MoneyDesktopUser(Parcel in) {
        status = in.readString();
    }
}
