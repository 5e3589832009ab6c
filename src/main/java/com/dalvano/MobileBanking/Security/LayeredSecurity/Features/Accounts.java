/*
 * Represents the account summary as a Feature typed Accounts. The constructor reads its
 * authentication actions through getConfig, which the history, check image, promotion, rollover
 * and mini account opening features also reuse. getCNTemplateFilePath returns the account summary
 * template path held in string resources. Parceling adds nothing beyond Feature's state.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigAccounts;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class Accounts extends Feature
{
    public static final Parcelable.Creator<Accounts> CREATOR = new AccountsCreator();

    public Accounts()
    {
        super();

        setFeatureType(FeatureType.Accounts);
        setFeatureTag(StringResource.Accounts_Title.getResourceValue());
        // Needs SessionState.mobileConfig to be set; constructing this before configuration loads
        // throws on the null.
        setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }

    protected Accounts(Parcel in)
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

    public static MobileConfigAccounts getConfig()
    {
        return SessionState.mobileConfig.getAccountsConfig();
    }

    @Override
    public String getCNTemplateFilePath(Context context)
    {
        return context.getString(R.string.FilePath_AccountSummary);
    }
}
