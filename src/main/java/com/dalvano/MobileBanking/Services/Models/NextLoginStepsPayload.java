/*
 * Groups post-login data: an email, disclosure text, a questions URL, an optional Promotion and a
 * list of UrgentAlert objects. writeToParcel emits three strings, then the promotion, then the
 * list, in a fixed order that the Parcel constructor reads back identically.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NextLoginStepsPayload implements Parcelable {
    private String loginDisclosure;
    private String currentEmail;
    private String mfaQuestionsUrl;
    private Promotion promotion;
    private ArrayList<UrgentAlert> urgentAlerts;

    public final static Parcelable.Creator<NextLoginStepsPayload> CREATOR = new NextLoginStepsPayloadCreator();

    public String getCurrentEmail() {
        return currentEmail;
    }

    public String getLoginDisclosure() {
        return loginDisclosure;
    }

    public String getMfaQuestionsUrl() {
        return mfaQuestionsUrl;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    /**
     * Returns the stored list itself. It is null on a freshly constructed object until set, but
     * non-null after unparcelling.
     */
    public ArrayList<UrgentAlert> getUrgentAlerts() {
        return urgentAlerts;
    }

    public void setCurrentEmail(String currentEmail) {
        this.currentEmail = currentEmail;
    }

    public void setLoginDisclosure(String loginDisclosure) {
        this.loginDisclosure = loginDisclosure;
    }

    public void setMfaQuestionsUrl(String mfaQuestionsUrl) {
        this.mfaQuestionsUrl = mfaQuestionsUrl;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public void setUrgentAlerts(ArrayList<UrgentAlert> urgentAlerts) {
        this.urgentAlerts = urgentAlerts;
    }

    public NextLoginStepsPayload() { }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // currentEmail goes first, not in declaration order. The constructor must keep this
        // sequence, or each string would land in the wrong field.
        dest.writeString(currentEmail);
        dest.writeString(loginDisclosure);
        dest.writeString(mfaQuestionsUrl);
        dest.writeParcelable(promotion, flags);
        dest.writeTypedList(urgentAlerts);
    }

    NextLoginStepsPayload(Parcel in) {
        currentEmail = in.readString();
        loginDisclosure = in.readString();
        mfaQuestionsUrl = in.readString();
        // Promotion's class loader lets readParcelable find Promotion.CREATOR, and a null
        // promotion written by writeParcelable reads back as null.
        promotion = in.readParcelable(Promotion.class.getClassLoader());
        // Allocated before filling so that readTypedList has a list to add to, building each
        // element with UrgentAlert.CREATOR.
        urgentAlerts = new ArrayList<>();
        in.readTypedList(urgentAlerts, UrgentAlert.CREATOR);
    }
}
