/*
 * Holds one card's control settings and answers which card-control features apply to it. The
 * getters read the fields, while every isFeature method asks CardControl for either the debit or
 * the credit config, chosen by isDebitCard, so that flag must be set before they are used.
 * Parceling writes and reads the fields in one fixed order. clone gives a fully separate copy,
 * while setCardControlCard copies state from another card but shares its lists.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CardControlControlType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControl;
import com.dalvano.MobileBanking.Services.Models.MobileConfigCardControlCard;
import com.dalvano.MobileBanking.Services.Models.MobileConfigCardControlCardLocations;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Card-control settings for one card on the ConnectNative screens, passed between screens as a
 * Parcelable and sent as the body of the add-card and update-card requests. The fields carry the
 * names of Data.Models.CardControlCard, so the same JSON maps onto both.
 */
public class CNCardControlCard implements Parcelable, Cloneable {
	/**
	 * cardControlId, expirationDate, cardNickname and regions have no setter, so code in this
	 * class changes them only through setCardControlCard or the Parcel constructor.
	 */
	private String cardControlId, ephemeralId, maskedCardNumber, expirationDate, cardNickname,
			alertDeviceId, maxTransactionAmount, monthlySpendLimit;
	/**
	 * isDebitCard alone decides which config getConfig reads.
	 */
	private boolean isDebitCard, isCardEnabled = true, isMyLocationEnabled;
	private ArrayList<CNCardControlRegion> regions;
	private ArrayList<CNCardControlControl> transactionTypes;
	private ArrayList<CNCardControlControl> merchantTypes;

	public String getAlertDeviceId() { return this.alertDeviceId; }

	public String getCardControlId() { return this.cardControlId; }

	public String getCardNickname() { return this.cardNickname; }

	public String getEphemeralId() { return this.ephemeralId; }

	/**
	 * The expiration date as the server sends it.
	 */
	public String getExpirationDate() { return this.expirationDate; }

	public String getMaskedCardNumber() { return this.maskedCardNumber; }

	/**
	 * Amounts stay strings exactly as stored, and this class neither parses nor checks them.
	 */
	public String getMaxTxnAmount() { return this.maxTransactionAmount; }

	public String getMonthlySpendLimit() { return this.monthlySpendLimit; }

	public ArrayList<CNCardControlRegion> getRegions() {
		// A null list gives a fresh empty list on each call, so items added to that result are not
		// kept on the card.
		return this.regions == null ? new ArrayList<CNCardControlRegion>() : this.regions;
	}

	/**
	 * The merchant-type control of the given type, or null when the card has none.
	 */
	public CNCardControlControl getMerchantType(CardControlControlType type) {
		// Merchant and transaction controls are separate lists, so one type can have a different
		// control in each.
		return findControl(this.merchantTypes, type);
	}

	/**
	 * The transaction-type control of the given type, or null when the card has none.
	 */
	public CNCardControlControl getTransactionType(CardControlControlType type) {
		return findControl(this.transactionTypes, type);
	}

	/**
	 * Scans in list order and returns the first control whose type matches. A null list or no
	 * match gives null. Each control's type is worked out from its code on every comparison.
	 */
	private static CNCardControlControl findControl(ArrayList<CNCardControlControl> controls, CardControlControlType type) {
		if (controls != null) {
			for (CNCardControlControl control : controls) {
				if (control.getType() == type) {
					return control;
				}
			}
		}
		return null;
	}

	public boolean isCardEnabled() { return this.isCardEnabled; }

	public boolean isDebitCard() { return this.isDebitCard; }

	public boolean isMyLocationEnabled() { return this.isMyLocationEnabled; }

	private MobileConfigCardControlCard getConfig() {
		// The choice is made again on every call, so calling setDebitCard switches the result of
		// every isFeature method.
		return this.isDebitCard ? CardControl.getDebitCardConfig() : CardControl.getCreditCardConfig();
	}

	public boolean isFeatureLocationControlsEnabled() {
		MobileConfigCardControlCardLocations config = this.getConfig().getLocations();
		// True when any one of the five location options is on. For example, regions enabled alone
		// gives true even with current location off.
		return config.isCurrentLocationEnabled() || config.isRegionsEnabled()
				|| config.isUsOnlyEnabled()
				|| config.isInternationalTransactionControlEnabled()
				|| config.isMerchantStateListControlEnabled();
	}

	public boolean isFeatureMerchantTypesEnabled() { return this.getConfig().isMerchantTypesEnabled(); }

	public boolean isFeatureSpendingLimitsEnabled() { return this.getConfig().isSpendingLimitsEnabled(); }

	public boolean isFeatureTransactionTypesEnabled() { return this.getConfig().isTransactionTypesEnabled(); }

	public boolean isFeatureMyLocationEnabled() { return this.getConfig().getLocations().isCurrentLocationEnabled(); }

	public boolean isFeatureRegionsEnabled() { return this.getConfig().getLocations().isRegionsEnabled(); }

	public void setAlertDeviceId(String deviceId) { this.alertDeviceId = deviceId; }

	public void setCardEnabled(boolean isEnabled) { this.isCardEnabled = isEnabled; }

	public void setDebitCard(boolean isDebitCard) { this.isDebitCard = isDebitCard; }

	public void setEphemeralId(String ephemeralId) { this.ephemeralId = ephemeralId; }

