/*
 * Builds the detail screen for one offer location from two serialized arguments. newInstance puts
 * the offer and the merchant location into the argument bundle and attaches the security feature.
 * onActivityCreated reads both back, fills the text views and adds a child map fragment at the
 * location's coordinates. The phone and hours rows are hidden when their text is null or empty,
 * and the phone row is linkified after its text is set.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dalvano.MobileBanking.JsonObjects.CardOffersMerchantLocation;
import com.dalvano.MobileBanking.JsonObjects.CardOffersOffer;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardlyticsOfferLocations;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.google.android.gms.maps.model.LatLng;

import org.jhfcu.MobileBanking.R;

/**
 * One merchant location of an offer: the store on a map with its address, phone number and hours.
 */
public class CardOfferLocationFragment extends BaseFragment
{
    private CardOffersOffer offer;
    private CardOffersMerchantLocation location;

    public static CardOfferLocationFragment newInstance(CardOffersOffer offer, CardOffersMerchantLocation location)
    {
        CardOfferLocationFragment fragment = new CardOfferLocationFragment();
        // The feature is set on the instance, not stored in the bundle, so only a fragment built
        // through this method gets it here.
        fragment.feature = new CardlyticsOfferLocations();

        Bundle arguments = new Bundle();
        arguments.putSerializable("CardOffer", offer);
        arguments.putSerializable("MerchantLocation", location);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardoffers_location);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // arguments is the BaseFragment field. The screen cannot be built without both values, so
        // a missing one throws before any view is filled.
        offer = (CardOffersOffer) arguments.getSerializable("CardOffer");
        location = (CardOffersMerchantLocation) arguments.getSerializable("MerchantLocation");
        if (offer == null || location == null)
            throw new IllegalArgumentException("Missing bundled arguments. Please provide the offer and the merchant location.");

        setActionBarTitle(StringResource.Cardlytics_LocationDetails_Title.getResourceValue());

        ((TextView) rootView.findViewById(R.id.CardOfferLocation_MerchantName)).setText(offer.MerchantName);
        ((TextView) rootView.findViewById(R.id.CardOfferLocation_Address)).setText(location.getMerchantAddress());
        setOptionalText(R.id.CardOfferLocation_Phone, location.Phone);
        setOptionalText(R.id.CardOfferLocation_Hours, location.HoursOfOperation);
        // Linkify scans the text already in the view, so it has to run after setOptionalText has
        // put the phone number there.
        Linkify.addLinks((TextView) rootView.findViewById(R.id.CardOfferLocation_Phone), Linkify.PHONE_NUMBERS);

        // The map is added once; a recreated view keeps the child fragment.
        if (getChildFragmentManager().findFragmentById(R.id.CardOfferLocation_MapContainer) == null)
        {
            // Latitude and Longitude are strings. parseDouble throws NumberFormatException for
            // non-numeric text and NullPointerException for null.
            LatLng position = new LatLng(Double.parseDouble(location.Latitude), Double.parseDouble(location.Longitude));
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.CardOfferLocation_MapContainer, MarkerLocationFragment.newInstance(position));
            transaction.commit();
        }
    }

    private void setOptionalText(int viewId, String text)
    {
        TextView view = (TextView) rootView.findViewById(viewId);
        view.setText(text);
        // The text is set first and the row is hidden afterwards, so both null and an empty string
        // end up GONE.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
