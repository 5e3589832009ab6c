/*
 * Holds the app's configuration as one mutable object. It has a few scalar settings and one nested
 * section object per feature area, and each section is itself Parcelable. Callers fill it through
 * setters and read it through getters. Every section getter except getAccountOpeningConfig returns
 * a newly constructed section when the stored one is null, so reading code needs no null checks
 * for those sections. writeToParcel and the Parcel constructor flatten and rebuild the object, and
 * for a round trip to work they must visit the same values in the same sequence.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Being Parcelable lets instances be written to an Android Parcel and rebuilt from it, for example
 * when carried inside a Bundle.
 */
public class MobileConfig implements Parcelable {
    /**
     * This is a primitive, so it is 0.0 after the no-argument constructor and can never hold null.
     */
    private double applicationVersionNumber;
    /**
     * These four flags default to false. In a Parcel they travel as ints in which 0 means true.
     */
    private boolean isLogoutButtonEnabled;
    private boolean isUsernameClearTextOnLogin;
    private boolean shouldShowAccountNumber;
    private boolean usePlainTextForShowHidePasswordToggle;
    /**
     * There is no range check here or in its setter. It defaults to 0 and is written and read as a
     * plain int.
     */
    private int maskingLengthToShow;
    /**
     * Any of these section references may be null, both after the no-argument constructor and
     * after reading a Parcel that carried a null for that section.
     */
    private MobileConfigAccountOpenings accountOpening;
    private MobileConfigAccounts accounts;
    private MobileConfigAlerts alerts;
    private MobileConfigAppMessages appMessages;
    private MobileConfigBetterLobby betterLobby;
    private MobileConfigBillPay billPay;
    private MobileConfigBranding branding;
    private MobileConfigCardAlerts cardAlerts;
    private MobileConfigCardControl cardControl;
    private MobileConfigChat chat;
    private MobileConfigCheckDeposit checkDeposit;
    private MobileConfigConnectNative connectNative;
    private MobileConfigContactUs contactUs;
    private MobileConfigDeals deals;
    private MobileConfigDigitalWallet digitalWallet;
    private MobileConfigDocumentCenter documentCenter;
    private MobileConfigEStatements eStatements;
    private MobileConfigEnrollment enrollment;
    private MobileConfigFICOCreditScore ficoCreditScore;
    private MobileConfigForgotUsername forgotUsername;
    private MobileConfigGoToMyCard goToMyCard;
    private MobileConfigHouseHolding houseHolding;
    private MobileConfigInstitution institution;
    private MobileConfigLinkedAccounts linkedAccounts;
    private MobileConfigLoan loan;
    private MobileConfigLoanOffers loanOffers;
    private MobileConfigLocationSearch locationSearch;
    private MobileConfigLogin login;
    private MobileConfigMarketing marketing;
    private MobileConfigMenu menu;
    private MobileConfigMoneyDesktop moneyDesktop;
    private MobileConfigMyCardInfo myCardInfo;
    private MobileConfigPINChange pinChange;
    private MobileConfigQRCode qrCode;
    private MobileConfigQuickBalance quickBalance;
    private MobileConfigRateAndReview rateAndReview;
    private MobileConfigRates rates;
    private MobileConfigSavvyMoney savvyMoney;
    private MobileConfigSecurity security;
    private MobileConfigSendMoney sendMoney;
    private MobileConfigSettings settings;
    private MobileConfigStopPayment stopPay;
    private MobileConfigTransfers transfers;
    private MobileConfigWelcome welcome;

    /**
     * Unlike the other section getters, this returns the stored reference unchanged, so a null
     * stored here reaches the caller and must be checked there.
     */
    public MobileConfigAccountOpenings getAccountOpeningConfig() {
        return accountOpening;
    }

    /**
     * The fallback instance is not stored. While the field is null, each call builds another
     * object, and changes made to it are lost. To keep changes, pass the object to
     * setAccountsConfig. The getters below follow the same pattern.
     */
    public MobileConfigAccounts getAccountsConfig() {
        if (accounts == null)
            return new MobileConfigAccounts();

        return accounts;
    }