	public void setMaskedCardNumber(String maskedCardNumber) { this.maskedCardNumber = maskedCardNumber; }

	public void setMaxTxnAmount(String amount) { this.maxTransactionAmount = amount; }

	public void setMonthlySpendLimit(String monthlySpendLimit) { this.monthlySpendLimit = monthlySpendLimit; }

	public void setMyLocationEnabled(boolean isEnabled) { this.isMyLocationEnabled = isEnabled; }

	public void setMerchantTypes(ArrayList<CNCardControlControl> types) { this.merchantTypes = types; }

	public void setTransactionTypes(ArrayList<CNCardControlControl> types) { this.transactionTypes = types; }

	/**
	 * Copies every field from the other card; the lists are shared, not copied.
	 */
	public void setCardControlCard(CNCardControlCard card) {
		// The argument must not be null. Because the three lists end up as the same objects,
		// editing a control through either card changes both cards. Use clone when an independent
		// copy is needed.
		this.cardControlId = card.cardControlId;
		this.ephemeralId = card.ephemeralId;
		this.maskedCardNumber = card.maskedCardNumber;
		this.expirationDate = card.expirationDate;
		this.cardNickname = card.cardNickname;
		this.alertDeviceId = card.alertDeviceId;
		this.maxTransactionAmount = card.maxTransactionAmount;
		this.monthlySpendLimit = card.monthlySpendLimit;
		this.isDebitCard = card.isDebitCard;
		this.isCardEnabled = card.isCardEnabled;
		this.isMyLocationEnabled = card.isMyLocationEnabled;
		this.regions = card.regions;
		this.transactionTypes = card.transactionTypes;
		this.merchantTypes = card.merchantTypes;
	}

	@Override
	public final int describeContents() { return 0; }

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads the fields back in exactly this order.
		dest.writeString(this.cardControlId);
		dest.writeString(this.ephemeralId);
		dest.writeString(this.maskedCardNumber);
		dest.writeString(this.expirationDate);
		dest.writeString(this.cardNickname);
		dest.writeString(this.alertDeviceId);
		dest.writeString(this.maxTransactionAmount);
		dest.writeString(this.monthlySpendLimit);
		// Booleans travel as ints, 1 for true. The Parcel constructor reads any other value as
		// false.
		dest.writeInt(this.isDebitCard ? 1 : 0);
		dest.writeInt(this.isCardEnabled ? 1 : 0);
		dest.writeInt(this.isMyLocationEnabled ? 1 : 0);
		dest.writeTypedList(this.regions);
		dest.writeTypedList(this.transactionTypes);
		dest.writeTypedList(this.merchantTypes);
	}

	/**
	 * The lists are rebuilt with cloned items, so edits to the clone do not reach this card.
	 */
	@Override
	public final CNCardControlCard clone() {
		try {
			// super.clone copies every field shallowly. That is enough for the strings and
			// booleans, but the lists would still be shared, so they are rebuilt below. Lists that
			// are null stay null in the clone.
			CNCardControlCard clone = (CNCardControlCard) super.clone();
			if (this.transactionTypes != null) {
				clone.transactionTypes = new ArrayList<>();
				for (CNCardControlControl type : this.transactionTypes)
					clone.transactionTypes.add(type.clone());
			}
			if (this.merchantTypes != null) {
				clone.merchantTypes = new ArrayList<>();
				for (CNCardControlControl type : this.merchantTypes)
					clone.merchantTypes.add(type.clone());
			}
			if (this.regions != null) {
				clone.regions = new ArrayList<>();
				for (CNCardControlRegion region : this.regions)
					clone.regions.add(region.clone());
			}
			return clone;
		} catch (CloneNotSupportedException e) {
			// This cannot normally happen because the class implements Cloneable. The fallback is
			// a blank card holding default values.
			return new CNCardControlCard();
		}
	}

	/**
	 * Leaves every string and list null and every flag false, except isCardEnabled, which starts
	 * true.
	 */
	public CNCardControlCard() {
	}

	CNCardControlCard(Parcel source) {
		this.cardControlId = source.readString();
		this.ephemeralId = source.readString();
		this.maskedCardNumber = source.readString();
		this.expirationDate = source.readString();
		this.cardNickname = source.readString();
		this.alertDeviceId = source.readString();
		this.maxTransactionAmount = source.readString();
		this.monthlySpendLimit = source.readString();
		this.isDebitCard = source.readInt() == 1;
		this.isCardEnabled = source.readInt() == 1;
		this.isMyLocationEnabled = source.readInt() == 1;
		// Each list is created before it is read, so a card rebuilt from a parcel has non-null
		// lists even where the written card had null ones.
		this.regions = new ArrayList<>();
		source.readTypedList(this.regions, CNCardControlRegion.CREATOR);
		this.transactionTypes = new ArrayList<>();
		source.readTypedList(this.transactionTypes, CNCardControlControl.CREATOR);
		this.merchantTypes = new ArrayList<>();
		source.readTypedList(this.merchantTypes, CNCardControlControl.CREATOR);
	}

	public final static Parcelable.Creator<CNCardControlCard> CREATOR = new CNCardControlCardCreator();

	public final static Comparator<CNCardControlCard> CardComparator = new CNCardControlCardComparator();
}
