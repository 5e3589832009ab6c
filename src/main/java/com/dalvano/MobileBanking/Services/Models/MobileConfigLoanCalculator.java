package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigLoanCalculator implements Parcelable {

    //<editor-fold desc="Private Properties">
    private MobileConfigLoanCalculatorAutoLoan autoLoan;
    //</editor-fold>


    //<editor-fold desc="Public Methods">
    /**
     * Retrieves {@link #autoLoan}
     * @return {@link #autoLoan} or a newly initialized instance of {@link MobileConfigLoanCalculatorAutoLoan} if null.
     */
    public MobileConfigLoanCalculatorAutoLoan getAutoLoanCalculatorConfig() {
        // The default returned for a null autoLoan is not stored. Edits to it do not reach this
        // object.
        return autoLoan == null ? new MobileConfigLoanCalculatorAutoLoan() : autoLoan;
    }

    /**
     * Configured settings for auto loan calculator.
     * @param autoLoan
     */
    public void setAutoLoanCalculatorConfig(MobileConfigLoanCalculatorAutoLoan autoLoan) {
        this.autoLoan = autoLoan;
    }
    //</editor-fold>


    //<editor-fold desc="Parcelable">
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        // A null autoLoan is written as null and reads back as null. The getter then supplies a
        // default.
        dest.writeParcelable(autoLoan, flag);
    }

    public MobileConfigLoanCalculator() {}

    MobileConfigLoanCalculator(Parcel in) {
        autoLoan = in.readParcelable(MobileConfigLoanCalculatorAutoLoan.class.getClassLoader());
    }

    public static final Creator<MobileConfigLoanCalculator> CREATOR = new MobileConfigLoanCalculatorCreator();
    //</editor-fold>

}
