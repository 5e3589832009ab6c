/*
 * Shows one card offer with its merchant locations and reports to the offer service when the
 * details are expanded and collapsed. onActivityCreated reads the security token, click URL, offer
 * and radius from the arguments and throws if any of the first three is missing. When the offer
 * has no locations and the near-me lookup applies, fetchNearbyLocations asks the service for them
 * and OfferLocationsCallback stores the reply. The lookup's onFinish then calls
 * sendDisplayState(true), the same call made directly when no lookup is needed, and its
 * DisplayStateCallback draws the screen with showOffer. onDestroy sends the matching collapsed
 * post.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.JsonObjects.CardOffersFindNearByOffersRequest;
import com.dalvano.MobileBanking.JsonObjects.CardOffersMerchantLocation;
import com.dalvano.MobileBanking.JsonObjects.CardOffersOffer;
import com.dalvano.MobileBanking.JsonObjects.CardOffersReply;
import com.dalvano.MobileBanking.JsonObjects.CardOffersRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Cardlytics;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardlyticsOfferDetails;
import com.dalvano.MobileBanking.Services.LocationProvider;
import com.dalvano.MobileBanking.Services.Models.CardlyticsSetDisplayState;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.dalvano.MobileBanking.prompts.AmazonDeviceCheck;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;

public class CardOfferDetailsFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * securityToken and clickUrl start from the arguments and may be replaced by the
     * nearby-locations reply; sendDisplayState reads them at call time, so later posts use
     * whichever values are current.
     */
    private String clickUrl;
    /**
     * Null until it is filled from the offer's own locations or from the nearby reply; showOffer
     * replaces a null or empty list with a new empty list, which the adapter then shares.
     */
    private ArrayList<CardOffersMerchantLocation> merchantLocations;
    private CardOffersOffer offer;
    private Float searchRadius;
    private String securityToken;

    /**
     * With expanded false (the call sent from onDestroy) this callback shows no progress, no error
     * and no offer. Only an expanded call draws the offer, on success or on failure.
     */
    private class DisplayStateCallback extends ServiceCallback<CardlyticsSetDisplayState> {
        private boolean expanded;

        public DisplayStateCallback(boolean expanded) {
            this.expanded = expanded;
        }


        @Override
        public void onStart() {
            if (expanded) CardOfferDetailsFragment.this.showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override // com.dalvano.MobileBanking.Services.Utilities.ServiceCallback
        public void onSuccess2(CardlyticsSetDisplayState setDisplayState) {
            if (expanded) {
                // Only a successful reply marks the offer active, so showOffer then shows
                // Activated; a reply with isSuccess false still draws the offer with its prior
                // state.
                if (setDisplayState.isSuccess()) offer.OfferState = "active";
                CardOfferDetailsFragment.this.showOffer(CardOfferDetailsFragment.this.offer);
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            if (expanded) {
                // A failure still draws the offer, so the screen is filled even when the state
                // post fails; only a non-null message produces a dialog.
                if (errorMsg != null)
                    DialogHelper.showMessage(errorMsg, CardOfferDetailsFragment.this.activity);
                CardOfferDetailsFragment.this.showOffer(CardOfferDetailsFragment.this.offer);
            }
        }

        @Override
        public void onFinish() {
            if (expanded) CardOfferDetailsFragment.this.dismissProgress();
        }
    }

    private class LocationAdapter extends ArrayAdapter<CardOffersMerchantLocation> {
        private final LayoutInflater inflater;

        public LocationAdapter(Context context, ArrayList<CardOffersMerchantLocation> locations) {
            super(context, R.layout.list_item_cardoffer_location, locations);
            this.inflater = LayoutInflater.from(context);
        }


        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override // android.widget.ArrayAdapter, android.widget.Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView;
            ViewHolder holder;
            CardOffersMerchantLocation item = getItem(position);
            if (convertView == null) {
                holder = new ViewHolder();
                rowView = this.inflater.inflate(R.layout.list_item_cardoffer_location, parent, false);
                holder.location = (TextView) rowView.findViewById(R.id.CardOfferDetails_Location);
                holder.distance = (TextView) rowView.findViewById(R.id.CardOfferDetails_Distance);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                rowView = convertView;
            }
            holder.location.setText(item.getMerchantAddress());
            Double distanceMiles = item.getDistanceMiles();
            if (distanceMiles != null) {
                // Locale.US with two decimals keeps the decimal point independent of the device
                // locale, e.g. 1.236 becomes "1.24", which then fills the Distance resource
                // template.
                String distanceFormatted = String.format(Locale.US, "%.2f", distanceMiles);
                String status = StringResource.Cardlytics_OfferDetails_Distance.getResourceValue(new String[]{distanceFormatted});
                holder.distance.setText(status);
            } else {
                holder.distance.setText("");
            }
            return rowView;
        }

        private class ViewHolder {
            TextView distance;
            TextView location;

            private ViewHolder() {
            }
        }
    }

    private class OfferLocationsCallback extends ServiceCallback<Reply> {
        private OfferLocationsCallback() {
        }


        @Override
        public void onStart() {
            CardOfferDetailsFragment.this.showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override // com.dalvano.MobileBanking.Services.Utilities.ServiceCallback
        public void onSuccess2(Reply reply) {
            CardOffersReply[] cardOffersReply = reply.CardOffersReply;
            // The check walks every level of the reply down to the first offer's
            // MerchantLocations; a null or empty level anywhere leaves all fields as they were.
            // When it passes, even an empty MerchantLocations array replaces the list, leaving it
            // empty.
            if (!(cardOffersReply == null || cardOffersReply.length == 0 || cardOffersReply[0] == null || cardOffersReply[0].CardOffersFindNearByOffersReply == null || cardOffersReply[0].CardOffersFindNearByOffersReply.length == 0 || cardOffersReply[0].CardOffersFindNearByOffersReply[0] == null || cardOffersReply[0].CardOffersFindNearByOffersReply[0].CardOffersOffer == null || cardOffersReply[0].CardOffersFindNearByOffersReply[0].CardOffersOffer.length == 0 || cardOffersReply[0].CardOffersFindNearByOffersReply[0].CardOffersOffer[0] == null || cardOffersReply[0].CardOffersFindNearByOffersReply[0].CardOffersOffer[0].MerchantLocations == null)) {
                CardOfferDetailsFragment.this.securityToken = cardOffersReply[0].SecurityToken;
                CardOfferDetailsFragment.this.clickUrl = reply.CardOffersReply[0].ClickURL;
                CardOfferDetailsFragment.this.offer.MerchantLocations = reply.CardOffersReply[0].CardOffersFindNearByOffersReply[0].CardOffersOffer[0].MerchantLocations;
                // The reply's token and click URL replace the argument values, so the
                // display-state post made from onFinish goes to that URL with that token.
                CardOfferDetailsFragment.this.merchantLocations = new ArrayList<>(Arrays.asList(CardOfferDetailsFragment.this.offer.MerchantLocations));
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            if (errorMsg != null) {
                DialogHelper.showMessage(errorMsg, CardOfferDetailsFragment.this.activity);
            }
        }

        @Override
        public void onFinish() {
            // The expanded display state is posted from onFinish rather than from onSuccess2; its
            // callback draws the offer on both success and failure.
            CardOfferDetailsFragment.this.sendDisplayState(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.arguments != null) {
            this.securityToken = this.arguments.getString("SecurityToken");
            this.clickUrl = this.arguments.getString("ClickURL");
            this.offer = (CardOffersOffer) this.arguments.getSerializable("CardOffer");
            // Bundle.getFloat gives 0.0 for a missing key, so searchRadius is non-null whenever
            // arguments exist, and a missing radius reaches the request as "0".
            this.searchRadius = Float.valueOf(this.arguments.getFloat("SearchRadius"));
        }
        // With null arguments every field stays null, and the token check throws first.
        if (this.securityToken == null) {
            throw new IllegalStateException("Missing ARG_SECURITY_TOKEN bundled argument. A Security Token must be provided!");
        } else if (this.clickUrl == null) {
            throw new IllegalStateException("Missing ARG_CLICK_URL bundled argument. A Click URL must be provided!");
        } else if (this.offer == null) {
            throw new IllegalStateException("Missing ARG_CARD_OFFER bundled argument. A Card Offer must be provided!");
        } else {
            CardOffersMerchantLocation[] cardOffersMerchantLocationArr = this.offer.MerchantLocations;
            // An empty array is treated like no array: merchantLocations stays null, and that null
            // is what allows the nearby lookup below.
            if (cardOffersMerchantLocationArr != null && cardOffersMerchantLocationArr.length > 0) {
                this.merchantLocations = new ArrayList<>(Arrays.asList(cardOffersMerchantLocationArr));
            }
            // The lookup runs only with near-me enabled, on a device that AmazonDeviceCheck does
            // not flag, and with no locations yet; otherwise the expanded post is sent at once.
            if (Cardlytics.getConfig().isNearMeEnabled() && !AmazonDeviceCheck.isAmazonDevice() && this.merchantLocations == null) {
                fetchNearbyLocations(this.searchRadius);
            } else sendDisplayState(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardoffer_details);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The collapsed post runs after super.onDestroy; its callback has expanded false and so
        // touches no views.
        sendDisplayState(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has a header view, so the item is read through parent rather than the
        // LocationAdapter; the ListView's wrapping adapter shifts positions past the header.
        CardOffersMerchantLocation location = (CardOffersMerchantLocation) parent.getItemAtPosition(position);
        navigateTo(CardOfferLocationFragment.newInstance(this.offer, location), true);
    }


    /**
     * Builds the body from the current token and offer id with fixed channel, location and
     * display-type values, and appends a suffix to clickUrl, e.g. a clickUrl of X becomes
     * X/DisplayElementExpanded or X/DisplayElementCollapsed. The same expanded flag goes to
     * DisplayStateCallback, which decides whether any UI follows.
     */
    private void sendDisplayState(boolean expanded) {
        CardlyticsSetDisplayState setDisplayState = new CardlyticsSetDisplayState();
        setDisplayState.setSecurityToken(this.securityToken);
        setDisplayState.setChannel("MobileApp");
        setDisplayState.setLocation("Other");
        setDisplayState.setDisplayType("Offer");
        setDisplayState.setOfferId(this.offer.OfferId);
        setDisplayState.setTransactionId("0");
        setDisplayState.setExtraData("");
        String url = this.clickUrl;
        if (expanded) {
            url = url + "/DisplayElementExpanded";
        } else {
            url = url + "/DisplayElementCollapsed";
        }
        MobileBankingConnector.getInstance(this.activity).getService().submit(this.activity, url, CardlyticsSetDisplayState.class, setDisplayState, new DisplayStateCallback(expanded));
    }

    /**
     * A null args bundle leaves the arguments unset; the CardlyticsOfferDetails feature is
     * attached either way.
     */
    public static CardOfferDetailsFragment newInstance(Bundle args) {
        CardOfferDetailsFragment fragment = new CardOfferDetailsFragment();
        fragment.feature = new CardlyticsOfferDetails();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    private void fetchNearbyLocations(Float searchRadius) {
        Location location = LocationProvider.getInstance(this.activity).getLocation();
        // Without a current location the lookup is skipped and the expanded state is posted
        // directly, so the offer still gets drawn.
        if (location != null) {
            // card offers request asking for the offer's near-by merchant locations
            Request request = new Request(AppConfig.webServiceUrl);
            request.RequestType = 22;
            request.CardOffersRequest = new CardOffersRequest();
            request.CardOffersRequest.Location = "7";
            request.CardOffersRequest.ActionToTake = "2";
            request.CardOffersRequest.CardOffersFindNearByOffersRequest = new CardOffersFindNearByOffersRequest();
            request.CardOffersRequest.CardOffersFindNearByOffersRequest.OfferId = this.offer.OfferId;
            request.CardOffersRequest.CardOffersFindNearByOffersRequest.GroupId = null;
            request.CardOffersRequest.CardOffersFindNearByOffersRequest.Latitude = String.valueOf(location.getLatitude());
            request.CardOffersRequest.CardOffersFindNearByOffersRequest.Longitude = String.valueOf(location.getLongitude());
            if (searchRadius != null) {
                // Math.round on the float radius sends a whole number, e.g. 2.6 becomes "3"; with
                // a null radius, Radius is not assigned.
                request.CardOffersRequest.CardOffersFindNearByOffersRequest.Radius = String.valueOf(Math.round(searchRadius.floatValue()));
            }
            MobileBankingConnector.getInstance(this.activity).getService().sendRequest(request, new OfferLocationsCallback());
            return;
        }
        sendDisplayState(true);
    }

    private void showOffer(CardOffersOffer offer) {
        // Each call inflates a new header and adds it to the list; showOffer is reached from the
        // expanded path of DisplayStateCallback.
        View headerView = getLayoutInflater(new Bundle()).inflate(R.layout.fragment_cardoffer_details_header, null);
        ListView locationList = (ListView) rootView.findViewById(R.id.CardOfferDetails_Locations);
        locationList.setOnItemClickListener(this);
        locationList.addHeaderView(headerView);
        ImageView merchantLogo = (ImageView) headerView.findViewById(R.id.CardOfferDetails_MerchantLogo);
        Picasso.get().load(offer.ImageUrl).into(merchantLogo);
        ((TextView) headerView.findViewById(R.id.CardOfferDetails_MerchantName)).setText(offer.MerchantName);
        // The expiry sentence is built first and then nested as the second value of the days-left
        // template, after DaysLeft.
        String expiresState = StringResource.Cardlytics_OfferDetails_Expires.getResourceValue(new String[]{offer.EndDate});
        String daysLeftText = StringResource.Cardlytics_DaysLeftStatus.getResourceValue(new String[]{offer.DaysLeft, expiresState});
        ((TextView) headerView.findViewById(R.id.CardOfferDetails_Expiration)).setText(daysLeftText);
        TextView offerState = (TextView) headerView.findViewById(R.id.CardOfferDetails_OfferState);
        // The comparison ignores case, so "Active" or "ACTIVE" shows Activated in the success
        // color; any other state shows Pending in the warning color.
        if (offer.OfferState.equalsIgnoreCase("active")) {
            offerState.setText(StringResource.Misc_Activated.getResourceValue());
            offerState.setTextColor(BrandingColors.getThemeSuccessColor(this.activity));
        } else {
            offerState.setText(StringResource.Misc_Pending.getResourceValue());
            offerState.setTextColor(BrandingColors.getThemeWarningColor(this.activity));
        }
        TextView offerText = (TextView) headerView.findViewById(R.id.CardOfferDetails_OfferText);
        // PostMessage is rendered as HTML, and LinkMovementMethod makes its links tappable.
        offerText.setText(Html.fromHtml(offer.PostMessage));
        offerText.setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) rootView.findViewById(R.id.CardOfferDetails_Locations_Title)).setText(StringResource.Misc_Locations.getResourceValue());
        // 8 and 0 are View.GONE and View.VISIBLE: no locations hides the locations header, and the
        // list gets an empty adapter rather than a null one.
        if (this.merchantLocations == null || this.merchantLocations.size() <= 0) {
            this.merchantLocations = new ArrayList<>();
            headerView.findViewById(R.id.CardOfferDetails_Locations_Header).setVisibility(8);
        } else {
            headerView.findViewById(R.id.CardOfferDetails_Locations_Header).setVisibility(0);
        }
        locationList.setAdapter(new LocationAdapter(this.activity, this.merchantLocations));
        this.activity.invalidateOptionsMenu();
        // FragmentCardlytics is found by a tag equal to the Cardlytics title string; when it is
        // present it is flagged with needsReload, and when absent nothing happens.
        FragmentCardlytics cardlyticsFragment = (FragmentCardlytics) getFragmentManager().findFragmentByTag(StringResource.Cardlytics_Title.getResourceValue());
        if (cardlyticsFragment != null) {
            cardlyticsFragment.needsReload = true;
        }
    }
}
