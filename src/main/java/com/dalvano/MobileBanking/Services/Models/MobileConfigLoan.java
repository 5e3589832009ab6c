package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Groups the application, calculator and payment settings. Each getter supplies a default when its
 * part is missing.
 */
public class MobileConfigLoan implements Parcelable {

    //<editor-fold desc="Private Properties">
    private MobileConfigLoanApplication application;
    private MobileConfigLoanCalculator calculators;
    private MobileConfigLoanPayment payment;
    //</editor-fold>


    //<editor-fold desc="Public Methods">
    /**
     * Retrieves {@link #application}
     * @return {@link #application} or a newly initialized instance of {@link MobileConfigLoanApplication} if null.
     */
    public MobileConfigLoanApplication getApplicationConfig() {
        // A null application yields a fresh default on every call. That default is never stored,
        // so settings applied to it do not persist.
        return application == null ? new MobileConfigLoanApplication() : application;
    }

    /**
     * Retrieves {@link #calculators}
     * @return {@link #calculators} or a newly initialized instance of {@link MobileConfigLoanCalculator} if null.
     */
    public MobileConfigLoanCalculator getCalculatorsConfig() {
        return calculators == null ? new MobileConfigLoanCalculator() : calculators;
    }

    /**
     * Retrieves {@link #payment}
     * @return {@link #payment} or a newly initialized instance of {@link MobileConfigLoanPayment} if null.
     */
    public MobileConfigLoanPayment getPaymentConfig() {
        return payment == null ? new MobileConfigLoanPayment() : payment;
    }

    /**
     * Configured settings for loan application.
     * @param application
     */
    public void setApplicationConfig(MobileConfigLoanApplication application) {
        this.application = application;
    }

    /**
     * Configured settings for loan calculators.
     * @param calculators
     */
    public void setCalculatorsConfig(MobileConfigLoanCalculator calculators) {
        this.calculators = calculators;
    }

    /**
     * Configured settings for loan payments.
     * @param payment
     */
    public void setPaymentConfig(MobileConfigLoanPayment payment) {
        this.payment = payment;
    }
    //</editor-fold>


    //<editor-fold desc="Parcelable">
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        // The three nested parts are written in order application, calculators, payment. Any of
        // them may be null and then reads back as null.
        dest.writeParcelable(application, flag);
        dest.writeParcelable(calculators, flag);
        dest.writeParcelable(payment, flag);

    }

    public MobileConfigLoan() {}

    /**
     * Each part is read with its own class loader, in the same order it was written.
     */
    MobileConfigLoan(Parcel in) {
        application = in.readParcelable(MobileConfigLoanApplication.class.getClassLoader());
        calculators = in.readParcelable(MobileConfigLoanCalculator.class.getClassLoader());
        payment = in.readParcelable(MobileConfigLoanPayment.class.getClassLoader());
    }

    public static final Creator<MobileConfigLoan> CREATOR = new MobileConfigLoanCreator();
    //</editor-fold>

}