    public MobileConfigAlerts getAlertsConfig() {
        if (alerts == null)
            return new MobileConfigAlerts();

        return alerts;
    }

    public MobileConfigAppMessages getAppMessagesConfig() {
        if (appMessages == null)
            return new MobileConfigAppMessages();

        return appMessages;
    }

    /**
     * Returns 0.0 if the version was never set.
     */
    public double getApplicationVersionNumber() {
        return applicationVersionNumber;
    }

    public MobileConfigBetterLobby getBetterLobbyConfig() {
        if (betterLobby == null)
            return new MobileConfigBetterLobby();

        return betterLobby;
    }

    public MobileConfigBillPay getBillPayConfig() {
        if (billPay == null)
            return new MobileConfigBillPay();

        return billPay;
    }

    public MobileConfigBranding getBrandingConfig() {
        if (branding == null)
            return new MobileConfigBranding();

        return branding;
    }

    public MobileConfigCardAlerts getCardAlertsConfig() {
        if (cardAlerts == null)
            return new MobileConfigCardAlerts();

        return cardAlerts;
    }

    public MobileConfigCardControl getCardControlConfig() {
        if (cardControl == null)
            return new MobileConfigCardControl();

        return cardControl;
    }

    public MobileConfigChat getChatConfig() {
        if (chat == null)
            return new MobileConfigChat();

        return chat;
    }

    public MobileConfigCheckDeposit getCheckDepositConfig() {
        if (checkDeposit == null)
            return new MobileConfigCheckDeposit();

        return checkDeposit;
    }

    public MobileConfigConnectNative getConnectNativeConfig() {
        if (connectNative == null)
            return new MobileConfigConnectNative();

        return connectNative;
    }

    public MobileConfigContactUs getContactUsConfig() {
        if (contactUs == null)
            return new MobileConfigContactUs();

        return contactUs;
    }

    public MobileConfigDeals getDealsConfig() {
        if (deals == null)
            return new MobileConfigDeals();

        return deals;
    }

    public MobileConfigDigitalWallet getDigitalWalletConfig() {
        if (digitalWallet == null)
            return new MobileConfigDigitalWallet();

        return digitalWallet;
    }

    public MobileConfigDocumentCenter getDocumentCenterConfig() {
        if (documentCenter == null)
            return new MobileConfigDocumentCenter();

        return documentCenter;
    }

    public MobileConfigEStatements getEStatementsConfig() {
        if (eStatements == null)
            return new MobileConfigEStatements();

        return eStatements;
    }

    public MobileConfigEnrollment getEnrollmentConfig() {
        if (enrollment == null)
            return new MobileConfigEnrollment();

        return enrollment;
    }

    public MobileConfigFICOCreditScore getFICOConfig() {
        if (ficoCreditScore == null)
            return new MobileConfigFICOCreditScore();

        return ficoCreditScore;
    }

    public MobileConfigForgotUsername getForgotUsernameConfig() {
        if (forgotUsername == null)
            return new MobileConfigForgotUsername();

        return forgotUsername;
    }

    public MobileConfigGoToMyCard getGoToMyCardConfig() {
        if (goToMyCard == null)
            return new MobileConfigGoToMyCard();

        return goToMyCard;
    }

    public MobileConfigHouseHolding getHouseHoldingConfig() {
        if (houseHolding == null)
            return new MobileConfigHouseHolding();

        return houseHolding;
    }

    public MobileConfigInstitution getInstitutionConfig() {
        if (institution == null)
            return new MobileConfigInstitution();

        return institution;
    }

    public MobileConfigLinkedAccounts getLinkedAccountsConfig() {
        if (linkedAccounts == null)
            return new MobileConfigLinkedAccounts();

        return linkedAccounts;
    }

    public MobileConfigLoan getLoanConfig() {
        if (loan == null)
            return new MobileConfigLoan();

        return loan;
    }

    public MobileConfigLoanOffers getLoanOffersConfig() {
        if (loanOffers == null)
            return new MobileConfigLoanOffers();

        return loanOffers;
    }

