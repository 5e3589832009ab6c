/*
 * Extends the base response with a list of authentication actions and a payload, parcelling the
 * base part first and then these two. The Parcel constructor mirrors that order: super(in)
 * consumes the base fields before the list and payload are read.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NextLoginSteps extends WebApiResponseBase {
    private ArrayList<AuthenticationAction> authenticationActions;
    private NextLoginStepsPayload payload;

    public final static Parcelable.Creator<NextLoginSteps> CREATOR = new NextLoginStepsCreator();

    public ArrayList<AuthenticationAction> getAuthenticationActions() {
        // A null list yields a new empty list on each call, so additions made to it are lost.
        return (authenticationActions == null) ? new ArrayList<>() : authenticationActions;
    }

    public NextLoginStepsPayload getPayload() {
        return payload;
    }

    public void setAuthenticationActions(ArrayList<AuthenticationAction> authenticationActions) {
        this.authenticationActions = authenticationActions;
    }

    public void setPayload(NextLoginStepsPayload payload) {
        this.payload = payload;
    }

    public NextLoginSteps() { }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        out.writeTypedList(authenticationActions);
        out.writeParcelable(payload, flags);
    }

    NextLoginSteps(Parcel in) {
        super(in);

        // The list is allocated before readTypedList fills it, so after unparcelling the field is
        // never null.
        authenticationActions = new ArrayList<>();
        in.readTypedList(authenticationActions, AuthenticationAction.CREATOR);

        payload = in.readParcelable(NextLoginStepsPayload.class.getClassLoader());
    }
}
