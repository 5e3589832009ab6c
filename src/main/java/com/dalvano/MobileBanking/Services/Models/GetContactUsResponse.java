/*
 * Carries contact-us details and a string-to-string resources map, parcelled as a nested
 * ContactUsInfo followed by the map.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.ContactUsInfo;

import java.util.HashMap;

public class GetContactUsResponse implements Parcelable {
    private ContactUsInfo contactUsInformation;
    private HashMap<String, String> resources;

    public GetContactUsResponse() {
    }

    public ContactUsInfo getContactUsInformation() {
        // Returns a newly built ContactUsInfo when none is set; it is not stored, so edits to it
        // do not persist.
        return this.contactUsInformation == null ? new ContactUsInfo() : this.contactUsInformation;
    }

    public HashMap<String, String> getResources() {
        // Falls back the same way as getContactUsInformation: each call returns a new empty map
        // while the field is null.
        return this.resources == null ? new HashMap<>() : this.resources;
    }

    public void setContactUsInformation(ContactUsInfo contactUsInformation) {
        this.contactUsInformation = contactUsInformation;
    }

    public void setResources(HashMap<String, String> resources) {
        this.resources = resources;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.contactUsInformation, flags);
        // writeMap tags each key and value with its type, so readMap can restore the strings
        // without a typed creator.
        out.writeMap(this.resources);
    }

    public static final Creator<GetContactUsResponse> CREATOR = new GetContactUsResponseCreator();

    public GetContactUsResponse(Parcel in) {
        this.contactUsInformation = (ContactUsInfo) in.readParcelable(ContactUsInfo.class.getClassLoader());
        this.resources = new HashMap<>();
        in.readMap(this.resources, HashMap.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