    public MobileConfigLocationSearch getLocationSearchConfig() {
        if (locationSearch == null)
            return new MobileConfigLocationSearch();

        return locationSearch;
    }

    public MobileConfigLogin getLoginConfig() {
        if (login == null)
            return new MobileConfigLogin();

        return login;
    }

    public MobileConfigMarketing getMarketingConfig() {
        if (marketing == null)
            return new MobileConfigMarketing();

        return marketing;
    }

    /**
     * Returns the raw value: 0 if it was never set, or whatever int the Parcel carried. Nothing
     * here clamps it, so code that uses it as a length must cope with negative or oversized values
     * itself.
     */
    public int getMaskingLengthToShow() {
        return maskingLengthToShow;
    }

    public MobileConfigMenu getMenuConfig() {
        if (menu == null)
            return new MobileConfigMenu();

        return menu;
    }

    public MobileConfigMoneyDesktop getMoneyDesktopConfig() {
        if (moneyDesktop == null)
            return new MobileConfigMoneyDesktop();

        return moneyDesktop;
    }

    public MobileConfigMyCardInfo getMyCardInfoConfig() {
        if (myCardInfo == null)
            return new MobileConfigMyCardInfo();

        return myCardInfo;
    }

    public MobileConfigPINChange getPINChangeConfig() {
        if (pinChange == null)
            return new MobileConfigPINChange();

        return pinChange;
    }

    public MobileConfigQRCode getQrCodeConfig() {
        if (qrCode == null)
            return new MobileConfigQRCode();

        return qrCode;
    }

    public MobileConfigQuickBalance getQuickBalanceConfig() {
        if (quickBalance == null)
            return new MobileConfigQuickBalance();

        return quickBalance;
    }

    public MobileConfigRateAndReview getRateAndReviewConfig() {
        if (rateAndReview == null)
            return new MobileConfigRateAndReview();

        return rateAndReview;
    }

    public MobileConfigRates getRatesConfig() {
        if (rates == null)
            return new MobileConfigRates();

        return rates;
    }

    public MobileConfigSavvyMoney getSavvyMoneyConfig() {
        if (savvyMoney == null)
            return new MobileConfigSavvyMoney();

        return savvyMoney;
    }

    public MobileConfigSecurity getSecurityConfig() {
        if (security == null)
            return new MobileConfigSecurity();

        return security;
    }

    public MobileConfigSendMoney getSendMoneyConfig() {
        if (sendMoney == null)
            return new MobileConfigSendMoney();

        return sendMoney;
    }

    public MobileConfigSettings getSettingsConfig() {
        if (settings == null)
            return new MobileConfigSettings();

        return settings;
    }

    public MobileConfigStopPayment getStopPaymentConfig() {
        if (stopPay == null)
            return new MobileConfigStopPayment();

        return stopPay;
    }

    public MobileConfigTransfers getTransfersConfig() {
        if (transfers == null)
            return new MobileConfigTransfers();

        return transfers;
    }

    public MobileConfigWelcome getWelcomeConfig() {
        if (welcome == null)
            return new MobileConfigWelcome();

        return welcome;
    }

    /**
     * Returns false unless it was set or a Parcel carried 0 for it.
     */
    public boolean isLogoutButtonEnabled() {
        return isLogoutButtonEnabled;
    }

    public boolean isUsernameClearTextOnLogin() {
        return isUsernameClearTextOnLogin;
    }

    /**
     * The reference is stored as given. Passing null is allowed, and for this section only it
     * makes the getter return null instead of a fresh instance.
     */
    public void setAccountOpeningConfig(MobileConfigAccountOpenings MobileConfig) {
        this.accountOpening = MobileConfig;
    }

    /**
     * Passing null makes getAccountsConfig fall back to a new, unsaved instance on every read.
     */
    public void setAccountsConfig(MobileConfigAccounts MobileConfig) {
        accounts = MobileConfig;
    }

    public void setAlertsConfig(MobileConfigAlerts MobileConfig) {
        alerts = MobileConfig;
    }

