/*
 * Map screen for card offers near a location, hosted by a CardOffersNearMeFragment parent that
 * gets the offers, the search location, loading notices and a snackbar from it. If GPS is on, the
 * first my-location fix triggers requestOffers, which sends a nearby-offers request whose radius
 * is the visible map radius. OffersCallback keeps the reply's token and click URL, gives the offer
 * list to the parent and calls showOffers, which clears the map and starts a MerchantMarkerTask
 * with the list on a new thread. The offers map is keyed by marker id, and info windows and taps
 * look up offers by that id. Camera moves after the first one make the parent show a snackbar, and
 * initMap searches again from the visible center.
 */
package com.dalvano.MobileBanking;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.JsonObjects.CardOffersFindNearByOffersRequest;
import com.dalvano.MobileBanking.JsonObjects.CardOffersOffer;
import com.dalvano.MobileBanking.JsonObjects.CardOffersRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.dalvano.MobileBanking.Widgets.BaseMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.jhfcu.MobileBanking.R;

public class CardOffersMapFragment extends BaseMapFragment implements GoogleMap.OnInfoWindowClickListener, GoogleMap.OnCameraChangeListener, GoogleMap.OnMapLoadedCallback {
    /**
     * Comes from the last successful offers reply and is passed to the details screen when an
     * offer is tapped, like securityToken.
     */
    private String clickUrl;
    /**
     * First location fix; once it is set, later fixes no longer start a search.
     */
    Location myLocation;
    /**
     * Center of the current search. moveSearchToCenter changes this Location object in place. When
     * no SearchLocation argument was given, it is the same object as myLocation, so myLocation
     * moves with it.
     */
    private Location searchLocation;
    /**
     * Offers keyed by the id of their map marker. showOffers replaces it with an empty map before
     * any markers for a new list are built.
     */
    HashMap<String, CardOffersOffer> offers;
    private String securityToken;
    /**
     * Set by the first camera change, so only later changes reach the parent's snackbar.
     */
    private boolean cameraReady;

