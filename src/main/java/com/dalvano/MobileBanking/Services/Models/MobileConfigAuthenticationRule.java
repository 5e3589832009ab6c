/*
 * Describes one authentication rule: its priority, how many methods must be satisfied, whether it
 * is a fallback rule, and the array of method names it accepts. All four values travel through a
 * Parcel in that order. The class does not compare priorities or check that the required count
 * fits the array length; it only stores and carries them.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigAuthenticationRule implements Parcelable
{
    public static final Creator<MobileConfigAuthenticationRule> CREATOR =
            new MobileConfigAuthenticationRuleCreator();

    private int priority;
    private int numberOfRequiredMethods;
    private boolean isFallback;
    private String[] authenticationMethods;

    /**
     * Returns the stored array itself, so changes made to it reach this rule.
     */
    public String[] getAuthenticationMethods()
    {
        return this.authenticationMethods;
    }

    public int getNumberOfRequiredMethods()
    {
        return this.numberOfRequiredMethods;
    }

    public int getPriority()
    {
        return this.priority;
    }

    public boolean isFallback()
    {
        return this.isFallback;
    }

    public void setAuthenticationMethods(String[] authenticationMethods)
    {
        this.authenticationMethods = authenticationMethods;
    }

    public void setFallback(boolean fallback)
    {
        this.isFallback = fallback;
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
    public final void writeToParcel(Parcel out, int flags)
    {
        out.writeInt(this.priority);
        out.writeInt(this.numberOfRequiredMethods);
        // true is written as 0 and false as -1; the constructor treats only 0 as true.
        out.writeInt(this.isFallback ? 0 : -1);
        out.writeStringArray(this.authenticationMethods);
    }

    public MobileConfigAuthenticationRule() { }

    MobileConfigAuthenticationRule(Parcel in)
    {
        this.priority = in.readInt();
        this.numberOfRequiredMethods = in.readInt();
        this.isFallback = in.readInt() == 0;
        // createStringArray builds a new array from what writeStringArray wrote, so a null array
        // comes back as null and the getter can then return null.
        this.authenticationMethods = in.createStringArray();
    }
}
