/*
 * Shows the card-offers list: fetching offers, toggling enrollment, sorting and opening offer
 * details. onActivityCreated either reuses the offers kept in this instance or calls loadOffers,
 * whose LoadOffersCallback stores the reply's token, click URL and opt-in state before building
 * the header, sort menu and list. setOptIn sends an enrollment change through OptInCallback; a new
 * opt-in then fetches offers again, and an opt-out shows an empty list. optedIn and sortType are
 * shared state read by showOffers and by the options menu, which each callback's onFinish
 * rebuilds.
 */
package com.dalvano.MobileBanking;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.dalvano.MobileBanking.Animators.SlideInBottomAnimator;
import com.dalvano.MobileBanking.Animators.SlideOutBottomAnimator;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.Graphics.SwitchColorHelper;
import com.dalvano.MobileBanking.JsonObjects.CardOffersGetAllOffersReply;
import com.dalvano.MobileBanking.JsonObjects.CardOffersOffer;
import com.dalvano.MobileBanking.JsonObjects.CardOffersOptInOutRequest;
import com.dalvano.MobileBanking.JsonObjects.CardOffersReply;
import com.dalvano.MobileBanking.JsonObjects.CardOffersRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Cardlytics;
import com.dalvano.MobileBanking.Services.LocationProvider;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.Utilities.Permissions;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.dalvano.MobileBanking.prompts.AmazonDeviceCheck;
import com.dalvano.MobileBanking.prompts.RateAndReviewPrompt;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;

/**
 * Serves as the click listener for the near-me button and the sort overlay, and as the item
 * listener for the offers list.
 */