    public void setAppMessagesConfig(MobileConfigAppMessages MobileConfig) {
        appMessages = MobileConfig;
    }

    /**
     * The boxed Double is auto-unboxed into the primitive field. A null argument therefore throws
     * NullPointerException on this line, and the previous value stays in place.
     */
    public void setApplicationVersionNumber(Double versionNumber) {
        this.applicationVersionNumber = versionNumber;
    }

    public void setBetterLobbyConfig(MobileConfigBetterLobby MobileConfig) {
        betterLobby = MobileConfig;
    }

    public void setBillPayConfig(MobileConfigBillPay MobileConfig) {
        billPay = MobileConfig;
    }

    public void setBrandingConfig(MobileConfigBranding MobileConfig) {
        branding = MobileConfig;
    }

    public void setCardAlertsConfig(MobileConfigCardAlerts MobileConfig) {
        cardAlerts = MobileConfig;
    }

    public void setCardControlConfig(MobileConfigCardControl MobileConfig) {
        cardControl = MobileConfig;
    }

    public void setChatConfig(MobileConfigChat MobileConfig) {
        chat = MobileConfig;
    }

    public void setCheckDepositConfig(MobileConfigCheckDeposit MobileConfig) {
        checkDeposit = MobileConfig;
    }

    public void setConnectNativeConfig(MobileConfigConnectNative MobileConfig) {
        connectNative = MobileConfig;
    }

    public void setContactUsConfig(MobileConfigContactUs MobileConfig) {
        contactUs = MobileConfig;
    }

    public void setDealsConfig(MobileConfigDeals MobileConfig) {
        deals = MobileConfig;
    }

    public void setDigitalWalletConfig(MobileConfigDigitalWallet MobileConfig) {
        digitalWallet = MobileConfig;
    }

    public void setDocumentCenterConfig(MobileConfigDocumentCenter MobileConfig) {
        documentCenter = MobileConfig;
    }

    public void setEStatementsConfig(MobileConfigEStatements MobileConfig) {
        eStatements = MobileConfig;
    }

    public void setEnrollmentConfig(MobileConfigEnrollment MobileConfig) {
        enrollment = MobileConfig;
    }

    public void setFICOConfig(MobileConfigFICOCreditScore MobileConfig) {
        ficoCreditScore = MobileConfig;
    }

    public void setForgotUsernameConfig(MobileConfigForgotUsername MobileConfig) {
        forgotUsername = MobileConfig;
    }

    public void setGoToMyCardConfig(MobileConfigGoToMyCard MobileConfig) {
        this.goToMyCard = MobileConfig;
    }

    public void setHouseHoldingConfig(MobileConfigHouseHolding MobileConfig) {
        houseHolding = MobileConfig;
    }

    public void setInstitutionConfig(MobileConfigInstitution MobileConfig) {
        institution = MobileConfig;
    }

    public void setLinkedAccountsConfig(MobileConfigLinkedAccounts MobileConfig) {
        linkedAccounts = MobileConfig;
    }

    public void setLoanConfig(MobileConfigLoan MobileConfig) {
        loan = MobileConfig;
    }

    /**
     * Like the other section setters, this assigns the reference without copying. Later changes
     * the caller makes to the passed object show up through getLoanOffersConfig.
     */
    public void setLoanOffers(MobileConfigLoanOffers MobileConfig) {
        loanOffers = MobileConfig;
    }

    public void setLocationSearch(MobileConfigLocationSearch MobileConfig) {
        this.locationSearch = MobileConfig;
    }

    public void setLogin(MobileConfigLogin MobileConfig) {
        login = MobileConfig;
    }

    public void setLogoutButtonEnabled(boolean isLogoutButtonEnabled) {
        this.isLogoutButtonEnabled = isLogoutButtonEnabled;
    }

    public void setMarketingConfig(MobileConfigMarketing MobileConfig) {
        marketing = MobileConfig;
    }

    public void setMaskingLengthToShow(int maskingLengthToShow) {
        this.maskingLengthToShow = maskingLengthToShow;
    }

