/*
 * A single opening-hours entry for contact support. It holds its own id, the ids of its parent
 * group and phone number, day descriptions and time values, all as plain strings with no parsing.
 * The eight strings are parcelled and read back in one fixed order.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactUsPhoneHour implements Parcelable {

    private String id;

    /**
     * This id and the phone number id below let the same entry type sit under either a group or a
     * phone number.
     */
    private String contactUsGroupId;

    private String contactUsPhoneNumberId;

    /**
     * dayRange, days, fromTime, toTime and timeRange are kept as given. None is derived from
     * another here, so the two range fields are not built from days or from/to times.
     */
    private String dayRange;

    private String days;

    private String fromTime;

    private String toTime;

    private String timeRange;


    public ContactUsPhoneHour() {}

    public String getContactUsGroupId() {
        return contactUsGroupId;
    }

    public String getContactUsPhoneNumberId() {
        return contactUsPhoneNumberId;
    }

    public String getDayRange() {
        return dayRange;
    }

    public String getDays() {
        return days;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getId() {
        return id;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public String getToTime() {
        return toTime;
    }

    public void setContactUsGroupId(String contactUsGroupId) {
        this.contactUsGroupId = contactUsGroupId;
    }

    public void setContactUsPhoneNumberId(String contactUsPhoneNumberId) {
        this.contactUsPhoneNumberId = contactUsPhoneNumberId;
    }

    public void setDayRange(String dayRange) {
        this.dayRange = dayRange;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight strings in fixed order; the constructor below must read in this same order, or
        // values shift into the wrong fields.
        dest.writeString(id);
        dest.writeString(contactUsGroupId);
        dest.writeString(contactUsPhoneNumberId);
        dest.writeString(dayRange);
        dest.writeString(days);
        dest.writeString(fromTime);
        dest.writeString(toTime);
        dest.writeString(timeRange);
    }

    public static final Creator<ContactUsPhoneHour> CREATOR = new ContactUsPhoneHourCreator();

    /**
     * Mirrors writeToParcel field for field. Adding a field means appending it at the same spot in
     * both methods.
     */
    public ContactUsPhoneHour(Parcel in) {
        this.id                     = in.readString();
        this.contactUsGroupId       = in.readString();
        this.contactUsPhoneNumberId = in.readString();
        this.dayRange               = in.readString();
        this.days                   = in.readString();
        this.fromTime               = in.readString();
        this.toTime                 = in.readString();
        this.timeRange              = in.readString();
    }
}
