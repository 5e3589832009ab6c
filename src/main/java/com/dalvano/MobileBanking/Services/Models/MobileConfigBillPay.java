/*
 * Holds the bill-pay part of the mobile configuration: a provider name and a method name kept as
 * raw strings, several feature flags, and one nested config object for each sub-feature and for
 * authentication. The getters turn the raw strings into enums on every call. When a nested config
 * is absent, its getter hands back a fresh default object instead of null. Instances travel as
 * Android Parcelables, and the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Types.BillPayProvider;

public class MobileConfigBillPay implements Parcelable {
	
	/**
	 * Raw provider name as received; it is converted only when getBillPayProvider is called.
	 */
	private String          billPayProvider;
	/**
	 * Raw method name; getMethod only succeeds when this equals a MethodType constant name
	 * exactly.
	 */
	private String          method;
	private boolean         isNextPaymentDayEnabled;
	private boolean         newBillPayInterfaceEnabled;
	private boolean			enabled;
	private boolean			hidePayeePaymentType;
	private MobileConfigBillPayAddPayee addPayee;
	private MobileConfigBillPayBillMatrix billMatrix;
	private MobileConfigBillPayBusinessBillPay businessBillPay;
	private MobileConfigBillPayPhotoBillPay photoBillPay;
	private MobileConfigBillPayCheckFree checkFree;
	private MobileConfigAuthentication authentication;
	
	public MobileConfigBillPay() {}

	/**
	 * Each constant's name and its toString text are identical, so valueOf(toString()) returns the
	 * same constant, e.g. "DeliverBy" maps back to DeliverBy.
	 */
	public enum MethodType {
		SendBy("SendBy"),
		DeliverBy("DeliverBy");

		private String mMethodType;

		MethodType(String methodType) {
			mMethodType = methodType;
		}
		@Override
		public String toString() {
			return mMethodType;
		}
	}
	
	/**
	 * With no add-payee config set, a new default is built on every call and never stored, so
	 * changes made to it are lost; only setAddPayeeConfig keeps one. The other nested-config
	 * getters here follow the same rule.
	 */
	public MobileConfigBillPayAddPayee getAddPayeeConfig() {
		if(addPayee == null) return new MobileConfigBillPayAddPayee();
		else return addPayee;
	}
	
	public MobileConfigAuthentication getAuthentication() {
		if(authentication == null) return new MobileConfigAuthentication();
		return authentication;
	}  
	
	public MobileConfigBillPayBillMatrix getBillMatrixConfig() {
		if(billMatrix == null) return new MobileConfigBillPayBillMatrix();
		else return billMatrix;
	}
	
	/**
	 * Conversion is delegated to BillPayProvider.getEnum on every call; the stored value stays a
	 * string.
	 */
	public BillPayProvider getBillPayProvider() {
		return BillPayProvider.getEnum(billPayProvider);
	}
	
	public MobileConfigBillPayBusinessBillPay getBusinessBillPayConfig() {
		if(businessBillPay == null) return new MobileConfigBillPayBusinessBillPay();
		else return businessBillPay;
	}
	
	public MobileConfigBillPayPhotoBillPay getPhotoBillPayConfig() {
		if(photoBillPay == null) return new MobileConfigBillPayPhotoBillPay();
		else return photoBillPay;
	}
	
	public MobileConfigBillPayCheckFree getCheckFreeConfig() {
		if(checkFree == null) return new MobileConfigBillPayCheckFree();
		else return checkFree;
	}
	
	/**
	 * valueOf is an exact, case-sensitive name match: "SendBy" yields SendBy, "sendby" throws
	 * IllegalArgumentException, and a null method throws NullPointerException.
	 */
	public MethodType getMethod() {
		return MethodType.valueOf(method);
	}
	
	public boolean hidePayeePaymentType() {
		return hidePayeePaymentType;
	}
		
	public boolean isEnabled() {
		return enabled;
	}
	
	public boolean isNewBillPayInterfaceEnabled() {
		return newBillPayInterfaceEnabled;
	}
	
	public boolean isNextPaymentDayEnabled() {
		return isNextPaymentDayEnabled;
	}

	public void setAddPayeeConfig(MobileConfigBillPayAddPayee value) {
		addPayee = value;
	}
	
	public void setAuthentication(MobileConfigAuthentication value) {
		authentication = value;
	}

	public void setBillMatrixConfig(MobileConfigBillPayBillMatrix value) {
		billMatrix = value;
	}
	
	public void setBillPayProvider(String value) {
		billPayProvider = value;
	}
	
	public void setBusinessBillPayConfig(MobileConfigBillPayBusinessBillPay value) {
		businessBillPay = value;
	}
	
	public void setPhotoBillPayConfig(MobileConfigBillPayPhotoBillPay value) {
		photoBillPay = value;
	}
	
	public void setCheckFreeConfig(MobileConfigBillPayCheckFree value) {
		checkFree = value;
	}

	public void setEnabled(boolean value) {
		enabled = value;
	}

	public void setHidePayeePaymentType(boolean value) {
		hidePayeePaymentType = value;
	}
	  
	public void setMethod(String value) {
		method = value;
	}
	
	public void setNewBillPayInterfaceEnabled(boolean value) {
		newBillPayInterfaceEnabled = value;
	}
	
	public void setNextPaymentDayEnabled(boolean value) {
		isNextPaymentDayEnabled = value;
	}

	/**
	 * A Parcel carries no field names, so any shift in this sequence against writeToParcel would
	 * assign every later value to the wrong field; booleans arrive as ints where only 0 means
	 * true.
	 */
	MobileConfigBillPay(Parcel in) {
		this.enabled                   = in.readInt() == 0;
		this.billPayProvider           = in.readString();
		this.isNextPaymentDayEnabled   = in.readInt() == 0;
		this.newBillPayInterfaceEnabled= in.readInt() == 0;
		this.method                    = in.readString();
		this.hidePayeePaymentType      = in.readInt() == 0;
		this.addPayee                  = in.readParcelable(MobileConfigBillPayAddPayee.class.getClassLoader());
		this.billMatrix                = in.readParcelable(MobileConfigBillPayBillMatrix.class.getClassLoader());
		this.businessBillPay           = in.readParcelable(MobileConfigBillPayBusinessBillPay.class.getClassLoader());
		this.photoBillPay              = in.readParcelable(MobileConfigBillPayPhotoBillPay.class.getClassLoader());
		this.checkFree                 = in.readParcelable(MobileConfigBillPayCheckFree.class.getClassLoader());
		this.authentication            = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// True is written as 0 and false as 1 to match the readInt() == 0 test on the read side;
		// e.g. enabled=false writes 1, which reads back as false.
		dest.writeInt(this.enabled ? 0 : 1);
		dest.writeString(this.billPayProvider);
		dest.writeInt(this.isNextPaymentDayEnabled ? 0 : 1);
		dest.writeInt(this.newBillPayInterfaceEnabled ? 0 : 1);
		dest.writeString(this.method);
		dest.writeInt(this.hidePayeePaymentType ? 0 : 1);
		// A nested config that was never set is written as null and read back as null, after which
		// its getter again falls back to a default.
		dest.writeParcelable(this.addPayee, flags);
		dest.writeParcelable(this.billMatrix, flags);
		dest.writeParcelable(this.businessBillPay, flags);
		dest.writeParcelable(this.photoBillPay, flags);
		dest.writeParcelable(this.checkFree, flags);
		dest.writeParcelable(this.authentication, flags);
	}
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	/**
	 * Android requires this public static CREATOR field to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<MobileConfigBillPay> CREATOR = 
		new MobileConfigBillPayCreator();
}