    /**
     * Supplies only the contents of the info window. getInfoWindow returns null, so the map draws
     * its default frame around these contents.
     */
    private class OfferInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        @Override
        public View getInfoContents(Marker marker) {
            CardOffersOffer cardOffersOffer = CardOffersMapFragment.this.offers.get(marker.getId());
            // A marker with no offer entry returns null, which leaves the map's default info
            // contents in place.
            if (cardOffersOffer == null) {
                return null;
            }
            View inflate = CardOffersMapFragment.this.getLayoutInflater(new Bundle()).inflate(R.layout.fragment_cardoffers_infowindow, (ViewGroup) null);
            String str = cardOffersOffer.MerchantName;
            // Any state other than "active", compared in any letter case, adds the tap-to-activate
            // text to the title. For example, a pending offer shows as the merchant name, " - ",
            // then that text.
            if (!cardOffersOffer.OfferState.equalsIgnoreCase("active")) {
                str = str + " - " + StringResource.Cardlytics_TapToActivate.getResourceValue();
            }
            ((TextView) inflate.findViewById(R.id.CardOfferTitle)).setText(str);
            ((TextView) inflate.findViewById(R.id.CardOfferDescription)).setText(cardOffersOffer.PreMessage);
            ((ImageView) inflate.findViewById(R.id.CardOfferInfo)).setImageBitmap(ImageUtils.getBitmap(CardOffersMapFragment.this.context, R.drawable.ic_action_info));
            return inflate;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }
    }

    /**
     * Handles the nearby-offers reply. onStart puts a loading notice on the parent, and onFinish
     * dismisses the parent's progress.
     */
    private class OffersCallback extends ServiceCallback<Reply> {

        @Override
        public void onFailure(String str) {
            // A null message is replaced by the generic cannot-get-offers text. The toast uses the
            // long duration, which is 1.
            if (str == null) {
                str = StringResource.Cardlytics_Error_CannotGetOffers.getResourceValue();
            }
            Toast.makeText(CardOffersMapFragment.this.context, str, 1).show();
        }

        @Override
        public void onFinish() {
            CardOffersMapFragment.this.dismissLoading();
        }

        @Override
        public void onStart() {
            ((BaseFragment) CardOffersMapFragment.this.getParentFragment()).showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess2(Reply reply) {
            // Checks each level of the nested reply, reading only index 0 of each array. A null or
            // empty level at any point, down to the offer array, counts as no offers.
            if (reply.CardOffersReply == null || reply.CardOffersReply.length == 0 || reply.CardOffersReply[0] == null || reply.CardOffersReply[0].CardOffersFindNearByOffersReply == null || reply.CardOffersReply[0].CardOffersFindNearByOffersReply.length == 0 || reply.CardOffersReply[0].CardOffersFindNearByOffersReply[0] == null || reply.CardOffersReply[0].CardOffersFindNearByOffersReply[0].CardOffersOffer == null) {
                Toast.makeText(CardOffersMapFragment.this.context, StringResource.Cardlytics_Error_NoOffers.getResourceValue(), 1).show();
                CardOffersMapFragment cardOffersMapFragment = CardOffersMapFragment.this;
                // Even when there is nothing to show, the camera still moves to the search
                // location.
                cardOffersMapFragment.animateToLocation(cardOffersMapFragment.searchLocation);
                return;
            }
            CardOffersMapFragment.this.securityToken = reply.CardOffersReply[0].SecurityToken;
            CardOffersMapFragment.this.clickUrl = reply.CardOffersReply[0].ClickURL;
            // The offer array is copied into one ArrayList, and that same list object goes to both
            // the parent and showOffers.
            ArrayList arrayList = new ArrayList(Arrays.asList(reply.CardOffersReply[0].CardOffersFindNearByOffersReply[0].CardOffersOffer));
            ((CardOffersNearMeFragment) CardOffersMapFragment.this.getParentFragment()).setOffers(arrayList);
            CardOffersMapFragment.this.showOffers(arrayList);
        }
    }

    public static CardOffersMapFragment newInstance(Location location) {
        CardOffersMapFragment cardOffersMapFragment = new CardOffersMapFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("SearchLocation", location);
        cardOffersMapFragment.setArguments(bundle);
        return cardOffersMapFragment;
    }

    /**
     * Builds a nearby-offers request centered on location. The offer and group ids stay null, and
     * latitude, longitude and radius are sent as strings.
     */
    private void requestOffers(Location location) {
        Request request = new Request(AppConfig.webServiceUrl);
        request.RequestType = 22;
        request.CardOffersRequest = new CardOffersRequest();
        request.CardOffersRequest.Location = "7";
        request.CardOffersRequest.ActionToTake = "2";
        request.CardOffersRequest.CardOffersFindNearByOffersRequest = new CardOffersFindNearByOffersRequest();
        request.CardOffersRequest.CardOffersFindNearByOffersRequest.OfferId = null;
        request.CardOffersRequest.CardOffersFindNearByOffersRequest.GroupId = null;
        request.CardOffersRequest.CardOffersFindNearByOffersRequest.Latitude = String.valueOf(location.getLatitude());
        request.CardOffersRequest.CardOffersFindNearByOffersRequest.Longitude = String.valueOf(location.getLongitude());
        // The visible radius is rounded to whole meters, so 2345.6 m is sent as "2346".
        request.CardOffersRequest.CardOffersFindNearByOffersRequest.Radius = String.valueOf(Math.round(getVisibleRadiusMeters()));
        // The reply arrives in OffersCallback, which covers start, success, failure and finish.
        MobileBankingConnector.getInstance(this.context).getService().send(request, new OffersCallback());
    }

    /**
     * Removes every marker and resets offers, then hands the list to a MerchantMarkerTask on a new
     * thread. This method returns before that task has run.
     */
    public final void showOffers(ArrayList<CardOffersOffer> arrayList) {
        this.map.clear();
        this.offers = new HashMap<>();
        new Thread(new MerchantMarkerTask(this, arrayList)).start();
    }

    // Loads the merchant image, shrinks it to 85% and rounds its corners.
    BitmapDescriptor loadMarkerIcon(String str) {
        // Picasso's get() blocks until the image is loaded. Sizes are cut to whole pixels, so a
        // 200x60 image becomes 170x51. An IOException is printed and gives null.
        try {
            Bitmap bitmap = Picasso.get().load(str).get();
            return BitmapDescriptorFactory.fromBitmap(ImageUtils.roundCorners(Bitmap.createScaledBitmap(bitmap, (int) (((double) bitmap.getWidth()) * 0.85d), (int) (((double) bitmap.getHeight()) * 0.85d), true), 12.0f));
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    // Fits the offers' bounds when there are offers spread wide enough, else centers on the search location.
    void refreshForBounds(LatLngBounds latLngBounds) {
        // Empty offers, null bounds or a spread under 5000 m all center on the search location.
        // For example, bounds with a 3000 m radius center the map, while 8000 m animates to the
        // bounds.
        if (this.offers.size() <= 0 || latLngBounds == null || getBoundsRadiusMeters(latLngBounds) < 5000.0f) {
            animateToLocation(this.searchLocation);
        } else {
            animateToBounds(latLngBounds);
        }
    }

    final void dismissLoading() {
        ((BaseFragment) getParentFragment()).dismissProgress();
    }

    /**
     * Moves searchLocation in place to the center of the visible region, tells the parent, and
     * returns the same object. searchLocation must already be set by the first location fix.
     */
    private Location moveSearchToCenter() {
        LatLng latLng = this.map.getProjection().getVisibleRegion().latLngBounds.getCenter();
        this.searchLocation.setLatitude(latLng.latitude);
        this.searchLocation.setLongitude(latLng.longitude);
        ((CardOffersNearMeFragment) getParentFragment()).setLocation(this.searchLocation);
        return this.searchLocation;
    }

    public final void initMap() {
        // The search uses whatever the map currently shows, not the original search point.
        requestOffers(moveSearchToCenter());
    }

    // The first camera change is skipped; later ones let the parent offer a new search.
    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
        if (this.cameraReady) {
            ((CardOffersNearMeFragment) getParentFragment()).showSnackbar();
        } else {
            this.cameraReady = true;
        }
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        // The offer, the token, the click URL and the current visible radius go to the details
        // fragment in one bundle.
        CardOffersOffer cardOffersOffer = this.offers.get(marker.getId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("CardOffer", cardOffersOffer);
        bundle.putString("SecurityToken", this.securityToken);
        bundle.putString("ClickURL", this.clickUrl);
        bundle.putFloat("SearchRadius", getVisibleRadiusMeters());
        CardOfferDetailsFragment newInstance = CardOfferDetailsFragment.newInstance(bundle);
        ((BaseFragment) getParentFragment()).navigateTo(newInstance, true);
        marker.hideInfoWindow();
        // After navigating away, the search center follows the visible center, so the parent holds
        // that location.
        moveSearchToCenter();
    }

    @Override
    public final void onMapLoaded() {
        // The listeners are attached only after the map has loaded, so camera changes before then
        // do not count toward cameraReady.
        this.map.setInfoWindowAdapter(new OfferInfoWindowAdapter());
        this.map.setOnInfoWindowClickListener(this);
        this.map.setOnCameraChangeListener(this);
    }

    @Override
    public final void onMapSetup() {
        // Without GPS the user sees a message and the parent navigates back, and no map callbacks
        // are registered.
        if (!AppUtils.isGpsEnabled(this.context)) {
            DialogHelper.showMessage(StringResource.CommonError_NoLocation.getResourceValue(), this.context);
            ((BaseFragment) getParentFragment()).navigateBack(false);
            return;
        }
        this.map.setOnMapLoadedCallback(this);
        // Ten seconds later, RefreshIfUnsetTask runs with this fragment on the handler of the
        // thread that called this method.
        new Handler().postDelayed(new RefreshIfUnsetTask(this), 10000L);
    }

    @Override
    public final void onMyLocationChange(Location location) {
        // Only the first fix starts a search. Its center is the SearchLocation argument when one
        // is present, and otherwise that fix.
        if (this.myLocation == null) {
            this.myLocation = location;
            if (getArguments() != null) {
                this.searchLocation = (Location) getArguments().getParcelable("SearchLocation");
            }
            if (this.searchLocation == null) {
                this.searchLocation = this.myLocation;
            }
            requestOffers(this.searchLocation);
        }
    }
}
