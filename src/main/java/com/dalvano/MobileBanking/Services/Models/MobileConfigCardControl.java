/*
 * Groups the card control settings: an on/off switch, authentication, separate configurations for
 * credit and debit cards, and flags for the register-card option and the digital wallet. When a
 * field is null, the getters for the three nested objects return a new default without storing it.
 * The whole tree goes through a Parcel, with the two card configurations parcelled as
 * MobileConfigCardControlCard values in a fixed order that the Parcel constructor mirrors.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigCardControl implements Parcelable {

    private MobileConfigAuthentication authentication;

    public MobileConfigAuthentication getAuthentication() {
        if(authentication == null) {
            return new MobileConfigAuthentication();
        }
        return authentication;
    }

    public void setAuthentication(MobileConfigAuthentication authentication) {
        this.authentication = authentication;
    }

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private MobileConfigCardControlCard creditCardConfig;

    /**
     * The default is created per call and not kept. A caller that edits it must pass it back
     * through setCreditCardConfig for the change to stick; the debit getter below works the same
     * way.
     */
    public MobileConfigCardControlCard getCreditCardConfig() {
        if(creditCardConfig == null) {
            return new MobileConfigCardControlCard();
        }

        return creditCardConfig;
    }

    public void setCreditCardConfig(MobileConfigCardControlCard creditCardConfig) {
        this.creditCardConfig = creditCardConfig;
    }

    private MobileConfigCardControlCard debitCardConfig;

    public MobileConfigCardControlCard getDebitCardConfig() {
        if(debitCardConfig == null) {
            return new MobileConfigCardControlCard();
        }

        return debitCardConfig;
    }

    public void setDebitCardConfig(MobileConfigCardControlCard debitCardConfig) {
        this.debitCardConfig = debitCardConfig;
    }

    private boolean showRegisterCardOption;

    public boolean shouldShowRegisterCardOption() {
        return showRegisterCardOption;
    }

    public void setShouldShowRegisterCardOption(boolean showRegisterCardOption) {
        this.showRegisterCardOption = showRegisterCardOption;
    }

    private boolean digitalWalletEnabled;

    public boolean isDigitalWalletEnabled() {
        return digitalWalletEnabled;
    }

    public void setDigitalWalletEnabled(boolean digitalWalletEnabled) {
        this.digitalWalletEnabled = digitalWalletEnabled;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as 1 for false and 0 for true, which matches the readers' == 0
        // test. Unlike MobileConfigCardAlerts, authentication is written after the two card
        // configurations.
        dest.writeInt(!this.enabled? 1 : 0);
        dest.writeParcelable(this.creditCardConfig, flags);
        dest.writeParcelable(this.debitCardConfig, flags);
        dest.writeParcelable(this.authentication, flags);
        dest.writeInt(!this.showRegisterCardOption? 1 : 0);
        dest.writeInt(!this.digitalWalletEnabled? 1 : 0);
    }

    /**
     * Package-private, unlike the public no-argument constructors of MobileConfigCardAlerts and
     * MobileConfigChangeAddress, so code outside this package cannot call it directly.
     */
    MobileConfigCardControl() {
        //empty - no-op
    }

    public static final Creator<MobileConfigCardControl> CREATOR = new MobileConfigCardControlCreator();

    /**
     * Reads in exactly the order writeToParcel writes. Each nested readParcelable is given that
     * class's loader so Android can find its CREATOR.
     */
    MobileConfigCardControl(Parcel in) {
        this.enabled = in.readInt() == 0;
        this.creditCardConfig = in.readParcelable(MobileConfigCardControlCard.class.getClassLoader());
        this.debitCardConfig = in.readParcelable(MobileConfigCardControlCard.class.getClassLoader());
        this.authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
        this.showRegisterCardOption = in.readInt() == 0;
        this.digitalWalletEnabled = in.readInt() == 0;
    }

}
