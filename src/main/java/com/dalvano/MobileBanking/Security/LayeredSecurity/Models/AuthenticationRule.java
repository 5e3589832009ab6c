/*
 * Groups authentication methods into a rule with a priority, a count of required methods and a
 * fallback flag. writeToParcel writes priority, required count, the fallback int and then the
 * typed method list. The Parcel constructor reads them back in that order and rebuilds each method
 * through AuthenticationMethod.CREATOR.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AuthenticationRule implements Parcelable
{
    private ArrayList<AuthenticationMethod> authenticationMethods;
    private boolean isFallback;
    private int numberOfRequiredMethods;
    private int priority;

    public AuthenticationRule()
    {
        authenticationMethods = new ArrayList<AuthenticationMethod>();
    }

    public ArrayList<AuthenticationMethod> getAuthenticationMethods()
    {
        // A null field, possible after setAuthenticationMethods(null), yields a fresh empty list
        // that is not stored, so adding to it leaves the rule unchanged.
        return authenticationMethods == null ? new ArrayList<AuthenticationMethod>() : authenticationMethods;
    }

    public int getNumberOfRequiredMethods()
    {
        // Floors the count at 1: a stored 0 or negative value reads as 1, and 3 reads as 3.
        // writeToParcel sends the raw field, not this floored value.
        return Math.max(1, numberOfRequiredMethods);
    }

    public int getPriority()
    {
        return priority;
    }

    public boolean isFallback()
    {
        return isFallback;
    }

    public void setAuthenticationMethods(ArrayList<AuthenticationMethod> methods)
    {
        authenticationMethods = methods;
    }

    public void setFallback(boolean isFallback)
    {
        this.isFallback = isFallback;
    }

    public void setNumberOfRequiredMethods(int numberOfRequiredMethods)
    {
        this.numberOfRequiredMethods = numberOfRequiredMethods;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(priority);
        parcel.writeInt(numberOfRequiredMethods);
        // Fallback is written as 0 and non-fallback as -1; the reader treats only 0 as true.
        parcel.writeInt(isFallback ? 0 : -1);
        parcel.writeTypedList(authenticationMethods);
    }

    AuthenticationRule(Parcel in)
    {
        priority = in.readInt();
        numberOfRequiredMethods = in.readInt();
        isFallback = in.readInt() == 0;

        authenticationMethods = new ArrayList<AuthenticationMethod>();
        authenticationMethods = new ArrayList<AuthenticationMethod>();
        // Fills the list in place with methods built by AuthenticationMethod.CREATOR, in the order
        // they were written.
        in.readTypedList(authenticationMethods, AuthenticationMethod.CREATOR);
    }

    public static final Parcelable.Creator<AuthenticationRule> CREATOR = new AuthenticationRuleCreator();
}
