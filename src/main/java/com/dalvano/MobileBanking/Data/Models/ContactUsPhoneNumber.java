/*
 * One support phone number with its id, parent group id, title, subtitle and number string, plus
 * its own list of opening-hour entries. It is passed as a Parcelable. The five strings are written
 * first and the hours list last, and the constructor reads them back in that order using
 * ContactUsPhoneHour.CREATOR.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContactUsPhoneNumber implements Parcelable {

    private String id;
    private String contactUsGroupId;
    private String title;
    private String subTitle;
    private String phoneNumber;

    private ArrayList<ContactUsPhoneHour> contactUsPhoneHours;

    public ContactUsPhoneNumber() {}

    public String getContactUsGroupId() {
        return contactUsGroupId;
    }

    public ArrayList<ContactUsPhoneHour> getContactUsPhoneHours() {
        // Returns the stored list directly, so edits by callers change this object. It can be null
        // if the list was never set.
        return contactUsPhoneHours;
    }

    public String getId() {
        return id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setContactUsGroupId(String contactUsGroupId) {
        this.contactUsGroupId = contactUsGroupId;
    }

    public void setContactUsPhoneHours(ArrayList<ContactUsPhoneHour> contactUsPhoneHours) {
        this.contactUsPhoneHours = contactUsPhoneHours;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(contactUsGroupId);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(phoneNumber);
        // The hours list is written after all strings, matching the read order in the constructor.
        dest.writeTypedList(contactUsPhoneHours);
    }

    public static final Creator<ContactUsPhoneNumber> CREATOR = new ContactUsPhoneNumberCreator();

    public ContactUsPhoneNumber(Parcel in) {
        this.id                 = in.readString();
        this.contactUsGroupId   = in.readString();
        this.title              = in.readString();
        this.subTitle           = in.readString();
        this.phoneNumber        = in.readString();
        // The list is allocated before readTypedList fills it, so the hours list is never null
        // after unparcelling.
        this.contactUsPhoneHours = new ArrayList<>();
        in.readTypedList(contactUsPhoneHours, ContactUsPhoneHour.CREATOR);
    }
}
