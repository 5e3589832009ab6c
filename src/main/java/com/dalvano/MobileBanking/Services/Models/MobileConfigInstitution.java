package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Institution identity plus the list of web domains used by webDomainWhitelistContains.
 */
public class MobileConfigInstitution implements Parcelable {

    //<editor-fold desc="Private Properties">
    private String name;
    private String privacyPolicy;
    private String shortName;
    private String routingNumber;
    private ArrayList<String> webDomainWhitelist;
    //</editor-fold>


    //<editor-fold desc="Public Methods">
    /**
     * Retrieves the copyright notice for your institution.
     * @return Formatted copyright notice.
     */
    public String getCopyrightNotice() {
        // Returns null until SessionState.mobileConfig is set. Otherwise it returns the name, a
        // space and the current four-digit year from the device clock, so a name "Example Bank"
        // yields "Example Bank" followed by that year.
        return SessionState.mobileConfig != null ? getName() + " " + AppUtils.formatDate(new Date(), "yyyy") : null;
    }

    /**
     * Retrieves the full length formal name of your institution.
     * @return {@link #name}.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Retrieves the url for your institution's privacy policy document.
     * @return {@link #privacyPolicy} url.
     */
    public String getPrivacyPolicyUrl() {
        return this.privacyPolicy;
    }

    /**
     * Retrieves the routing number for your institution.
     * @return {@link #routingNumber}.
     */
    public String getRoutingNumber() {
        return this.routingNumber;
    }

    /**
     * Retrieves the informal short name of your institution.
     * @return {@link #shortName}.
     */
    public String getShortName() {
        return this.shortName;
    }

    /**
     * Retrieves whitelisted domains for your institution.
     * @return {@link #webDomainWhitelist}.
     */
    public ArrayList<String> getWebDomainWhitelist() {
        // The empty fallback list is not stored. Adding to it does not change the whitelist.
        return webDomainWhitelist == null ? new ArrayList<String>() : webDomainWhitelist;
    }

    /**
     * Sets the full length formal name of your institution.
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the privacy policy document url for your institution.
     * @param privacyPolicyUrl
     */
    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicy = privacyPolicyUrl;
    }

    /**
     * Sets the routing number of your institution.
     * @param routingNumber
     */
    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    /**
     * Sets the informal short name of your institution.
     * @param shortName
     */
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Sets the whitelisted domains for your institution.
     * @param webDomainWhitelist
     */
    public void setWebDomainWhitelist(ArrayList<String> webDomainWhitelist) {
        this.webDomainWhitelist = webDomainWhitelist;
    }

    /**
     * Determines whether the supplied domain is in the {@link #webDomainWhitelist} collection.
     * @param domain
     * @return True if found and false if not.
     */
    public boolean webDomainWhitelistContains(String domain) {
        if(this.webDomainWhitelist != null)
            for(String whitelistedDomain : this.webDomainWhitelist)
                if(whitelistedDomain.equalsIgnoreCase(domain))
                    return true;

        return false;
    }
    //</editor-fold>


    //<editor-fold desc="Parcelable">
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        dest.writeString(name);
        dest.writeString(privacyPolicy);
        dest.writeString(shortName);
        dest.writeString(routingNumber);
        // Strings need no class loader, so readList with null reads them back. A null whitelist
        // round-trips as an empty list.
        dest.writeList(webDomainWhitelist);
    }

    MobileConfigInstitution() {}

    MobileConfigInstitution(Parcel in) {
        name = in.readString();
        privacyPolicy = in.readString();
        shortName = in.readString();
        routingNumber = in.readString();
        webDomainWhitelist = new ArrayList<>();
        in.readList(webDomainWhitelist, null);
    }

    public static final Creator<MobileConfigInstitution> CREATOR = new MobileConfigInstitutionCreator();
    //</editor-fold>

}
