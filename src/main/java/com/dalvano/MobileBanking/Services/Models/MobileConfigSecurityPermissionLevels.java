package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.MethodType;

/**
 * Per-feature permission levels from the mobile configuration. Each level is stored as the raw
 * string received. It is converted to a MethodType only when its getter is called, so the strings,
 * not the enums, are what get parcelled.
 */
public class MobileConfigSecurityPermissionLevels implements Parcelable
{

    /**
     * Android finds the creator that rebuilds instances from a Parcel through this field, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<MobileConfigSecurityPermissionLevels> CREATOR = new MobileConfigSecurityPermissionLevelsCreator();

    /**
     * Raw permission level text for each feature. Every field is null until its setter runs.
     * Setters store the string as given without checking it, and MethodType.getMethod interprets
     * it again on every get.
     */
    private String accountSummary;
    private String autoLoanCalculator;
    private String billPay;
    private String cardControl;
    private String cardlytics;
    private String checkDeposit;
    private String checkingRewards;
    private String eStatements;
    private String loanPayment;
    private String loanApplication;
    private String moneyDesktop;
    private String quickAccess;
    private String relevantSolutions;
    private String sendMoney;
    private String settings;
    private String transactionHistory;
    private String transfer;

    /**
     * Retrieves the Account Summary permission level
     * @return the Account Summary permission level
     */
    public MethodType getAccountSummary() { return MethodType.getMethod(this.accountSummary); }

    /**
     * Retrieves the Auto Loan Calculator permission level
     * @return the Auto Loan Calculator permission level
     */
    public MethodType getAutoLoanCalculator() { return MethodType.getMethod(this.autoLoanCalculator); }

    /**
     * Retrieves the BillPay permission level
     * @return the BillPay permission level
     */
    public MethodType getBillPay() { return MethodType.getMethod(this.billPay); }

    /**
     * Retrieves the Card Control permission level
     * @return the Card Control permission level
     */
    public MethodType getCardControl() { return MethodType.getMethod(this.cardControl); }

    /**
     * Retrieves the Cardlytics permission level
     * @return the Cardlytics permission level
     */
    public MethodType getCardlytics() { return MethodType.getMethod(this.cardlytics); }

    /**
     * Retrieves the Check Deposit permission level
     * @return the Check Deposit permission level
     */
    public MethodType getCheckDeposit() { return MethodType.getMethod(this.checkDeposit); }

    /**
     * Retrieves the Checking Rewards permission level
     * @return the Checking Rewards permission level
     */
    public MethodType getCheckingRewards() { return MethodType.getMethod(this.checkingRewards); }

    /**
     * Retrieves the EStatements permission level
     * @return the EStatements permission level
     */
    public MethodType getEStatements() { return MethodType.getMethod(this.eStatements); }

    /**
     * Retrieves the Loan Application permission level
     * @return the Loan Application permission level
     */
    public MethodType getLoanApplication() { return MethodType.getMethod(this.loanApplication); }

    /**
     * Retrieves the Loan Payment permission level
     * @return the Loan Payment permission level
     */
    public MethodType getLoanPayment() { return MethodType.getMethod(this.loanPayment); }

    /**
     * Retrieves the Money Desktop permission level
     * @return the Money Desktop permission level
     */
    public MethodType getMoneyDesktop() { return MethodType.getMethod(this.moneyDesktop); }

    /**
     * Retrieves the Quick Access permission level
     * @return the Quick Access permission level
     */
    public MethodType getQuickAccess() { return MethodType.getMethod(this.quickAccess); }

    /**
     * Retrieves the Relevant Solutions permission level
     * @return the Relevant Solutions permission level
     */
    public MethodType getRelevantSolutions() { return MethodType.getMethod(this.relevantSolutions); }

    /**
     * Retrieves the Send Money permission level
     * @return the Send Money permission level
     */
    public MethodType getSendMoney() { return MethodType.getMethod(this.sendMoney); }

    /**
     * Retrieves the Settings permission level
     * @return the Settings permission level
     */
    public MethodType getSettings() { return MethodType.getMethod(this.settings); }

    /**
     * Retrieves the Transaction History permission level
     * @return the Transaction History permission level
     */
    public MethodType getTransactionHistory() { return MethodType.getMethod(this.transactionHistory); }

    /**
     * Retrieves the Transfer permission level
     * @return the Transfer permission level
     */
    public MethodType getTransfer() { return MethodType.getMethod(this.transfer); }

    /**
     * Sets the Account Summary permission level
     * @param accountSummary Account Summary permission level to set
     */
    public void setAccountSummary(String accountSummary) { this.accountSummary = accountSummary; }

    /**
     * Sets the Auto Loan Calculator permission level
     * @param autoLoanCalculator Auto Loan Calculator permission level to set
     */
    public void setAutoLoanCalculator(String autoLoanCalculator) { this.autoLoanCalculator = autoLoanCalculator; }