    public void setMenu(MobileConfigMenu MobileConfig) {
        menu = MobileConfig;
    }

    public void setMoneyDesktopConfig(MobileConfigMoneyDesktop MobileConfig) {
        moneyDesktop = MobileConfig;
    }

    public void setMyCardInfo(MobileConfigMyCardInfo MobileConfig) {
        this.myCardInfo = MobileConfig;
    }

    public void setPINChangeConfig(MobileConfigPINChange MobileConfig) {
        pinChange = MobileConfig;
    }

    public void setQrCodeConfig(MobileConfigQRCode MobileConfig) {
        qrCode = MobileConfig;
    }

    public void setQuickBalanceConfig(MobileConfigQuickBalance MobileConfig) {
        quickBalance = MobileConfig;
    }

    public void setRateAndReviewConfig(MobileConfigRateAndReview MobileConfig) {
        rateAndReview = MobileConfig;
    }

    public void setRatesConfig(MobileConfigRates MobileConfig) {
        rates = MobileConfig;
    }

    public void setSavvyMoneyConfig(MobileConfigSavvyMoney MobileConfig) {
        savvyMoney = MobileConfig;
    }

    public void setSecurityConfig(MobileConfigSecurity MobileConfig) {
        security = MobileConfig;
    }

    public void setSendMoney(MobileConfigSendMoney MobileConfig) {
        sendMoney = MobileConfig;
    }

    public void setSettingsConfig(MobileConfigSettings MobileConfig) {
        settings = MobileConfig;
    }

    /**
     * The stored flag is read back through shouldShowAccountNumber, not through a get- or
     * is-prefixed method.
     */
    public void setShouldShowAccountNumber(boolean shouldShowAccountNumber) {
        this.shouldShowAccountNumber = shouldShowAccountNumber;
    }

    /**
     * The setter name differs from the field it writes. The value is read back through
     * shouldUsePlainTextForShowHidePasswordToggle.
     */
    public void setShouldUsePlainTextForShowHidePasswordToggle(boolean usePlainTextForShowHidePasswordToggle) {
        this.usePlainTextForShowHidePasswordToggle = usePlainTextForShowHidePasswordToggle;
    }

    public void setStopPay(MobileConfigStopPayment MobileConfig) {
        stopPay = MobileConfig;
    }

    public void setTransfersConfig(MobileConfigTransfers MobileConfig) {
        transfers = MobileConfig;
    }

    public void setUsernameClearTextOnLogin(boolean isUsernameClearTextOnLogin) {
        this.isUsernameClearTextOnLogin = isUsernameClearTextOnLogin;
    }

    public void setWelcomeConfig(MobileConfigWelcome MobileConfig) {
        welcome = MobileConfig;
    }

    public boolean shouldShowAccountNumber() {
        return shouldShowAccountNumber;
    }

    public boolean shouldUsePlainTextForShowHidePasswordToggle() {
        return usePlainTextForShowHidePasswordToggle;
    }

    /**
     * Android's Parcelable contract requires a public static field named CREATOR. The Creator
     * placed here is a MobileConfigCreator.
     */
    public static final Creator<MobileConfig> CREATOR = new MobileConfigCreator();

    /**
     * Returning 0 declares no special contents, such as file descriptors, for this object itself.
     * Because the method is final, subclasses cannot change that answer.
     */
    @Override
    public final int describeContents() {
        return 0;
    }


