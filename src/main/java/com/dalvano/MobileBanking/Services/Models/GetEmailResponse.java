/*
 * Carries the member's email, a user device id, and whether the email may be changed, parcelled as
 * an int flag followed by the device id and then the email. The write order puts userDeviceId
 * before email, the reverse of the field declaration order. Both sides must keep that order,
 * because the two strings cannot be told apart on read.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class GetEmailResponse extends WebApiResponseBase implements Parcelable {
    private boolean canChangeEmail;
    private String email;
    private String userDeviceId;

    public GetEmailResponse() {
    }

    public boolean canChangeEmail() {
        return this.canChangeEmail;
    }

    public String getEmail() {
        return this.email;
    }

    public String getUserDeviceId() {
        return this.userDeviceId;
    }

    public void setCanChangeEmail(boolean canChangeEmail) {
        this.canChangeEmail = canChangeEmail;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // 0 stands for true and -1 for false; the constructor treats only 0 as true.
        out.writeInt(!this.canChangeEmail ? -1 : 0);
        out.writeString(this.userDeviceId);
        out.writeString(this.email);
    }

    public static final Creator<GetEmailResponse> CREATOR = new GetEmailResponseCreator();

    public GetEmailResponse(Parcel in) {
        super(in);
        boolean canChange = false;
        if (in.readInt() == 0) {
            canChange = true;
        }
        this.canChangeEmail = canChange;
        this.userDeviceId = in.readString();
        this.email = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
