/*
 * Represents one action of a feature: its ActionType, a description, a login-action flag and
 * ordered authentication rules. It parcels as description, login-flag int, type name (null when
 * unset) and then the typed rule list. The Parcel constructor reads those back in the same order
 * and rebuilds the rules through AuthenticationRule.CREATOR.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.ActionType;

import java.util.ArrayList;

public class FeatureAction implements Parcelable
{
    private ActionType actionType;
    private String actionDescription;
    private boolean isLoginAction;
    private ArrayList<AuthenticationRule> authenticationRules;

    public FeatureAction()
    {
        authenticationRules = new ArrayList<AuthenticationRule>();
    }

    public String getActionDescription()
    {
        return actionDescription;
    }

    public ActionType getActionType()
    {
        return actionType;
    }

    public ArrayList<AuthenticationRule> getAuthenticationRules()
    {
        // A null field yields a fresh empty list that is not stored, so adding rules to it does
        // not change the action.
        return authenticationRules == null ? new ArrayList<AuthenticationRule>() : authenticationRules;
    }

    public boolean isLoginAction()
    {
        return isLoginAction;
    }

    public void setActionDescription(String description)
    {
        actionDescription = description;
    }

    /**
     * Takes the action's name, not an enum value, and resolves it through ActionType.getAction.
     */
    public void setActionType(String actionName)
    {
        actionType = ActionType.getAction(actionName);
    }

    public void setAuthenticationRules(ArrayList<AuthenticationRule> rules)
    {
        authenticationRules = rules;
    }

    public void setLoginAction(boolean isLoginAction)
    {
        this.isLoginAction = isLoginAction;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(actionDescription);
        // A login action is stored as 0, matching the read side
        parcel.writeInt(!isLoginAction ? 1 : 0);
        // An unset type is written as a null string so that the reader can restore null without a
        // lookup.
        parcel.writeString(actionType == null ? null : actionType.toString());
        parcel.writeTypedList(authenticationRules);
    }

    FeatureAction(Parcel in)
    {
        actionDescription = in.readString();
        // Only 0 reads as a login action: true is written as 0 and reads back true, while false is
        // written as 1 and reads back false.
        isLoginAction = in.readInt() == 0;
        String actionName = in.readString();
        // A null name stays null and bypasses ActionType.getAction, so an unset type survives the
        // round trip unchanged.
        actionType = actionName == null ? null : ActionType.getAction(actionName);
        authenticationRules = new ArrayList<AuthenticationRule>();
        authenticationRules = new ArrayList<AuthenticationRule>();
        in.readTypedList(authenticationRules, AuthenticationRule.CREATOR);
    }

    /**
     * Feature passes this field to readTypedList, and Android also finds it by name when
     * unparcelling a FeatureAction directly.
     */
    public static final Parcelable.Creator<FeatureAction> CREATOR = new FeatureActionCreator();
}