    /**
     * Writes a fixed layout: one double, four boolean ints, the masking int, then each section in
     * the sequence below. The Parcel constructor reads in exactly this sequence. Adding, removing
     * or reordering a write without mirroring it there shifts every later read and puts values
     * into the wrong fields. The flags argument is forwarded unchanged to each nested section.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeDouble(applicationVersionNumber);
        // Booleans are encoded with true as 0 and false as 1, and the constructor tests for == 0,
        // so they round-trip. For example, isLogoutButtonEnabled true writes 0, which reads back
        // as 0 == 0, giving true.
        out.writeInt(isLogoutButtonEnabled ? 0 : 1);
        out.writeInt(isUsernameClearTextOnLogin ? 0 : 1);
        out.writeInt(shouldShowAccountNumber ? 0 : 1);
        out.writeInt(usePlainTextForShowHidePasswordToggle ? 0 : 1);
        // This must stay between the four flag ints and the first section, matching the read of
        // maskingLengthToShow in the constructor.
        out.writeInt(maskingLengthToShow);
        // writeParcelable also records the concrete class it wrote. A null section is written as a
        // null marker that readParcelable turns back into null, so a null section survives the
        // round trip as null rather than as a new instance.
        out.writeParcelable(accountOpening, flags);
        out.writeParcelable(accounts, flags);
        out.writeParcelable(alerts, flags);
        out.writeParcelable(appMessages, flags);
        out.writeParcelable(betterLobby, flags);
        out.writeParcelable(billPay, flags);
        out.writeParcelable(branding, flags);
        out.writeParcelable(cardAlerts, flags);
        out.writeParcelable(cardControl, flags);
        out.writeParcelable(chat, flags);
        out.writeParcelable(checkDeposit, flags);
        out.writeParcelable(connectNative, flags);
        out.writeParcelable(contactUs, flags);
        out.writeParcelable(deals, flags);
        out.writeParcelable(digitalWallet, flags);
        out.writeParcelable(documentCenter, flags);
        // Enrollment is written before eStatements here, the reverse of the field declaration
        // order. What matters is that the constructor reads them in this same order.
        out.writeParcelable(enrollment, flags);
        out.writeParcelable(eStatements, flags);
        out.writeParcelable(ficoCreditScore, flags);
        out.writeParcelable(forgotUsername, flags);
        out.writeParcelable(goToMyCard, flags);
        out.writeParcelable(houseHolding, flags);
        out.writeParcelable(institution, flags);
        out.writeParcelable(linkedAccounts, flags);
        out.writeParcelable(loan, flags);
        out.writeParcelable(loanOffers, flags);
        out.writeParcelable(locationSearch, flags);
        out.writeParcelable(login, flags);
        out.writeParcelable(marketing, flags);
        out.writeParcelable(menu, flags);
        out.writeParcelable(moneyDesktop, flags);
        out.writeParcelable(myCardInfo, flags);
        out.writeParcelable(pinChange, flags);
        out.writeParcelable(qrCode, flags);
        out.writeParcelable(quickBalance, flags);
        out.writeParcelable(rateAndReview, flags);
        out.writeParcelable(rates, flags);
        out.writeParcelable(savvyMoney, flags);
        out.writeParcelable(security, flags);
        out.writeParcelable(sendMoney, flags);
        out.writeParcelable(settings, flags);
        out.writeParcelable(stopPay, flags);
        out.writeParcelable(transfers, flags);
        out.writeParcelable(welcome, flags);
    }


    /**
     * Leaves every field at its Java default: 0.0, false, 0 and null sections. Until setters run,
     * every section getter except getAccountOpeningConfig hands out fresh instances.
     */
    public MobileConfig() {
    }

