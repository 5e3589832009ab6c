/*
 * Lets the user pick a circular region on a map and adds it to a card's location controls. The
 * card and a viewing location arrive as bundled arguments from newInstance. onActivityCreated
 * checks the card, sets up the toolbar and posts the map load until the container is laid out.
 * Tapping the save item reads the chosen center and radius from mapFragment and reverse-geocodes
 * the center on a GeocodeThread, whose UI task later calls addRegion. addRegion appends the region
 * to the card and posts the update. RegionSaveCallback keeps the region on success and removes it
 * again on failure.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Data.Models.CardControlRegion;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlRegionsAdd;
import com.dalvano.MobileBanking.Services.Models.CardControlUpdateCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;

public class CardControlRegionSelectFragment extends BaseFragment implements Toolbar.OnMenuItemClickListener {
    /**
     * Inset in pixels that RegionMarkerView uses to move the circle's center and shrink its radius
     * away from the view's edges.
     */
    private static final int MARKER_PADDING = 16;

    /**
     * Card being edited; addRegion and RegionSaveCallback both change its region list through this
     * one reference.
     */
    private CardControlCard card;
    /**
     * Location passed to showRegionOverlay; it is not checked for null here.
     */
    private Location viewingLocation;

    /**
     * Nothing in this class assigns it, but saveRegion dereferences it, so it must hold the map
     * before a save is attempted.
     */
    MapRegionFragment mapFragment;

    /**
     * A missing card aborts with IllegalArgumentException before any view work is done; a missing
     * viewing location does not.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Retrieve bundled arguments.
        if (this.arguments != null) {
            card = this.arguments.getParcelable(ARG_CARDTOCONFIGURE);
            viewingLocation = this.arguments.getParcelable(ARG_VIEWINGLOCATION);
        }
        if (card == null)
            throw new IllegalArgumentException("Missing bundled argument ARG_CARD. Please provide the card to configure.");

        // Prepare toolbar.
        Toolbar toolbar = rootView.findViewById(R.id.CardControl_RegionSelect_Toolbar);
        // The toolbar takes the theme accent background and the save title, and the menu listener
        // routes taps to onMenuItemClick.
        toolbar.setBackgroundColor(BrandingColors.getThemeAccentColor(activity));
        toolbar.setTitleTextColor(BrandingColors.getFontPrimaryColor(activity));
        toolbar.setTitle(StringResource.Misc_Save.getResourceValue());
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.inflateMenu(R.menu.toolbar_cardcontrol_regionselect);
        toolbar.setOnMenuItemClickListener(this);

        // Load the region overlay map.
        showRegionOverlay(viewingLocation);
    }

    /**
     * Inflates the region-select layout through the base class helper.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardcontrol_regionselect);
    }

    /**
     * Only the save item starts work, but every item is reported as handled by returning true.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.CardControl_RegionSelect_Toolbar_SaveRegion)
            saveRegion();
        return true;
    }

    ///////////////////////////////////////////////////////////////
    // SAVE REGION
    ///////////////////////////////////////////////////////////////

    private void saveRegion() {
        // The notice stays up while the center is geocoded; RegionSaveCallback replaces it with a
        // submitting notice and later dismisses it.
        showNotice(StringResource.CardControl_Regions_PrepareSelectedRegion.getResourceValue());
        // Center and radius come from the map fragment methods as named. Geocoding then runs on
        // its own thread, because Geocoder lookups block, and that thread hands the label back to
        // the UI thread.
        LatLng selectedLocation = mapFragment.showMapsNotInstalledError();
        float radius = mapFragment.initMap();

        new GeocodeThread(this, selectedLocation, radius).start();
    }

    ///////////////////////////////////////////////////////////////
    // OPTIONAL ARGUMENTS
    ///////////////////////////////////////////////////////////////

    private static final String ARG_CARDTOCONFIGURE = "CardToConfigure";
    private static final String ARG_VIEWINGLOCATION = "ViewingLocation";

    /**
     * Bundles the card and viewing location as parcelables under the keys above and attaches the
     * CardControlRegionsAdd feature used by the base fragment.
     */
    public static CardControlRegionSelectFragment newInstance(Context context, CardControlCard card, Location viewingLocation) {
        CardControlRegionSelectFragment fragment = new CardControlRegionSelectFragment();
        fragment.feature = new CardControlRegionsAdd(context);

        Bundle args = new Bundle();
        args.putParcelable(ARG_CARDTOCONFIGURE, card);
        args.putParcelable(ARG_VIEWINGLOCATION, viewingLocation);
        fragment.setArguments(args);

        return fragment;
    }

    ///////////////////////////////////////////////////////////////
    // MAP REGION OVERLAY
    ///////////////////////////////////////////////////////////////

    private void showRegionOverlay(Location currentLocation) {
        // Shows a loading notice, then defers the map setup with post so that it runs after the
        // container's layout pass.
        showNotice(StringResource.Misc_Loading.getResourceValue());
        FrameLayout cont = rootView.findViewById(R.id.CardControl_RegionsConfig_RegionOverlayContainer);

        // Wait until the container is actually laid out before loading the map.
        cont.post(new MapViewRunnable(this, cont, currentLocation));
    }

    /**
     * Builds a region from the label, the center and the radius in meters, and appends it to the
     * card's regions. It then posts the whole card with a LocationsRegionsAdd request. The same
     * region object goes to RegionSaveCallback, so a failed save can remove exactly that entry.
     */
    void addRegion(String customLabel, LatLng center, float radiusInMeters) {
        // Create the location region.
        CardControlRegion region = new CardControlRegion();
        region.setLabel(customLabel);
        region.setLatitude(center.latitude);
        region.setLongitude(center.longitude);
        region.setRadius(radiusInMeters);

        // Prepare the region update service handlers.
        ArrayList<CardControlRegion> updatedRegions = card.getRegions();
        updatedRegions.add(region);
        card.setRegions(updatedRegions);

        // The request carries the request type, the card id and the full updated card, including
        // the new region.
        String webMethod = getString(R.string.WebApi_PostCardControlUpdateCard);
        CardControlUpdateCard parameters = new CardControlUpdateCard();
        parameters.setRequestType(CardControlUpdateCard.RequestType.LocationsRegionsAdd);
        parameters.setCardControlCardId(card.getCardControlId());
        parameters.setCard(card);
        ServiceCallback<CardControlCard> callback = new RegionSaveCallback(region);
        MobileBankingConnector connector = MobileBankingConnector.getInstance(activity);
        connector.getService().postRequest(activity, webMethod, CardControlCard.class, parameters, callback);
    }

    /**
     * Service handler for one pending region: on success the local card takes the server's card,
     * and on failure the local addition is rolled back.
     */
    private class RegionSaveCallback extends ServiceCallback<CardControlCard> {
        private final CardControlRegion pendingRegion;

        RegionSaveCallback(CardControlRegion pendingRegion) {
            this.pendingRegion = pendingRegion;
        }

        @Override
        public void onStart() {
            showNotice(StringResource.Misc_Submitting.getResourceValue());
        }

        @Override
        public void onSuccess2(CardControlCard response) {
            // A null response counts as a failure, which removes the pending region and shows the
            // generic unknown-error message.
            if (response != null) {
                // Copies the server's card state into the local card before leaving the screen and
                // confirming with a toast.
                card.setCardControlCard(response);
                dismissProgress();
                navigateBack(false);
                Toast.makeText(activity, StringResource.CardControl_SuccessfullyUpdated.getResourceValue(), Toast.LENGTH_SHORT).show();
            } else
                onFailure(null);
        }

        /**
         * Runs for service errors and for a null success response; a null message falls back to
         * the unknown-error text.
         */
        @Override
        public void onFailure(String message) {
            // The region was not saved, so it is taken back off the local card.
            ArrayList<CardControlRegion> regions = card.getRegions();
            regions.remove(pendingRegion);
            card.setRegions(regions);
            dismissProgress();
            DialogHelper.showMessage(message == null ? StringResource.CommonError_UnknownError.getResourceValue() : message, activity);
        }
    }

    /**
     * Overlay that draws a translucent circle marking the region. It is sized from another view's
     * measured width and height, which read as 0 if that view has not been measured yet.
     */
    class RegionMarkerView extends View {
        private MarkerStyle style;

        private class MarkerStyle {
            private Paint paint;
            private int centerX;
            private int centerY;
            private int radius;
        }

        public RegionMarkerView(Context context, View view) {
            super(context);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();

            // Set default item style.
            style = new MarkerStyle();
            // For w=400, h=600 this gives center (200, 316) and radius 200-32=168. For w=600,
            // h=400 the else branch gives center (332, 200) and radius 168, so the circle is
            // bounded by the shorter side.
            if (w < h) {
                style.centerX = w / 2;
                style.centerY = (h / 2) + MARKER_PADDING;
                style.radius = (w / 2) - (MARKER_PADDING * 2);
            } else {
                style.centerX = (w / 2) + (MARKER_PADDING * 2);
                style.centerY = h / 2;
                style.radius = (h / 2) - (MARKER_PADDING * 2);
            }
            style.paint = new Paint();
            style.paint.setAntiAlias(true);
            // ARGB color with low alpha over red, so the map stays visible under the circle.
            style.paint.setColor(0x44FF0000);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawCircle(style.centerX, style.centerY, style.radius, style.paint);
        }

        /**
         * Center of the circle in this view's pixel coordinates.
         */
        final Point center(){
            return new Point(style.centerX, style.centerY);
        }

        /**
         * Point one radius to the left of the center on the same row: with w=400, h=600 it is (32,
         * 316), so this point and center() are exactly one radius apart.
         */
        final Point leftEdge(){
            return new Point(style.centerX - style.radius, style.centerY);
        }
    }

    // Returns the label so it can be called from GeocodeThread on a background thread.
    public final String reverseGeocode(LatLng inLocation) {
        Geocoder geocoder;
        String geocodeResult = "";
        try {
            geocoder = new Geocoder(activity, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(inLocation.latitude, inLocation.longitude, 1);
            // An empty address list yields the unknown-location string instead of a blank label.
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                if (address.getSubAdminArea() != null && !address.getSubAdminArea().isEmpty())
                    geocodeResult += address.getSubAdminArea();
                else if (address.getAddressLine(1) != null && !address.getAddressLine(1).isEmpty())
                    geocodeResult += address.getAddressLine(1);
                else {
                    // Each of these parts is added only if it is non-empty; if all three are
                    // empty, the label stays an empty string.
                    if (address.getLocality() != null && !address.getLocality().isEmpty())
                        geocodeResult += address.getLocality();
                    if (address.getCountryName() != null && !address.getCountryName().isEmpty())
                        geocodeResult += " " + address.getCountryName();
                    if (address.getPostalCode() != null && !address.getPostalCode().isEmpty())
                        geocodeResult += " " + address.getPostalCode();
                }

            } else
                geocodeResult = StringResource.Misc_UnknownLocation.getResourceValue();

        } catch (IOException e) { e.printStackTrace(); geocodeResult = null; }
        // An IOException makes this null, so callers receive null when the lookup fails.
        return geocodeResult;
    }

}