    /**
     * Sets the BillPay permission level
     * @param billPay BillPay permission level to set
     */
    public void setBillPay(String billPay) { this.billPay = billPay; }

    /**
     * Sets the Card Control permission level
     * @param cardControl Card Control permission level to set
     */
    public void setCardControl(String cardControl){ this.cardControl = cardControl; }

    /**
     * Sets the Cardlytics permission level
     * @param cardlytics Cardlytics permission level to set
     */
    public void setCardlytics(String cardlytics) { this.cardlytics = cardlytics; }

    /**
     * Sets the Check Deposit permission level
     * @param checkDeposit Check Deposit permission level to set
     */
    public void setCheckDeposit(String checkDeposit) { this.checkDeposit = checkDeposit; }

    /**
     * Sets the Checking Rewards permission level
     * @param checkingRewards Checking Rewards permission level to set
     */
    public void setCheckingRewards(String checkingRewards) { this.checkingRewards = checkingRewards; }

    /**
     * Sets the EStatements permission level
     * @param eStatements EStatements permission level to set
     */
    public void setEStatements(String eStatements) { this.eStatements = eStatements; }

    /**
     * Sets the Loan Application permission level
     * @param loanApplication Loan Application permission level to set
     */
    public void setLoanApplication(String loanApplication) { this.loanApplication = loanApplication; }

    /**
     * Sets the Loan Payment permission level
     * @param loanPayment Loan Payment permission level to set
     */
    public void setLoanPayment(String loanPayment) { this.loanPayment = loanPayment; }

    /**
     * Sets the Money Desktop permission level
     * @param moneyDesktop Money Desktop permission level to set
     */
    public void setMoneyDesktop(String moneyDesktop) { this.moneyDesktop = moneyDesktop; }

    /**
     * Sets the Quick Access permission level
     * @param quickAccess Quick Access permission level to set
     */
    public void setQuickAccess(String quickAccess) { this.quickAccess = quickAccess; }

    /**
     * Sets the Relevant Solutions permission level
     * @param relevantSolutions Relevant Solutions permission level to set
     */
    public void setRelevantSolutions(String relevantSolutions) { this.relevantSolutions = relevantSolutions; }

    /**
     * Sets the Send Money permission level
     * @param sendMoney Send Money permission level to set
     */
    public void setSendMoney(String sendMoney) { this.sendMoney = sendMoney; }

    /**
     * Sets the Settings permission level
     * @param settings Settings permission level to set
     */
    public void setSettings(String settings) { this.settings = settings; }

    /**
     * Sets the Transaction History permission level
     * @param transactionHistory Transaction History permission level to set
     */
    public void setTransactionHistory(String transactionHistory) { this.transactionHistory = transactionHistory; }

    /**
     * Sets the Transfer permission level
     * @param transfer Transfer permission level to set
     */
    public void setTransfer(String transfer) { this.transfer = transfer; }

    /**
     * Writes all seventeen strings in a fixed order. A Parcel carries no field names, so this
     * order must match the Parcel constructor exactly. Adding, removing or reordering a field
     * means changing both in step. Here loanPayment comes before loanApplication, the reverse of
     * the getter order, and the reader follows the same order.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.accountSummary);
        dest.writeString(this.autoLoanCalculator);
        dest.writeString(this.billPay);
        dest.writeString(this.cardControl);
        dest.writeString(this.cardlytics);
        dest.writeString(this.checkDeposit);
        dest.writeString(this.checkingRewards);
        dest.writeString(this.eStatements);
        dest.writeString(this.loanPayment);
        dest.writeString(this.loanApplication);
        dest.writeString(this.moneyDesktop);
        dest.writeString(this.quickAccess);
        dest.writeString(this.relevantSolutions);
        dest.writeString(this.sendMoney);
        dest.writeString(this.settings);
        dest.writeString(this.transactionHistory);
        dest.writeString(this.transfer);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public final int describeContents()
    {
        return 0;
    }

    /**
     * Leaves every level null, so each getter passes null to MethodType.getMethod until a setter
     * runs.
     */
    public MobileConfigSecurityPermissionLevels()
    {

    }

    /**
     * Rebuilds an instance by reading the strings in exactly the order writeToParcel wrote them. A
     * null written by writeString reads back as null.
     */
    MobileConfigSecurityPermissionLevels(Parcel dest)
    {
        this.accountSummary = dest.readString();
        this.autoLoanCalculator = dest.readString();
        this.billPay = dest.readString();
        this.cardControl = dest.readString();
        this.cardlytics = dest.readString();
        this.checkDeposit = dest.readString();
        this.checkingRewards = dest.readString();
        this.eStatements = dest.readString();
        this.loanPayment = dest.readString();
        this.loanApplication = dest.readString();
        this.moneyDesktop = dest.readString();
        this.quickAccess = dest.readString();
        this.relevantSolutions = dest.readString();
        this.sendMoney = dest.readString();
        this.settings = dest.readString();
        this.transactionHistory = dest.readString();
        this.transfer = dest.readString();
    }
}