    /**
     * Rebuilds an instance from a Parcel positioned at the start of data written by writeToParcel.
     * Each read must match the corresponding write in both type and position.
     */
    MobileConfig(Parcel in) {
        applicationVersionNumber = in.readDouble();
        // Any nonzero int reads as false, not only 1. For example, 0 gives true, 1 gives false and
        // 7 gives false.
        isLogoutButtonEnabled = in.readInt() == 0;
        isUsernameClearTextOnLogin = in.readInt() == 0;
        shouldShowAccountNumber = in.readInt() == 0;
        usePlainTextForShowHidePasswordToggle = in.readInt() == 0;
        // Read as a plain int with no validation, so a negative value written earlier comes back
        // negative.
        maskingLengthToShow = in.readInt();
        // Passing each section class's own loader lets readParcelable load the class named in the
        // stream and find its CREATOR. If the stream holds a null marker, the field becomes null.
        accountOpening = in.readParcelable(MobileConfigAccountOpenings.class.getClassLoader());
        accounts = in.readParcelable(MobileConfigAccounts.class.getClassLoader());
        alerts = in.readParcelable(MobileConfigAlerts.class.getClassLoader());
        appMessages = in.readParcelable(MobileConfigAppMessages.class.getClassLoader());
        betterLobby = in.readParcelable(MobileConfigBetterLobby.class.getClassLoader());
        billPay = in.readParcelable(MobileConfigBillPay.class.getClassLoader());
        branding = in.readParcelable(MobileConfigBranding.class.getClassLoader());
        cardAlerts = in.readParcelable(MobileConfigCardAlerts.class.getClassLoader());
        cardControl = in.readParcelable(MobileConfigCardControl.class.getClassLoader());
        chat = in.readParcelable(MobileConfigChat.class.getClassLoader());
        checkDeposit = in.readParcelable(MobileConfigCheckDeposit.class.getClassLoader());
        connectNative = in.readParcelable(MobileConfigConnectNative.class.getClassLoader());
        contactUs = in.readParcelable(MobileConfigContactUs.class.getClassLoader());
        deals = in.readParcelable(MobileConfigDeals.class.getClassLoader());
        digitalWallet = in.readParcelable(MobileConfigDigitalWallet.class.getClassLoader());
        documentCenter = in.readParcelable(MobileConfigDocumentCenter.class.getClassLoader());
        // Enrollment is read before eStatements to mirror the write order in writeToParcel.
        enrollment = in.readParcelable(MobileConfigEnrollment.class.getClassLoader());
        eStatements = in.readParcelable(MobileConfigEStatements.class.getClassLoader());
        ficoCreditScore = in.readParcelable(MobileConfigFICOCreditScore.class.getClassLoader());
        forgotUsername = in.readParcelable(MobileConfigForgotUsername.class.getClassLoader());
        goToMyCard = in.readParcelable(MobileConfigGoToMyCard.class.getClassLoader());
        houseHolding = in.readParcelable(MobileConfigHouseHolding.class.getClassLoader());
        institution = in.readParcelable(MobileConfigInstitution.class.getClassLoader());
        linkedAccounts = in.readParcelable(MobileConfigLinkedAccounts.class.getClassLoader());
        loan = in.readParcelable(MobileConfigLoan.class.getClassLoader());
        loanOffers = in.readParcelable(MobileConfigLoanOffers.class.getClassLoader());
        locationSearch = in.readParcelable(MobileConfigLocationSearch.class.getClassLoader());
        login = in.readParcelable(MobileConfigLogin.class.getClassLoader());
        marketing = in.readParcelable(MobileConfigMarketing.class.getClassLoader());
        menu = in.readParcelable(MobileConfigMenu.class.getClassLoader());
        moneyDesktop = in.readParcelable(MobileConfigMoneyDesktop.class.getClassLoader());
        myCardInfo = in.readParcelable(MobileConfigMyCardInfo.class.getClassLoader());
        pinChange = in.readParcelable(MobileConfigPINChange.class.getClassLoader());
        qrCode = in.readParcelable(MobileConfigQRCode.class.getClassLoader());
        quickBalance = in.readParcelable(MobileConfigQuickBalance.class.getClassLoader());
        rateAndReview = in.readParcelable(MobileConfigRateAndReview.class.getClassLoader());
        rates = in.readParcelable(MobileConfigRates.class.getClassLoader());
        savvyMoney = in.readParcelable(MobileConfigSavvyMoney.class.getClassLoader());
        security = in.readParcelable(MobileConfigSecurity.class.getClassLoader());
        sendMoney = in.readParcelable(MobileConfigSendMoney.class.getClassLoader());
        settings = in.readParcelable(MobileConfigSettings.class.getClassLoader());
        stopPay = in.readParcelable(MobileConfigStopPayment.class.getClassLoader());
        transfers = in.readParcelable(MobileConfigSettings.class.getClassLoader());
        // This is the last value read, so it must correspond to the last write in writeToParcel. A
        // new trailing value written there needs a matching read after this line.
        welcome = in.readParcelable(MobileConfigWelcome.class.getClassLoader());
    }
}