public class FragmentCardlytics extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Records which enrollment change is in flight so OptInCallback.onStart can choose its notice
	 * text.
	 */
	private enum OptInOptOutRequestType {
		OptIn, OptOut
	}

	/**
	 * Kept from the latest offers reply so the program-summary menu item can pass it on.
	 */
	private CardOffersGetAllOffersReply allOffersReply;

	/**
	 * Set from the latest reply and passed with each offer to the details screen.
	 */
	private String clickUrl;

	SwitchCompat optInToggle;

	/**
	 * Stays false until a reply carries an enrollment record. While false, the sort and summary
	 * menu items are hidden and showOffers shows the opted-out message.
	 */
	boolean optedIn;

	/**
	 * Held across view re-creation so onActivityCreated can redisplay offers without fetching them
	 * again.
	 */
	ArrayList<CardOffersOffer> offers;

	/**
	 * Set by setOptIn before the request is sent and reset to null by OptInCallback.onFinish.
	 */
	private OptInOptOutRequestType optInRequestType;

	private OffersAdapter offersAdapter;

	/**
	 * When true, onActivityCreated fetches again even if offers are held. loadOffers resets it to
	 * false.
	 */
	protected boolean needsReload;

	/**
	 * Comes from the latest reply, as clickUrl does, and goes to the details screen.
	 */
	private String securityToken;
	
	private boolean sortOptionsVisible;

	/**
	 * Index into the labels built in setupSortOptions: 0 newest, 1 expiring, 2 vendor name, 3
	 * ready to use. It defaults to 0, so offers first appear newest first.
	 */
	int sortType;

	public static FragmentCardlytics newInstance() {
		FragmentCardlytics fragment = new FragmentCardlytics();
		// The feature object supplies the tag that onItemClick passes to the rate-and-review
		// prompt.
		fragment.feature = new Cardlytics();
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);

		// The header runs before offers exist, so the toggle first shows the current optedIn.
		// LoadOffersCallback runs setupHeader again once the reply has set it.
		setupHeader();

		// Held offers are filtered again here because an offer may have expired since it was
		// fetched.
		if (offers != null && !needsReload) {
			setupSortOptions();
			removeExpiredOffers(offers);
			showOffers(offers);
		} else
			loadOffers();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.CardOffers_OffersNearMe:
			openNearMe();
			break;
		case R.id.CardOffers_SortOptionsContainer:
			hideSortOptions();
			break;
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.inflateOptionsMenu(menu, inflater, R.menu.menu_cardoffers);

		// These items depend on optedIn, so each callback's onFinish invalidates the menu to
		// rebuild it after the state changes.
		menu.findItem(R.id.CardOffers_Menu_SortBy).setVisible(optedIn);
		menu.findItem(R.id.CardOffers_Menu_ProgramSummary).setVisible(optedIn);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateLayout(inflater, container, R.layout.fragment_cardoffers);
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View item, int position, long id) {
		RateAndReviewPrompt.show2(activity, feature.getFeatureTag());

		// The item comes from the adapter, so the position matches the sorted order that
		// showOffers applied.
		CardOffersOffer offer = (CardOffersOffer)adapter.getItemAtPosition(position);
		Bundle args = new Bundle();
		args.putSerializable("CardOffer", offer);
		args.putString("ClickURL", clickUrl);
		args.putString("SecurityToken", securityToken);
		navigateTo(CardOfferDetailsFragment.newInstance(args), true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.CardOffers_Menu_LearnMore:
			navigateTo(CardlyticsLearnMoreFragment.newInstance(), true);
			break;
		case R.id.CardOffers_Menu_ProgramSummary:
			Bundle args = new Bundle();
			args.putSerializable("CardlyticsAllOffers", allOffersReply);
			navigateTo(CardOffersSummaryFragment.newInstance(args), true);
			break;
		case R.id.CardOffers_Menu_SortBy:
			// The flag inverts the current state, so the same menu item alternately slides the
			// overlay in and out.
			toggleSortOptions(!sortOptionsVisible);
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only request code 1 is handled; grant results are passed to a runnable posted on this
		// thread's Handler after 100 ms.
		if (requestCode == 1) {
			Handler handler = new Handler();
			handler.postDelayed(new PermissionResultRunnable(this, grantResults), 100);
		}
	}

	final void hideSortOptions() {

		// The flag is cleared at once, before the slide-out ends, so a quick second menu tap
		// starts the show animation.
		sortOptionsVisible = false;
		View sortOptions = rootView.findViewById(R.id.CardOffers_SortOptionsContainer);
		SlideOutBottomAnimator slideAnim = new SlideOutBottomAnimator();
		slideAnim.setEndListener(new SortOptionsAnimationEndHider(this, sortOptions));
		sortOptions.startAnimation(slideAnim.createAnimation(activity));
	}

	final void openNearMe() {

		// Without location permission the first tap only asks for it; the result arrives in
		// onRequestPermissionsResult.
		if (Permissions.isGranted(activity, Permissions.PermissionType.Location)) {
			// Besides the check in setupHeader, this compares the build manufacturer
			// case-insensitively and shows a not-supported toast on a match.
			if (!Build.MANUFACTURER.equalsIgnoreCase("amazon"))
				navigateTo(CardOffersNearMeFragment.newInstance(new Bundle()), true);
			else
				Toast.makeText(activity, StringResource.CommonError_DeviceNotSupported.getResourceValue(), Toast.LENGTH_LONG).show();
		} else
			Permissions.requestPermission(this, Permissions.PermissionType.Location);
	}

	final void showOptOutDialog() {

		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setTitle(StringResource.Cardlytics_OptOut.getResourceValue());
		dialog.setMessage(StringResource.Cardlytics_OptOutMessage.getResourceValue());
		// Positive and negative buttons get separate listener objects, each holding this fragment.
		dialog.setPositiveButton(StringResource.Misc_Yes.getResourceValue(), new CardlyticsDialogListener(this));
		dialog.setNegativeButton(StringResource.Misc_Cancel.getResourceValue(), new CardlyticsDialogClickListener(this));
		dialog.show();
	}

	private void setupOptInToggle() {
		optInToggle = (SwitchCompat)rootView.findViewById(R.id.CardOffers_Toggle);
		// Because the listener is attached before setChecked, the programmatic change notifies it
		// whenever the checked state differs.
		optInToggle.setOnCheckedChangeListener(new CardOffersToggleListener(this));
		optInToggle.setChecked(optedIn);
		SwitchColorHelper.applyBrandedSwitchColors(activity, optInToggle);
	}

	private void setupSortOptions() {

		// Resets the flag with the list because the overlay is rebuilt on each reload.
		sortOptionsVisible = false;
		View sortOptions = rootView.findViewById(R.id.CardOffers_SortOptionsContainer);
		sortOptions.setBackgroundColor(BrandingColors.getAppBackgroundColor(activity));
		sortOptions.setOnClickListener(this);

		// Array order defines the sortType index that showOffers switches on, so the labels and
		// the switch cases must stay in the same order.
		final String[] strings = { StringResource.Cardlytics_SortTypeNewest.getResourceValue(), StringResource.Cardlytics_SortTypeExpiring.getResourceValue(), StringResource.Cardlytics_SortTypeVendorName.getResourceValue(), StringResource.Cardlytics_SortTypeReadyToUse.getResourceValue(), };

		ArrayList<String> sortTypes = new ArrayList<String>();
		sortTypes.addAll(Arrays.asList(strings));

		ListView sortOptionsList = (ListView)rootView.findViewById(R.id.CardOffers_SortOptions);
		final SortOptionsAdapter adapter = new SortOptionsAdapter(activity, sortTypes);
		sortOptionsList.setAdapter(adapter);
		sortOptionsList.setOnItemClickListener(new CardlyticsItemClickListener(this));
	}

	private void setupHeader() {

		int color = BrandingColors.getThemeListColor(activity);
		rootView.findViewById(R.id.CardOffers_Toolbar).setBackgroundColor(color);

		setupOptInToggle();

		View offersNearButton = rootView.findViewById(R.id.CardOffers_OffersNearMe);
		offersNearButton.setBackgroundColor(color);
		// The near-me button appears only when the feature config enables it and the device check
		// does not report an Amazon device; location updates start only in that case.
		if (Cardlytics.getConfig().isNearMeEnabled() && !AmazonDeviceCheck.isAmazonDevice()) {

			LocationProvider.requestUpdates(activity);

			TextView title = (TextView)offersNearButton.findViewById(R.id.LISSB_Title);
			title.setText(StringResource.Cardlytics_FindNearbyOffers.getResourceValue());
			ImageView icon = (ImageView)offersNearButton.findViewById(R.id.LISSB_Icon);
			icon.setImageBitmap(FontIcons.createIconBitmap(activity, R.string.map_marker_alt, BrandingColors.getThemeAccentColor(activity)));

			View subTitle = offersNearButton.findViewById(R.id.LISSB_SubTitle);
			subTitle.setVisibility(View.GONE);

			offersNearButton.setOnClickListener(this);
			offersNearButton.setVisibility(View.VISIBLE);
		}
		else {
			offersNearButton.setVisibility(View.GONE);
		}
	}

	private void showSortOptions() {
		sortOptionsVisible = true;
		View sortOptions = rootView.findViewById(R.id.CardOffers_SortOptionsContainer);
		SlideInBottomAnimator slideAnim = new SlideInBottomAnimator();
		// The overlay container is handed to the end listener, which acts on it after the slide-in
		// completes.
		slideAnim.setEndListener(new ViewRevealListener(this, sortOptions));
		sortOptions.startAnimation(slideAnim.createAnimation(activity));
	}

	private void loadOffers() {

		needsReload = false;
		// Clearing notifies the list, so old rows disappear while the new request runs; showOffers
		// later creates a fresh adapter.
		if (offersAdapter != null) {
			offersAdapter.clear();
			offersAdapter = null;
		}

		Request request = new Request(AppConfig.webServiceUrl);
		request.RequestType = 22;
		request.CardOffersRequest = new CardOffersRequest();
		request.CardOffersRequest.Location = "3";
		request.CardOffersRequest.ActionToTake = "1"; //get offers
		// Results arrive in LoadOffersCallback, which replaces offers, token, click URL and
		// possibly optedIn.
		MobileBankingConnector.getInstance(activity).getService().sendRequest(request, new LoadOffersCallback());
	}

	void setOptIn(boolean optIn) {

		// Must be set before sendRequest so OptInCallback.onStart reads the matching type.
		if (optIn)
			optInRequestType = OptInOptOutRequestType.OptIn;
		else
			optInRequestType = OptInOptOutRequestType.OptOut;

		Request request = new Request(AppConfig.webServiceUrl);
		request.RequestType = 22;
		request.CardOffersRequest = new CardOffersRequest();
		request.CardOffersRequest.Location = "3";
		request.CardOffersRequest.ActionToTake = "7"; //opt in or out
		request.CardOffersRequest.CardOffersOptInOutRequest = new CardOffersOptInOutRequest();
		// The requested state travels in the body; optedIn changes only when the reply reports it.
		request.CardOffersRequest.CardOffersOptInOutRequest.setEnableOffers(optIn);
		MobileBankingConnector.getInstance(activity).getService().sendRequest(request, new OptInCallback());
	}

	/**
	 * Filters the given list in place through its iterator, so the caller's list loses the removed
	 * offers.
	 */
	private void removeExpiredOffers(ArrayList<CardOffersOffer> offers) {
		Iterator<CardOffersOffer> offerIter = offers.iterator();
		while (offerIter.hasNext()) {
			CardOffersOffer offer = offerIter.next();
			// Removes an offer whose state is "expired" in any letter case, or whose DaysLeft is 0
			// or less; DaysLeft "0" removes it, "1" keeps it. DaysLeft must hold an integer
			// string.
			if (offer.OfferState.equalsIgnoreCase("expired") || Integer.valueOf(offer.DaysLeft) <= 0)
				offerIter.remove();
		}
	}

	private void toggleSortOptions(boolean show) {
		if (show)
			showSortOptions();
		else
			hideSortOptions();
	}

	private void showError(String error) {
		// The back-stack count picks how the error is shown. With 2 or more entries it calls
		// navigateBack(false) and showFeatureFragment(error, true); with 1 it calls
		// navigateBack(true) and showFeatureFragment(error, false).
		boolean addToStack = activity.getSupportFragmentManager().getBackStackEntryCount() >= 2;
		navigateBack(!addToStack);
		showFeatureFragment(error, addToStack);
	}

	/**
	 * Sorts the given list in place, so the order persists in the offers field when the same list
	 * is passed.
	 */
	void showOffers(ArrayList<CardOffersOffer> offers) {

		// Syncs the toggle in case an enrollment reply changed optedIn since the header was built.
		optInToggle.setChecked(optedIn);

		ListView offersList = (ListView)rootView.findViewById(R.id.CardOffers_List);
		TextView noOffersMessage = (TextView)rootView.findViewById(R.id.CardOffers_NoCardOffers);
		noOffersMessage.setText(StringResource.Cardlytics_Error_NoOffers.getResourceValue());

		// The opted-out check comes first, so held offers are hidden while optedIn is false.
		if (!optedIn) {
			noOffersMessage.setText(StringResource.Cardlytics_OptedOut.getResourceValue());
			noOffersMessage.setVisibility(View.VISIBLE);
			offersList.setVisibility(View.INVISIBLE);
		}
		else if (offers.size() == 0) {
			noOffersMessage.setText(StringResource.Cardlytics_Error_NoOffers.getResourceValue());
			noOffersMessage.setVisibility(View.VISIBLE);
			offersList.setVisibility(View.INVISIBLE);
		} else {

			// A sortType outside 0 to 3 matches no case and leaves the list in its current order.
			switch(sortType) {
			case 0: //newest: start date most recent first
				Collections.sort(offers, new StartDateComparator());
				break;
			case 1: //expiring: days left soonest first
				Collections.sort(offers, new DaysLeftComparator());
				break;
			case 2: //vendor name
				Collections.sort(offers, new MerchantNameComparator());
				break;
			case 3: //ready to use
				Collections.sort(offers, new OfferStateComparator());
				break;
			}

			offersAdapter = new OffersAdapter(activity, offers);
			offersList.setAdapter(offersAdapter);
			offersList.setOnItemClickListener(this);
			noOffersMessage.setVisibility(View.INVISIBLE);

			SlideInBottomAnimator slideAnim = new SlideInBottomAnimator();
			// The list and its end listener are paired so the listener can act on the list once
			// the slide-in finishes.
			slideAnim.setEndListener(new ShowListOnEndListener(this, offersList));
			offersList.startAnimation(slideAnim.createAnimation(activity));
		}
	}

	private class LoadOffersCallback extends ServiceCallback<Reply> {

		@Override
		public void onStart() {
			showNotice(StringResource.Misc_Loading.getResourceValue());
		}

		@Override
		public void onSuccess(Reply reply) {

			CardOffersReply[] cardsOffersReplies = reply.CardOffersReply;
			// A missing, empty or null first reply goes to onFailure(null), which substitutes the
			// cannot-get-offers message.
			if (cardsOffersReplies == null || cardsOffersReplies.length == 0 || cardsOffersReplies[0] == null) {
				onFailure(null);
				return;
			}

			securityToken = cardsOffersReplies[0].SecurityToken;
			clickUrl = reply.CardOffersReply[0].ClickURL;
			// Only element 0 of each reply array is read. Without an enrollment record, optedIn
			// keeps its previous value.
			if (cardsOffersReplies[0].CardOffersEnrollmentReply != null &&
					cardsOffersReplies[0].CardOffersEnrollmentReply[0] != null)
				optedIn = cardsOffersReplies[0].CardOffersEnrollmentReply[0].getOptInStatus();

			// A fresh list replaces the old one, so a reply without an offers section yields an
			// empty list and the no-offers message.
			offers = new ArrayList<CardOffersOffer>();

			if (cardsOffersReplies[0].CardOffersGetAllOffersReply != null &&
					cardsOffersReplies[0].CardOffersGetAllOffersReply[0] != null) {

				allOffersReply = cardsOffersReplies[0].CardOffersGetAllOffersReply[0];
				offers.addAll(new ArrayList<CardOffersOffer>(Arrays.asList(allOffersReply.CardOffersOffer)));
			}

			// The header and sort options are rebuilt so the toggle reflects the optedIn value
			// just read.
			setupHeader();
			setupSortOptions();
			removeExpiredOffers(offers);
			showOffers(offers);
		}

		@Override
		public void onFailure(String message) {
			if (message == null)
				message = StringResource.Cardlytics_Error_CannotGetOffers.getResourceValue();
			showError(message);
		}

		@Override
		public void onFinish() {
			// Runs after success or failure, so the loading notice from onStart is always
			// dismissed here.
			dismissProgress();
			activity.supportInvalidateOptionsMenu();
		}
	}

	private class OptInCallback extends ServiceCallback<Reply> {

		@Override
		public void onStart() {
			String message;
			if (optInRequestType == OptInOptOutRequestType.OptIn)
				message = StringResource.Misc_Loading.getResourceValue();
			else
				message = StringResource.Cardlytics_OptingOut.getResourceValue();
			showNotice(message);
		}

		@Override
		public void onSuccess(Reply reply) {

			// Uses the same validation and token update as LoadOffersCallback.
			CardOffersReply[] cardsOffersReplies = reply.CardOffersReply;
			if (cardsOffersReplies == null || cardsOffersReplies.length == 0 || cardsOffersReplies[0] == null) {
				onFailure(null);
				return;
			}

			securityToken = cardsOffersReplies[0].SecurityToken;
			clickUrl = reply.CardOffersReply[0].ClickURL;
			if (cardsOffersReplies[0].CardOffersEnrollmentReply != null &&
					cardsOffersReplies[0].CardOffersEnrollmentReply[0] != null)
				optedIn = cardsOffersReplies[0].CardOffersEnrollmentReply[0].getOptInStatus();

			// reloading keeps the progress shown until the offers arrive
			boolean dismissProgress = true;
			// Without an opt-in/out section, the list is left alone even if optedIn changed. After
			// opting in, loadOffers fetches offers and its own callback dismisses the notice.
			if (reply.CardOffersReply[0].CardOffersOptInOutReply != null) {
				if (optedIn) {
					loadOffers();
					dismissProgress = false;
				} else {
					// Opting out replaces the offers with an empty list, so showOffers shows the
					// opted-out message.
					offers = new ArrayList<CardOffersOffer>();
					showOffers(offers);
				}
			}

			if (dismissProgress)
				dismissProgress();
		}

		@Override
		public void onFailure(String message) {
			
			// Dismissed here because onFinish in this class does not dismiss the notice.
			dismissProgress();
			if (message == null)
				message = StringResource.Cardlytics_Error_CannotGetOffers.getResourceValue();
			showError(message);
		}

		@Override
		public void onFinish() {
			// Clears the pending type so a later onStart cannot read a stale value.
			optInRequestType = null;
			activity.supportInvalidateOptionsMenu();
		}
	}

	/**
	 * Sorts by DaysLeft ascending as integers, so "3" comes before "10", unlike string order. A
	 * non-numeric value throws while sorting.
	 */
	public static class DaysLeftComparator implements Comparator<CardOffersOffer> {
		@Override
		public int compare(CardOffersOffer object1, CardOffersOffer object2) {
			Integer daysLeft1 = Integer.parseInt(object1.DaysLeft);
			Integer daysLeft2 = Integer.parseInt(object2.DaysLeft);
			return daysLeft1.compareTo(daysLeft2);
		}
	}

	public static class StartDateComparator implements Comparator<CardOffersOffer> {

		/**
		 * Parses month/day/year strings with US locale; each comparator instance reuses this one
		 * formatter.
		 */
		DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

		@Override
		public int compare(CardOffersOffer object1, CardOffersOffer object2) {

			// Comparison by case: an offer already started sorts before one not yet started, and
			// within either group the later start date comes first. For two started offers, the
			// one that began 3 days ago precedes one that began 10 days ago because
			// startDate2.compareTo(startDate1) is negative.
			try {
				Date startDate1 = dateFormat.parse(object1.StartDate);
				Date startDate2 = dateFormat.parse(object2.StartDate);

				// offers with a future start date sort after offers that have already started
				Calendar cal = Calendar.getInstance();
				// Both start dates are checked against the current time. When only one offer starts
				// in the future, that offer goes after the other.
				boolean future1 = startDate1.compareTo(cal.getTime()) > 0;
				if (startDate2.compareTo(cal.getTime()) > 0) {
					if (!future1)
						return -1;
				} else if (future1) {
					return 1;
				}
				// Arguments are swapped so the later start date sorts first.
				return (startDate2.compareTo(startDate1));
			} catch (ParseException e) {
				// An offer with an unparseable start date goes after one whose date parses.
				return isParseable(object1.StartDate) ? -1 : (isParseable(object2.StartDate) ? 1 : 0);
			}
		}

		/**
		 * Reports whether the shared formatter accepts the string; used only to order offers after
		 * a parse failure.
		 */
		private boolean isParseable(String date) {
			try {
				dateFormat.parse(date);
				return true;
			} catch (ParseException e) {
				return false;
			}
		}
	}

	/**
	 * Uses case-sensitive String ordering by UTF-16 value, so "Zeta" sorts before "apple".
	 */
	public static class MerchantNameComparator implements  Comparator<CardOffersOffer> {
		@Override
		public int compare(CardOffersOffer object1, CardOffersOffer object2) {
			return (object1.MerchantName.compareTo(object2.MerchantName));
		}
	}

	/**
	 * Puts offers in state "active", in any letter case, before all others and treats every other
	 * pair as equal. Since Collections.sort is stable, offers within each group keep their
	 * previous order.
	 */
	public static class OfferStateComparator implements Comparator<CardOffersOffer> {
		@Override
		public int compare(CardOffersOffer object1, CardOffersOffer object2) {
			if (object1.OfferState.equalsIgnoreCase("active") && !object2.OfferState.equalsIgnoreCase("active"))
				return -1;
			else if (object2.OfferState.equalsIgnoreCase("active") && !object1.OfferState.equalsIgnoreCase("active"))
				return 1;
			else
				return 0;
		}
	}

	/**
	 * Binds each offer to a row with a merchant logo, name, pre-message, status text and state
	 * icon.
	 */
	private class OffersAdapter extends ArrayAdapter<CardOffersOffer> {

		private int backgroundColor;
		private final LayoutInflater inflater;

		public OffersAdapter(Context context, ArrayList<CardOffersOffer> list) {

			super(context, R.layout.list_item_cardlytics_offer, list);
			inflater = LayoutInflater.from(context);
			// The theme list color is read once here and applied to each newly inflated row.
			backgroundColor = BrandingColors.getThemeListColor(context);
		}

		private class OfferViewHolder {
			ImageView merchantLogo;
			TextView merchantName;
			TextView preMessage;
			TextView activeState;
			ImageView offerState;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {

			CardOffersOffer offer = getItem(position);
			final OfferViewHolder holder;
			// Rows are inflated only when no recycled view is offered; a recycled row reuses its
			// tagged holder, so every field below must be reset for each position.
			if (v == null) {
				holder = new OfferViewHolder();
				v = inflater.inflate(R.layout.list_item_cardlytics_offer, parent, false);
				v.setBackgroundColor(backgroundColor);
				holder.merchantLogo = (ImageView)v.findViewById(R.id.CardlyticsOffer_MerchantLogo);
				holder.merchantName = (TextView)v.findViewById(R.id.CardlyticsOffer_MerchantName);
				holder.preMessage = (TextView)v.findViewById(R.id.CardlyticsOffer_PreMessage);
				holder.activeState = (TextView)v.findViewById(R.id.CardlyticsOffer_ActiveState);
				holder.offerState = (ImageView)v.findViewById(R.id.CardlyticsOffer_OfferState);

				v.setTag(holder);
			} else {
				holder = (OfferViewHolder)v.getTag();
			}

			// The logo loads asynchronously into the row's image view, with a placeholder while
			// loading and a fallback image on error.
			RequestCreator request = Picasso.get().load(offer.ImageUrl);
			request.placeholder(R.drawable.logo_cardlytics_offer_placeholder);
			request.error(R.drawable.logo_offer_missing);
			request.into(holder.merchantLogo);

			holder.merchantName.setText(offer.MerchantName);
			holder.preMessage.setText(offer.PreMessage);

			// State matching here is case-sensitive, while the filter and comparators ignore case.
			// Only "new" and "active" set the icon and status text; other states clear them.
			if (offer.OfferState.equals("new")) {
				holder.offerState.setImageBitmap(ImageUtils.getBitmap(activity, R.drawable.ic_action_add));
				// The status string takes two arguments: the days left and the state label.
				String state = StringResource.Cardlytics_DaysLeftStatus.getResourceValue(
						new String[] { offer.DaysLeft, StringResource.Cardlytics_TapToActivate.getResourceValue() }
				);
				holder.activeState.setText(state);
			}
			else if (offer.OfferState.equals("active")) {
				holder.offerState.setImageBitmap(ImageUtils.getBitmap(activity, R.drawable.ic_action_offers));
				String state = StringResource.Cardlytics_DaysLeftStatus.getResourceValue(
						new String[] { offer.DaysLeft, StringResource.Cardlytics_ReadyToUse.getResourceValue() }
				);
				holder.activeState.setText(state);
			}
			else {
				holder.offerState.setImageDrawable(null);
				holder.activeState.setText("");
			}

			return v;
		}
	}

	/**
	 * Shows each sort label in the platform single-line row layout, caching its text view in a
	 * holder on the row.
	 */
	private class SortOptionsAdapter extends ArrayAdapter<String> {
		private final LayoutInflater inflater;

		private class SortOptionHolder {
			TextView text;
		}

		public SortOptionsAdapter(Context context, ArrayList<String> list) {
			super(context, android.R.layout.simple_list_item_1, list);
			inflater = LayoutInflater.from(context);
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {

			final SortOptionHolder holder;

			if (v == null) {
				holder = new SortOptionHolder();
				v = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
				holder.text = (TextView)v.findViewById(android.R.id.text1);

				v.setTag(holder);
			} else {
				holder = (SortOptionHolder)v.getTag();
			}

			String text = getItem(position);
			holder.text.setText(text);

			return v;
		}
	}
}
