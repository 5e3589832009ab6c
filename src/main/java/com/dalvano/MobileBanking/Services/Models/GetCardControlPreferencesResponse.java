/*
 * Holds card control alert preference areas and parcels them as a typed list of
 * AlertPreferenceArea.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.AlertPreferenceArea;

import java.util.ArrayList;

public class GetCardControlPreferencesResponse extends WebApiResponseBase implements Parcelable {
    private ArrayList<AlertPreferenceArea> alertAreas;

    public GetCardControlPreferencesResponse() {
    }

    public ArrayList<AlertPreferenceArea> getAlertAreas() {
        // When no list is set, returns a fresh empty list that is not stored, so items added to it
        // are lost; callers must use setAlertAreas to keep changes.
        return this.alertAreas == null ? new ArrayList<>() : this.alertAreas;
    }

    public void setAlertAreas(ArrayList<AlertPreferenceArea> alertAreas) {
        this.alertAreas = alertAreas;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(this.alertAreas);
    }

    public static final Creator<GetCardControlPreferencesResponse> CREATOR = new GetCardControlPreferencesResponseCreator();

    public GetCardControlPreferencesResponse(Parcel in) {
        super(in);
        // Allocated before readTypedList, because that call fills an existing list rather than
        // creating one.
        this.alertAreas = new ArrayList<>();
        in.readTypedList(this.alertAreas, AlertPreferenceArea.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
