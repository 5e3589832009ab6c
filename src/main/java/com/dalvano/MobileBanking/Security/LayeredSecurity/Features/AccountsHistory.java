/*
 * Represents transaction history as a Feature typed TransactionHistory, reusing the authentication
 * feature actions configured for Accounts. getCNTemplateFilePath overrides Feature to return the
 * account history template path from string resources, and parceling is left to Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class AccountsHistory extends Feature
{
    public static final Parcelable.Creator<AccountsHistory> CREATOR = new AccountsHistoryCreator();

    public AccountsHistory()
    {
        super();

        setFeatureType(FeatureType.TransactionHistory);
        setFeatureTag(StringResource.AccountHistory_Title.getResourceValue());
        // No history-specific configuration is read, so changing the Accounts authentication
        // settings also changes what this feature requires.
        setupFeatureActions(Accounts.getConfig().getAuthentication().getFeatureActions());
    }

    protected AccountsHistory(Parcel in)
    {
        super(in);
    }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
    }

    @Override
    public String getCNTemplateFilePath(Context context)
    {
        // Resolved through the given Context, so the path follows the app's resources.
        return context.getString(R.string.FilePath_AccountHistory);
    }
}
