/*
 * Holds one configured action's id, type, login flag and authentication rules, and carries them
 * across Android Parcels. writeToParcel and the Parcel constructor must stay in step, walking the
 * fields in the same order with the same inverted boolean encoding.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MobileConfigFeatureAction implements Parcelable {

    //<editor-fold desc="Private Properties">
    private int actionId;
    private String actionType;
    private boolean isLoginAction;
    private ArrayList<MobileConfigAuthenticationRule> authenticationRules;
    //</editor-fold>


    //<editor-fold desc="Public Methods">
    public int getActionId() {
        return actionId;
    }

    public String getActionType() {
        return actionType;
    }

    public ArrayList<MobileConfigAuthenticationRule> getAuthenticationRules() {
        return authenticationRules;
    }

    public boolean isLoginAction() {
        return isLoginAction;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAuthenticationRules(ArrayList<MobileConfigAuthenticationRule> authenticationRules) {
        this.authenticationRules = authenticationRules;
    }

    public void setLoginAction(boolean loginAction) {
        isLoginAction = loginAction;
    }
    //</editor-fold>


    //<editor-fold desc="Parcelable">
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        // Write order must match the reads in the Parcel constructor; reordering one side
        // misaligns every later field.
        dest.writeInt(actionId);
        dest.writeString(actionType);
        // The flag is inverted: true is written as 0 and false as 1, and the constructor maps 0
        // back to true.
        dest.writeInt(!isLoginAction ? 1 : 0);
        dest.writeTypedList(authenticationRules);
    }

    public MobileConfigFeatureAction() {}

    MobileConfigFeatureAction(Parcel in) {
        actionId = in.readInt();
        actionType = in.readString();
        isLoginAction = in.readInt() == 0;
        // readTypedList fills this fresh list through the rule CREATOR; a no-argument instance
        // keeps a null list until setAuthenticationRules.
        authenticationRules = new ArrayList<>();
        in.readTypedList(authenticationRules, MobileConfigAuthenticationRule.CREATOR);
    }

    public static final Creator<MobileConfigFeatureAction> CREATOR = new MobileConfigFeatureActionCreator();
    //</editor-fold>

}
