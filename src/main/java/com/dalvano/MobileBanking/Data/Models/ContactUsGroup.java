/*
 * Models one contact section: an id, a parent contact id, a title, an email, and three child lists
 * (phone hours, phone numbers and links). It travels as a Parcelable. writeToParcel sends the four
 * strings and then the three typed lists in a fixed order, and the Parcel constructor reads them
 * back in that order using each child type's CREATOR. The getters hand out the stored lists
 * themselves, so changes made by a caller affect this object.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContactUsGroup implements Parcelable {

    private String id;

    /**
     * A second identifier alongside id. It is written and read right after id.
     */
    private String contactUsId;

    private String title;

    private String email;

    /**
     * Hours may appear both here and under each phone number, since ContactUsPhoneHour carries
     * both a group id and a phone number id.
     */
    private ArrayList<ContactUsPhoneHour> contactUsPhoneHours;

    private ArrayList<ContactUsPhoneNumber> contactUsPhoneNumbers;

    private ArrayList<ContactUsLink> contactUsLinks;

    public ContactUsGroup() {}

    public String getContactUsId() {
        return contactUsId;
    }

    public ArrayList<ContactUsLink> getContactUsLinks() {
        // Returns the stored list itself, not a copy, and may be null when the object was built
        // with the no-arg constructor.
        return contactUsLinks;
    }

    public ArrayList<ContactUsPhoneHour> getContactUsPhoneHours() {
        return contactUsPhoneHours;
    }

    public ArrayList<ContactUsPhoneNumber> getContactUsPhoneNumbers() {
        return contactUsPhoneNumbers;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setContactUsId(String contactUsId) {
        this.contactUsId = contactUsId;
    }

    public void setContactUsLinks(ArrayList<ContactUsLink> contactUsLinks) {
        this.contactUsLinks = contactUsLinks;
    }

    public void setContactUsPhoneHours(ArrayList<ContactUsPhoneHour> contactUsPhoneHours) {
        this.contactUsPhoneHours = contactUsPhoneHours;
    }

    public void setContactUsPhoneNumbers(ArrayList<ContactUsPhoneNumber> contactUsPhoneNumbers) {
        this.contactUsPhoneNumbers = contactUsPhoneNumbers;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(contactUsId);
        dest.writeString(title);
        dest.writeString(email);
        // The list order (hours, numbers, links) must match the constructor's read order.
        // Otherwise one list's data would be decoded with another type's CREATOR.
        dest.writeTypedList(contactUsPhoneHours);
        dest.writeTypedList(contactUsPhoneNumbers);
        dest.writeTypedList(contactUsLinks);
    }

    public static final Creator<ContactUsGroup> CREATOR = new ContactUsGroupCreator();

    /**
     * Each list is created before readTypedList fills it. After this constructor all three lists
     * are non-null, unlike an object built with the no-arg constructor.
     */
    public ContactUsGroup(Parcel in) {
        this.id                 = in.readString();
        this.contactUsId        = in.readString();
        this.title              = in.readString();
        this.email              = in.readString();

        this.contactUsPhoneHours = new ArrayList<>();
        in.readTypedList(contactUsPhoneHours, ContactUsPhoneHour.CREATOR);
        this.contactUsPhoneNumbers  = new ArrayList<>();
        in.readTypedList(contactUsPhoneNumbers, ContactUsPhoneNumber.CREATOR);
        this.contactUsLinks      = new ArrayList<>();
        in.readTypedList(contactUsLinks, ContactUsLink.CREATOR);
    }
}
