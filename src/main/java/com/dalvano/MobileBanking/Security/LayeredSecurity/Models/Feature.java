/*
 * Describes an app feature by type, tag and title, together with its actions, each holding ordered
 * authentication rules. setupFeatureActions builds that tree from mobile config objects: each
 * config action becomes a FeatureAction, each config rule becomes an AuthenticationRule, and each
 * method name becomes an AuthenticationMethod with only its type set. getFeatureAction picks one
 * action by type. The object parcels as type string, tag, title, then the typed action list, and
 * the protected Parcel constructor reads them in that order. In this class isEnabled always
 * returns true and getCNTemplateFilePath always returns null.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.ActionType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigAuthenticationRule;
import com.dalvano.MobileBanking.Services.Models.MobileConfigFeatureAction;

import java.util.ArrayList;

public class Feature implements Parcelable
{
    private ArrayList<FeatureAction> featureActions;
    private FeatureType featureType;
    private String featureTag;
    private String featureTitle;

    public Feature()
    {
    }

    public Feature(Context context)
    {
    }

    public boolean isEnabled()
    {
        return true;
    }

    public String getCNTemplateFilePath(Context context)
    {
        return null;
    }

    /**
     * Scans in list order and returns the first action whose type is the same enum constant. If
     * nothing matches, including when there are no actions, it returns a new FeatureAction with a
     * null type and no rules instead of null.
     */
    public final FeatureAction getFeatureAction(ActionType action)
    {
        ArrayList<FeatureAction> actions = getFeatureActions();
        for (FeatureAction featureAction : actions)
        {
            if (featureAction.getActionType() == action)
            {
                return featureAction;
            }
        }
        return new FeatureAction();
    }

    public ArrayList<FeatureAction> getFeatureActions()
    {
        // A null field yields a fresh empty list that is not stored, so changes to it do not reach
        // the feature.
        return featureActions == null ? new ArrayList<FeatureAction>() : featureActions;
    }

    public String getFeatureTag()
    {
        return featureTag;
    }

    public String getFeatureTitle()
    {
        // Falls back to the tag when no title is set; for example, tag "x" with a null title
        // returns "x", and if both are null it returns null.
        return featureTitle == null ? featureTag : featureTitle;
    }

    public FeatureType getFeatureType()
    {
        return featureType;
    }

    public void setFeatureActions(ArrayList<FeatureAction> actions)
    {
        this.featureActions = actions;
    }

    public void setFeatureTag(String tag)
    {
        this.featureTag = tag;
    }

    public void setFeatureTitle(String title)
    {
        this.featureTitle = title;
    }

    public void setFeatureType(FeatureType type)
    {
        this.featureType = type;
    }

    /**
     * Replaces any existing actions wholesale and keeps the config's order of actions, rules and
     * method names; actions is iterated directly, so it must not be null.
     */
    protected final void setupFeatureActions(ArrayList<MobileConfigFeatureAction> actions)
    {
        featureActions = new ArrayList<FeatureAction>();
        for (MobileConfigFeatureAction action : actions)
        {
            FeatureAction featureAction = new FeatureAction();
            // Passes the config's action type to setActionType, which resolves it through
            // ActionType.getAction.
            featureAction.setActionType(action.getActionType());
            featureAction.setLoginAction(action.isLoginAction());

            ArrayList<AuthenticationRule> authenticationRules = new ArrayList<AuthenticationRule>();
            for (MobileConfigAuthenticationRule authenticationRule : action.getAuthenticationRules())
            {
                AuthenticationRule rule = new AuthenticationRule();
                rule.setPriority(authenticationRule.getPriority());
                rule.setNumberOfRequiredMethods(authenticationRule.getNumberOfRequiredMethods());
                rule.setFallback(authenticationRule.isFallback());

                ArrayList<AuthenticationMethod> authenticationMethods = new ArrayList<AuthenticationMethod>();
                for (String methodName : authenticationRule.getAuthenticationMethods())
                {
                    AuthenticationMethod method = new AuthenticationMethod();
                    // Only the type is filled in; credentials, device fields and the selected flag
                    // keep their defaults.
                    method.setMethodType(methodName);
                    authenticationMethods.add(method);
                }

                rule.setAuthenticationMethods(authenticationMethods);
                authenticationRules.add(rule);
            }

            featureAction.setAuthenticationRules(authenticationRules);
            featureActions.add(featureAction);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The order type, tag, title, actions must match the protected Parcel constructor; the
        // type name goes out through toString and comes back through FeatureType.getFeatureType.
        parcel.writeString(this.featureType.toString());
        parcel.writeString(this.featureTag);
        parcel.writeString(this.featureTitle);
        parcel.writeTypedList(this.featureActions);
    }

    protected Feature(Parcel in)
    {
        this.featureType = FeatureType.getFeatureType(in.readString());
        this.featureTag = in.readString();
        this.featureTitle = in.readString();
        // Starts from an empty list so that readTypedList has a list to fill, and actions come
        // back in the order they were written.
        this.featureActions = new ArrayList<FeatureAction>();
        in.readTypedList(this.featureActions, FeatureAction.CREATOR);
    }

    /**
     * Android looks up this public static field by name when unparcelling a Feature.
     */
    public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();
}
