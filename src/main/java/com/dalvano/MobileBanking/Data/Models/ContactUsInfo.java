/*
 * Top-level contact data: an id, a website URL, an email and a list of contact groups, passed
 * between components as a Parcelable. The groups are written as a typed list and rebuilt through
 * ContactUsGroup.CREATOR in the same position after the three strings.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContactUsInfo implements Parcelable {

    private String id;
    private String websiteUrl;
    private String email;

    private ArrayList<ContactUsGroup> contactUsGroups;

    public ArrayList<ContactUsGroup> getContactUsGroups() {
        // A null list yields a new empty list that is not stored. Adding to it does not change
        // this object; use setContactUsGroups instead.
        return contactUsGroups == null ? new ArrayList<>() : contactUsGroups;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setContactUsGroups(ArrayList<ContactUsGroup> contactUsGroups) {
        this.contactUsGroups = contactUsGroups;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(websiteUrl);
        dest.writeString(email);
        // Written after the three strings, and read in the same position by the constructor.
        dest.writeTypedList(contactUsGroups);
    }

    public static final Creator<ContactUsInfo> CREATOR = new ContactUsInfoCreator();

    public ContactUsInfo() {}

    public ContactUsInfo(Parcel in) {
        this.id             = in.readString();
        this.websiteUrl     = in.readString();
        this.email          = in.readString();
        // The list is allocated first so readTypedList has a target; the groups field is therefore
        // non-null after unparcelling.
        this.contactUsGroups = new ArrayList<>();
        in.readTypedList(contactUsGroups, ContactUsGroup.CREATOR);
    }
}
