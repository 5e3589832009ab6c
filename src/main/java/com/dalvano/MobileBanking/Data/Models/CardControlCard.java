/*
 * Holds one payment card's control settings (identity, state, spending limits, location, time and
 * merchant rules) as raw strings and flags, and turns them into enums, formatted dates and feature
 * checks when read. Dates are kept as strings, either in the server's ISO form or in the forms the
 * Calendar setters write. The date getters convert them to "MMM dd, yyyy hh:mm:ss a", and the
 * Calendar getters parse that output back, so both layers must keep that pattern. Feature checks
 * read the debit or credit configuration that getConfig picks for this card. The card crosses
 * process boundaries as a Parcelable, so writeToParcel and the Parcel constructor must handle
 * fields in the same order, and clone returns a copy whose typed lists are cloned element by
 * element.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CardControlCardRegistrationStatus;
import com.dalvano.MobileBanking.Data.Types.CardControlCardState;
import com.dalvano.MobileBanking.Data.Types.CardControlTimePeriod;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControl;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlChangePIN;
import com.dalvano.MobileBanking.Services.Models.MobileConfigCardControlCard;
import com.dalvano.MobileBanking.Services.Models.MobileConfigCardControlCardLocations;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;
import java.util.TimeZone;

public class CardControlCard implements Parcelable, Cloneable {
	/**
	 * Text fields hold values as received or set. cardState, registrationStatus and
	 * selectedTimeSpan become enums only when read, and the date and time fields are reformatted
	 * by their getters.
	 */
	private String cardControlId, cardReferenceId, registrationId,
			ephemeralId, cardNumber, maskedCardNumber, expirationDate,
			registrationStatus, cardAlias, cardNickname, accountName,
			cardMemberNumber, destinationMode, destinationAddress,
			alertDeviceId,
			maxTransactionAmount, weeklySpendLimit, monthlySpendLimit,
			cardState, dateRangeStartTime, dateRangeEndTime, selectedTimeSpan, timeSpanEndTime,
			timeOfDayStartTime, timeOfDayEndTime;
	/**
	 * isCardEnabled and allowInternetTransactions start true on a new card, and every other flag
	 * starts false.
	 */
	private boolean isDebitCard, isCardEnabled = true, isMyLocationEnabled,
			isUsOnlyEnabled, isRegionsEnabled, allowInternetTransactions = true,
			timeOfDayControlEnabled, isDateRangeControlEnabled, isTimePeriodControlEnabled,
			canChangePin, isCvvRequired;
	/**
	 * The four lists may be null on a card built by the default constructor, and their getters
	 * hide that by returning a fresh empty list.
	 */
	private ArrayList<CardControlRegion> regions;
	private ArrayList<CardControlTxnType> transactionTypes;
	private ArrayList<CardControlMerchantType> merchantTypes;
	private ArrayList<String> merchantStates;

	// [region::Public Getters and Setters]

	public void addMerchantState(String state) {
		// Creates the list on first use. Duplicates are not checked, so adding the same state
		// twice stores it twice.
		if (this.merchantStates == null)
			this.merchantStates = new ArrayList<String>();

		this.merchantStates.add(state);
	}

	public boolean canChangePIN() {
		// True only when the change-PIN feature is on for the app and this card allows it; either
		// one alone gives false.
		return CardControlChangePIN.IsEnabled() && this.canChangePin;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getAlertDeviceId() {
		return this.alertDeviceId;
	}

	public String getCardAlias() {
		return cardAlias;
	}

	public String getCardControlId() {
		return cardControlId;
	}

	public String getCardMemberNumber() {
		return cardMemberNumber;
	}

	public String getCardNickname() {
		return cardNickname;
	}

	public String getCardNumber() {
		return this.cardNumber;
	}

	public String getCardReferenceId() {
		return this.cardReferenceId;
	}

	public CardControlCardState getCardState() {
		// Maps the stored string through the enum's lookup on every call; what an unknown string
		// yields is decided by CardControlCardState.getEnum.
		return CardControlCardState.getEnum(this.cardState);
	}

	public final MobileConfigCardControlCard getConfig() {
		// Debit cards use the debit configuration and every other card uses the credit one, so
		// flipping isDebitCard changes what every isFeature and time-control check sees.
		return this.isDebitCard ? CardControl.getDebitCardConfig() : CardControl
				.getCreditCardConfig();
	}

	public String getDateRangeEndDate() {
		// The stored value is read in UTC, as "yyyy-MM-dd'T'HH:mm:ss" or, when set from a Calendar,
		// "MM/dd/yyyy hh:mm:ss a", and returned as "MMM dd, yyyy hh:mm:ss a". If conversion fails,
		// the raw stored string is returned unchanged.
		try {
			// The input pattern depends on how the value was stored: setDateRangeEndDate(String)
			// keeps server text as given, while the Calendar overload writes the slash form.
			return AppUtils.convertUtcDate(storedPattern(this.dateRangeEndTime, "MM/dd/yyyy hh:mm:ss a"), "MMM dd, yyyy hh:mm:ss a",
					this.dateRangeEndTime);
		} catch (Exception e) {
			AppLogger.logError(e.getMessage());
			return this.dateRangeEndTime;
		}
	}

	public Calendar getDateRangeEndDateCalendar() {
		try {
			// Parses the display text from getDateRangeEndDate back into a Calendar; no time zone
			// is set on this formatter, so the text is read as device-local time.
			SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.getDefault());
			Calendar cal = Calendar.getInstance(Locale.getDefault());
			cal.setTime(sdf.parse(this.getDateRangeEndDate()));

			return cal;
		} catch (Exception e) {
			AppLogger.logError(e.getMessage());
		}

		// Reached on any parse failure, for example when the getter fell back to raw stored text
		// that is not in the display pattern.
		return null;
	}

	public String getDateRangeStartDate() {
		try {
			// Same conversion and raw-text fallback as the end date, applied to the start value.
			return AppUtils.convertUtcDate(storedPattern(this.dateRangeStartTime, "MM/dd/yyyy hh:mm:ss a"), "MMM dd, yyyy hh:mm:ss a",
					this.dateRangeStartTime);
		} catch (Exception e) {
			AppLogger.logError(e.getMessage());
			return this.dateRangeStartTime;
		}
	}

	/** The stored value's form: the server's ISO date-time, or the given form its Calendar setter writes. */
	private static String storedPattern(String value, String setterPattern) {
		// A "T" in the text marks the server's yyyy-MM-dd'T'HH:mm:ss form; null, or any text
		// without a "T", is read with the setter's pattern.
		return value != null && value.contains("T") ? "yyyy-MM-dd'T'HH:mm:ss" : setterPattern;
	}

	public Calendar getDateRangeStartDateCalendar() {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.getDefault());
			Calendar cal = Calendar.getInstance(Locale.getDefault());
			// Device-local parse of the start display text, giving null when it cannot be read in
			// that pattern.
			cal.setTime(sdf.parse(this.getDateRangeStartDate()));

			return cal;
		} catch (Exception e) {
			AppLogger.logError(e.getMessage());
		}

		return null;
	}

	public String getDestinationAddress() {
		return this.destinationAddress;
	}

	public String getDestinationMode() {
		return this.destinationMode;
	}

	public String getDisabledEndDate() {
		try {
			// Picks the earlier of the date-range end and the time-span end. If either Calendar
			// getter returned null, getTime throws, the error is logged and the method returns
			// null.
			Calendar dateRangeCal = this.getDateRangeEndDateCalendar();
			Calendar timeSpanCal = this.getTimeSpanEndTimeCalendar();

			// A strictly earlier date-range end wins, and a tie returns the time-span end.
			// Example: a range ending at 5 PM and a span ending at 3 PM on the same day gives the
			// span text, because 5 PM is not below 3 PM.
			if (dateRangeCal.getTime().getTime() < timeSpanCal.getTime().getTime())
				return this.getDateRangeEndDate();
			else
				return this.getTimeSpanEndDate();
		} catch (Exception e) {
			AppLogger.logError(e.getMessage());
		}

		return null;
	}

	public String getEphemeralId() {
		return this.ephemeralId;
	}

	public String getExpirationDate() {
		try {
			// expirationDate holds epoch milliseconds as text and is shown as month and year in
			// UTC; for example 2678400000 is 31 days after the epoch and formats as 02/1970.
			SimpleDateFormat formatter = new SimpleDateFormat("MM/yyyy", Locale.US);
			formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

			return formatter.format(Long.valueOf(this.expirationDate).longValue());
		} catch (IllegalArgumentException e) {
			AppLogger.logError(e.getMessage());
		}

		return this.expirationDate;
	}

	public String getMaskedCardNumber() {
		// Keeps only the last four characters, so "XXXXXXXXXXXX1234" becomes "**** 1234". A null
		// value, or one shorter than four characters, throws, and nothing here catches it.
		return "**** " + this.maskedCardNumber.substring(this.maskedCardNumber.length() - 4);
	}

	public String getMaxTxnAmount() {
		return this.maxTransactionAmount;
	}

	public ArrayList<String> getMerchantStates() {
		// When no list is stored, the empty list returned is not kept, so items added to it are
		// lost; addMerchantState or the setter must be used to store states.
		return this.merchantStates == null ? new ArrayList<String>() : this.merchantStates;
	}

	public ArrayList<CardControlMerchantType> getMerchantTypes() {
		// Same null handling as getMerchantStates: a fresh list that is not stored.
		return this.merchantTypes == null ? new ArrayList<CardControlMerchantType>() : this.merchantTypes;
	}

	public String getMonthlySpendLimit() {
		return this.monthlySpendLimit;
	}

	public ArrayList<CardControlRegion> getRegions() {
		// Same null handling: a fresh list that is not stored.
		return this.regions == null ? new ArrayList<CardControlRegion>() : this.regions;
	}

	public String getRegistrationId() {
		return this.registrationId;
	}

	public CardControlCardRegistrationStatus getRegistrationStatus() {
		return CardControlCardRegistrationStatus
				.getEnum(this.registrationStatus);
	}

	public CardControlTimePeriod getSelectedTimePeriod() {
		return CardControlTimePeriod.getEnum(this.selectedTimeSpan);
	}

	public String getTimeOfDayEndTime() {
		try {
			// A time set through the Calendar setter is stored as "hh:mm a" with no date, yet it
			// is returned in the full display pattern, so the date part of the result does not
			// come from the stored value.
			return AppUtils.convertUtcDate(storedPattern(this.timeOfDayEndTime, "hh:mm a"), "MMM dd, yyyy hh:mm:ss a",
					this.timeOfDayEndTime);
		} catch (Exception e) {
			AppLogger.logError(e.getMessage());
		}

		// Here a failure falls through to this line instead of returning inside the catch, but the
		// result is the same raw stored text.
		return this.timeOfDayEndTime;
	}

	public Calendar getTimeOfDayEndTimeCalendar() {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.getDefault());
			Calendar cal = Calendar.getInstance(Locale.getDefault());
			// Parsed in device-local time, giving null when the text cannot be read in the display
			// pattern.
			cal.setTime(sdf.parse(this.getTimeOfDayEndTime()));

			return cal;
		} catch (Exception e) {
			AppLogger.logError(e.getMessage());
		}

		return null;
	}

	public String getTimeOfDayStartTime() {
		try {
			// Same pattern choice and fallback as the end time, applied to the start value.
			return AppUtils.convertUtcDate(storedPattern(this.timeOfDayStartTime, "hh:mm a"), "MMM dd, yyyy hh:mm:ss a",
					this.timeOfDayStartTime);
		} catch (Exception e) {
			AppLogger.logError(e.getMessage());
		}

		return this.timeOfDayStartTime;
	}

	public Calendar getTimeOfDayStartTimeCalendar() {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.getDefault());
			Calendar cal = Calendar.getInstance(Locale.getDefault());
			cal.setTime(sdf.parse(this.getTimeOfDayStartTime()));

			return cal;
		} catch (Exception e) {
			AppLogger.logError(e.getMessage());
		}

		return null;
	}

	public String getTimeSpanEndDate() {
		try {
			// The time-span end is always read with the slash pattern; unlike the other date
			// getters, it has no check for the ISO form.
			return AppUtils.convertUtcDate("MM/dd/yyyy hh:mm:ss a", "MMM dd, yyyy hh:mm:ss a",
					this.timeSpanEndTime);
		} catch (Exception e) {
			AppLogger.logError(e.getMessage());
		}

		return this.timeSpanEndTime;
	}

	public Calendar getTimeSpanEndTimeCalendar() {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.getDefault());
			Calendar cal = Calendar.getInstance(Locale.getDefault());
			// A null here makes getDisabledEndDate return null as well.
			cal.setTime(sdf.parse(this.getTimeSpanEndDate()));

			return cal;
		} catch (Exception e) {
			AppLogger.logError(e.getMessage());
		}

		return null;
	}

	public ArrayList<CardControlTxnType> getTransactionTypes() {
		return this.transactionTypes == null ? new ArrayList<CardControlTxnType>() : this.transactionTypes;
	}

	public String getWeeklySpendLimit() {
		return this.weeklySpendLimit;
	}

	public boolean hasBeenAdded() {
		// Compares against the enum constant, so any status string that the lookup does not map to
		// Added counts as not added.
		return CardControlCardRegistrationStatus.getEnum(this.registrationStatus) == CardControlCardRegistrationStatus.Added;
	}

	public boolean isActive() {
		// The Active state alone is not enough: a card whose registration is still Pending is
		// reported as inactive.
		return CardControlCardState.getEnum(this.cardState) == CardControlCardState.Active && !this.isPending();
	}

	public boolean isCVVRequired() {
		return this.isCvvRequired;
	}

	public boolean isCardEnabled() {
		return this.isCardEnabled;
	}

	public boolean isClosed() {
		return CardControlCardState.getEnum(this.cardState) == CardControlCardState.Closed;
	}

	public boolean isDateRangeControlEnabled() {
		return isDateRangeControlEnabled;
	}

	public boolean isDebitCard() {
		return this.isDebitCard;
	}

	public boolean isFeatureLocationControlsEnabled() {
		// True when the configuration allows at least one of five location controls; the card's
		// own location flags are not consulted.
		MobileConfigCardControlCardLocations config = this.getConfig().getLocations();

		return config.isCurrentLocationEnabled() || config.isRegionsEnabled()
				|| config.isUsOnlyEnabled()
				|| config.isInternationalTransactionControlEnabled()
				|| config.isMerchantStateListControlEnabled();
	}

	public boolean isFeatureMerchantTypesEnabled() {
		// Reads only the configuration, so the result follows isDebitCard and not this card's
		// merchant type list.
		return this.getConfig().isMerchantTypesEnabled();
	}

	public boolean isFeatureSpendingLimitsEnabled() {
		return this.getConfig().isSpendingLimitsEnabled();
	}

	public boolean isFeatureTransactionTypesEnabled() {
		return this.getConfig().isTransactionTypesEnabled();
	}

	public boolean isInternetTxnAllowed() {
		return this.allowInternetTransactions;
	}

	public boolean isMyLocationEnabled() {
		return this.isMyLocationEnabled;
	}

	public boolean isPending() {
		return CardControlCardRegistrationStatus.getEnum(this.registrationStatus) == CardControlCardRegistrationStatus.Pending;
	}

	public boolean isRegionsEnabled() {
		return this.isRegionsEnabled;
	}

	public boolean isRestricted() {
		return CardControlCardState.getEnum(this.cardState) == CardControlCardState.Restricted;
	}

	public boolean isTimeControlsEnabled() {
		MobileConfigCardControlCard config = this.getConfig();

		// True when the configuration allows any one of the three time-based controls.
		return config.isTimeOfDayRangeControlEnabled()
				|| config.isCardOffFixedTimeEnabled()
				|| config.isCardOffUserDefinedTimeEnabled();
	}

	public boolean isTimeOfDayControlEnabled() {
		return this.timeOfDayControlEnabled;
	}

	public boolean isTimePeriodControlEnabled() {
		return isTimePeriodControlEnabled;
	}

	public boolean isUsOnlyEnabled() {
		return this.isUsOnlyEnabled;
	}

	public void removeMerchantState(String state) {
		// ArrayList.remove drops only the first match, so a state added twice stays listed once; a
		// null list is left null.
		if (this.merchantStates != null && this.merchantStates.contains(state))
			this.merchantStates.remove(state);
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setAlertDeviceId(String deviceId) {
		this.alertDeviceId = deviceId;
	}

	public void setCVVRequired(boolean isRequired) {
		this.isCvvRequired = isRequired;
	}

	public void setCanChangePIN(boolean canChangePIN) {
		this.canChangePin = canChangePIN;
	}

	public void setCardAlias(String cardAlias) {
		this.cardAlias = cardAlias;
	}

	public void setCardControlCard(CardControlCard card) {
		// Copies every field from the given card, but the four lists are shared by reference
		// rather than copied, so later changes to a list show on both cards; clone gives separate
		// typed lists.
		this.cardControlId = card.cardControlId;
		this.cardReferenceId = card.cardReferenceId;
		this.registrationId = card.registrationId;
		this.ephemeralId = card.ephemeralId;
		this.cardNumber = card.cardNumber;
		this.maskedCardNumber = card.maskedCardNumber;
		this.expirationDate = card.expirationDate;
		this.cardState = card.cardState;
		this.registrationStatus = card.registrationStatus;
		this.cardAlias = card.cardAlias;
		this.cardNickname = card.cardNickname;
		this.accountName = card.accountName;
		this.cardMemberNumber = card.cardMemberNumber;
		this.isDebitCard = card.isDebitCard;
		this.destinationMode = card.destinationMode;
		this.destinationAddress = card.destinationAddress;
		this.alertDeviceId = card.alertDeviceId;
		this.isCardEnabled = card.isCardEnabled;
		this.isMyLocationEnabled = card.isMyLocationEnabled;
		this.isUsOnlyEnabled = card.isUsOnlyEnabled;
		this.isRegionsEnabled = card.isRegionsEnabled;
		this.maxTransactionAmount = card.maxTransactionAmount;
		this.weeklySpendLimit = card.weeklySpendLimit;
		this.monthlySpendLimit = card.monthlySpendLimit;
		this.allowInternetTransactions = card.allowInternetTransactions;
		this.timeOfDayControlEnabled = card.timeOfDayControlEnabled;
		this.timeOfDayStartTime = card.timeOfDayStartTime;
		this.timeOfDayEndTime = card.timeOfDayEndTime;
		this.isDateRangeControlEnabled = card.isDateRangeControlEnabled;
		this.dateRangeStartTime = card.dateRangeStartTime;
		this.dateRangeEndTime = card.dateRangeEndTime;
		this.isTimePeriodControlEnabled = card.isTimePeriodControlEnabled;
		this.selectedTimeSpan = card.selectedTimeSpan;
		this.timeSpanEndTime = card.timeSpanEndTime;
		this.canChangePin = card.canChangePin;
		this.isCvvRequired = card.isCvvRequired;
		this.regions = card.regions;
		this.transactionTypes = card.transactionTypes;
		this.merchantTypes = card.merchantTypes;
		this.merchantStates = card.merchantStates;
	}

	public void setCardControlId(String id) {
		this.cardControlId = id;
	}

	public void setCardEnabled(boolean isEnabled) {
		this.isCardEnabled = isEnabled;
	}

	public void setCardMemberNumber(String cardMemberNumber) {
		this.cardMemberNumber = cardMemberNumber;
	}

	public void setCardNickname(String cardNickname) {
		this.cardNickname = cardNickname;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setCardReferenceId(String referenceId) {
		this.cardReferenceId = referenceId;
	}

	public void setCardState(String state) {
		this.cardState = state;
	}

	public void setDateRangeControlEnabled(boolean isEnabled) {
		this.isDateRangeControlEnabled = isEnabled;
	}

	public void setDateRangeEndDate(String date) {
		this.dateRangeEndTime = date;
	}

	public void setDateRangeEndDate(Calendar date) {
		// Writes the slash form in UTC that getDateRangeEndDate reads when the text has no "T".
		// This pattern and the one passed to storedPattern must change together.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.getDefault());
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

		this.dateRangeEndTime = sdf.format(date.getTime());
	}

	public void setDateRangeStartDate(String date) {
		this.dateRangeStartTime = date;
	}

	public void setDateRangeStartDate(Calendar date) {
		// Same UTC slash form as the end-date setter, read back by getDateRangeStartDate.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.getDefault());
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

		this.dateRangeStartTime = sdf.format(date.getTime());
	}

	public void setDebitCard(boolean isDebitCard) {
		this.isDebitCard = isDebitCard;
	}

	public void setDestinationAddress(String destinationAddress) {
		this.destinationAddress = destinationAddress;
	}

	public void setDestinationMode(String destinationMode) {
		this.destinationMode = destinationMode;
	}

	public void setEphemeralId(String ephemeralId) {
		this.ephemeralId = ephemeralId;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public void setInternetTxnAllowed(boolean isAllowed) {
		this.allowInternetTransactions = isAllowed;
	}

	public void setMaskedCardNumber(String maskedCardNumber) {
		this.maskedCardNumber = maskedCardNumber;
	}

	public void setMaxTxnAmount(String amount) {
		this.maxTransactionAmount = amount;
	}

	public void setMerchantStates(ArrayList<String> states) {
		this.merchantStates = states;
	}

	public void setMerchantTypes(ArrayList<CardControlMerchantType> types) {
		this.merchantTypes = types;
	}

	public void setMonthlySpendLimit(String monthlySpendLimit) {
		this.monthlySpendLimit = monthlySpendLimit;
	}

	public void setMyLocationEnabled(boolean isEnabled) {
		this.isMyLocationEnabled = isEnabled;
	}

	public void setRegions(ArrayList<CardControlRegion> regions) {
		this.regions = regions;
	}

	public void setRegionsEnabled(boolean isEnabled) {
		this.isRegionsEnabled = isEnabled;
	}

	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}

	public void setRegistrationStatus(String status) {
		this.registrationStatus = status;
	}

	public void setSelectedTimePeriod(String timePeriod) {
		this.selectedTimeSpan = timePeriod;
	}

	public void setTimeOfDayControlEnabled(boolean isEnabled) {
		this.timeOfDayControlEnabled = isEnabled;
	}

	public void setTimeOfDayEndTime(Calendar date) {
		// Keeps only the hour, minute and AM/PM marker, in UTC, so the Calendar's date is dropped;
		// the getter reads this back with the "hh:mm a" pattern.
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

		this.timeOfDayEndTime = sdf.format(date.getTime());
	}

	public void setTimeOfDayStartTime(Calendar date) {
		// Same time-only UTC form as the end-time setter.
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

		this.timeOfDayStartTime = sdf.format(date.getTime());
	}

	public void setTimePeriodControlEnabled(boolean isEnabled) {
		this.isTimePeriodControlEnabled = isEnabled;
	}

	public void setTimeSpanEndDate(String day) {
		// Stored as given; getTimeSpanEndDate expects the "MM/dd/yyyy hh:mm:ss a" form.
		this.timeSpanEndTime = day;
	}

	public void setTransactionTypes(ArrayList<CardControlTxnType> types) {
		this.transactionTypes = types;
	}

	public void setUsOnlyEnabled(boolean isEnabled) {
		this.isUsOnlyEnabled = isEnabled;
	}

	public void setWeeklySpendLimit(String weeklySpendLimit) {
		this.weeklySpendLimit = weeklySpendLimit;
	}

	// [endregion::Public Getters and Setters]

	// [region::Public Overrides]

	@Override
	public final int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The order here must match the Parcel constructor read for read. Inserting, removing or
		// moving a field on only one side shifts every value after it.
		dest.writeString(this.cardControlId);
		dest.writeString(this.cardReferenceId);
		dest.writeString(this.registrationId);
		dest.writeString(this.ephemeralId);
		dest.writeString(this.cardNumber);
		dest.writeString(this.maskedCardNumber);
		dest.writeString(this.expirationDate);
		dest.writeString(this.cardState);
		dest.writeString(this.registrationStatus);
		dest.writeString(this.cardAlias);
		dest.writeString(this.cardNickname);
		dest.writeString(this.accountName);
		dest.writeString(this.cardMemberNumber);
		// Booleans are written as 0 for true and -1 for false, and the reader treats only 0 as
		// true.
		dest.writeInt(this.isDebitCard ? 0 : -1);
		dest.writeString(this.destinationMode);
		dest.writeString(this.destinationAddress);
		dest.writeString(this.alertDeviceId);
		dest.writeInt(this.isCardEnabled ? 0 : -1);
		dest.writeInt(this.isMyLocationEnabled ? 0 : -1);
		dest.writeInt(this.isUsOnlyEnabled ? 0 : -1);
		dest.writeInt(this.isRegionsEnabled ? 0 : -1);
		dest.writeString(this.maxTransactionAmount);
		dest.writeString(this.weeklySpendLimit);
		dest.writeString(this.monthlySpendLimit);
		dest.writeInt(this.allowInternetTransactions ? 0 : -1);
		dest.writeInt(this.timeOfDayControlEnabled ? 0 : -1);
		dest.writeString(this.timeOfDayStartTime);
		dest.writeString(this.timeOfDayEndTime);
		dest.writeInt(this.isDateRangeControlEnabled ? 0 : -1);
		dest.writeString(this.dateRangeStartTime);
		dest.writeString(this.dateRangeEndTime);
		dest.writeInt(this.isTimePeriodControlEnabled ? 0 : -1);
		dest.writeString(this.selectedTimeSpan);
		dest.writeString(this.timeSpanEndTime);
		dest.writeInt(this.canChangePin ? 0 : -1);
		dest.writeInt(this.isCvvRequired ? 0 : -1);
		// Each element is written through its own Parcelable code. The reader rebuilds the lists
		// with each type's CREATOR in this same order, and merchantStates goes last as plain
		// strings.
		dest.writeTypedList(this.regions);
		dest.writeTypedList(this.transactionTypes);
		dest.writeTypedList(this.merchantTypes);
		dest.writeStringList(this.merchantStates);
	}

	@Override
	public final CardControlCard clone() {
		try {
			// super.clone copies every field shallowly, list references included; the typed lists
			// below are then replaced with element-by-element clones, and null lists stay null.
			CardControlCard clone = (CardControlCard) super.clone();

			if (this.transactionTypes != null) {
				clone.transactionTypes = new ArrayList<CardControlTxnType>();

				for (CardControlTxnType type : this.transactionTypes)
					clone.transactionTypes.add(type.clone());
			}

			if (this.merchantTypes != null) {
				clone.merchantTypes = new ArrayList<CardControlMerchantType>();

				for (CardControlMerchantType type : this.merchantTypes)
					clone.merchantTypes.add(type.clone());
			}

			// merchantStates is left as super.clone set it, the same list object as in the
			// original.
			if (this.regions != null) {
				clone.regions = new ArrayList<CardControlRegion>();

				for (CardControlRegion region : this.regions)
					clone.regions.add(region.clone());
			}

			return clone;
		} catch (CloneNotSupportedException e) {
			// Not expected, because the class implements Cloneable; if it did happen, a blank card
			// with default flags is returned instead of an error.
			return new CardControlCard();
		}
	}

	// [endregion::Public Overrides]

	// [region::Default Constructor]

	public CardControlCard() {
	}

	// [endregion::Default Constructor]

	// [region::Constructor]

	CardControlCard(Parcel source) {
		// Reads fields in exactly the order writeToParcel writes them.
		this.cardControlId = source.readString();
		this.cardReferenceId = source.readString();
		this.registrationId = source.readString();
		this.ephemeralId = source.readString();
		this.cardNumber = source.readString();
		this.maskedCardNumber = source.readString();
		this.expirationDate = source.readString();
		this.cardState = source.readString();
		this.registrationStatus = source.readString();
		this.cardAlias = source.readString();
		this.cardNickname = source.readString();
		this.accountName = source.readString();
		this.cardMemberNumber = source.readString();
		// Any value other than 0 reads as false, matching the 0 and -1 encoding.
		this.isDebitCard = source.readInt() == 0 ? true : false;
		this.destinationMode = source.readString();
		this.destinationAddress = source.readString();
		this.alertDeviceId = source.readString();
		this.isCardEnabled = source.readInt() == 0 ? true : false;
		this.isMyLocationEnabled = source.readInt() == 0 ? true : false;
		this.isUsOnlyEnabled = source.readInt() == 0 ? true : false;
		this.isRegionsEnabled = source.readInt() == 0 ? true : false;
		this.maxTransactionAmount = source.readString();
		this.weeklySpendLimit = source.readString();
		this.monthlySpendLimit = source.readString();
		this.allowInternetTransactions = source.readInt() == 0 ? true : false;
		this.timeOfDayControlEnabled = source.readInt() == 0 ? true : false;
		this.timeOfDayStartTime = source.readString();
		this.timeOfDayEndTime = source.readString();
		this.isDateRangeControlEnabled = source.readInt() == 0 ? true : false;
		this.dateRangeStartTime = source.readString();
		this.dateRangeEndTime = source.readString();
		this.isTimePeriodControlEnabled = source.readInt() == 0 ? true : false;
		this.selectedTimeSpan = source.readString();
		this.timeSpanEndTime = source.readString();
		this.canChangePin = source.readInt() == 0 ? true : false;
		this.isCvvRequired = source.readInt() == 0 ? true : false;

		// The lists are always created before reading, so a card rebuilt from a parcel never has
		// null lists, unlike one from the default constructor.
		this.regions = new ArrayList<CardControlRegion>();
		source.readTypedList(regions, CardControlRegion.CREATOR);

		this.transactionTypes = new ArrayList<CardControlTxnType>();
		source.readTypedList(transactionTypes, CardControlTxnType.CREATOR);

		this.merchantTypes = new ArrayList<CardControlMerchantType>();
		source.readTypedList(merchantTypes, CardControlMerchantType.CREATOR);

		this.merchantStates = new ArrayList<String>();
		source.readStringList(merchantStates);
	}

	// [endregion::Constructor]

	// [region::Public Parcelable Creator]

	public final static Parcelable.Creator<CardControlCard> CREATOR = new CardControlCardCreator();

	/**
	 * A single shared instance, so code that sorts cards can use this one comparator instead of
	 * building its own.
	 */
	public final static Comparator<CardControlCard> CardComparator = new CardControlCardComparator();

	// [endregion::Public Parcelable Creator]
}
