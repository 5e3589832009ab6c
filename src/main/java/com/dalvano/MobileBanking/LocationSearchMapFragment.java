/*
 * Shows nearby locations from the web service as markers on a Google Map, searched either around
 * the device's first reported position or by an address passed in the fragment arguments.
 * onActivityCreated reads the arguments and may ask for location permission, and onResume calls
 * initMap, which either asks the user to install Google Maps or loads the map asynchronously.
 * onMapReady turns on the my-location layer and wires the listeners. The first location fix then
 * calls searchNearby, or the arguments drive searchByAddress, and the JsonRequester answers
 * through onReply. onReply stores the result and draws markers, recording each one in
 * locationsByMarkerId. The info-window adapter and the click and long-click handlers use that
 * shared map to find the location behind a marker.
 */
package com.dalvano.MobileBanking;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.JsonObjects.LocatorSearchAddress;
import com.dalvano.MobileBanking.JsonObjects.LocatorSearchFindLocationsReply;
import com.dalvano.MobileBanking.JsonObjects.LocatorSearchFindLocationsRequest;
import com.dalvano.MobileBanking.JsonObjects.LocatorSearchLocation;
import com.dalvano.MobileBanking.JsonObjects.LocatorSearchRequest;
import com.dalvano.MobileBanking.JsonObjects.LocatorSearchSearchByOption;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LocationSearch;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.JsonRequester;
import com.dalvano.MobileBanking.Utilities.LocatorSearchHelper;
import com.dalvano.MobileBanking.Utilities.Permissions;
import com.dalvano.MobileBanking.Widgets.MapErrorPositiveListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.jhfcu.MobileBanking.R;

public class LocationSearchMapFragment extends SupportMapFragment implements
        OnMapReadyCallback, JsonRequester.IJsonRequestListener,
        GoogleMap.OnMyLocationChangeListener, GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnInfoWindowLongClickListener {


    /**
     * Assigned a LocationSearch by newInstance; this class never reads it.
     */
    public Feature feature;
    /**
     * Set in onActivityCreated and used for dialogs, permissions, titles and fragment
     * transactions; it is null before then, which is why setTitle checks it.
     */
    ActivityMobileBanking activity;
    /**
     * Shared instance from JsonRequester.getInstance; it is attached to the activity in onResume
     * and detached in onPause.
     */
    protected JsonRequester jsonRequester;
    /**
     * Null until onMapReady; onActivityCreated treats null as "map not loaded yet" when deciding
     * whether to request the location permission.
     */
    private GoogleMap map;
    /**
     * Latest successful search result; showLocationsOnMap walks its locations, so it must be set
     * first, as onReply does.
     */
    private LocatorSearchFindLocationsReply findReply;
    /**
     * Comma-separated option values from the "SearchCriteria" argument, turned into search-by
     * options on every request; when non-null it also allows a search from the address arguments.
     */
    private String searchCriteria;
    private boolean optionsMenuInvalidated;
    private Marker selectedMarker;
    /**
     * Starts true so only the first location fix triggers a search; opening the settings page also
     * clears it.
     */
    private Boolean awaitingFirstLocation = true;
    /**
     * Marker id to location, rebuilt together with the map's markers in showLocationsOnMap so the
     * clicks and the adapter can find the location behind a marker.
     */
    private HashMap<String, LocatorSearchLocation> locationsByMarkerId = new HashMap<String, LocatorSearchLocation>();
    /**
     * Becomes false when the LocatorSearchResultCode argument is 2; the first fix then runs the
     * address search instead of a nearby search.
     */
    private boolean useCurrentLocation = true;
    /**
     * One-shot flag: a long click sets it, and the adapter shows the copied message for one
     * rendering and then resets it; a normal info-window click also clears it.
     */
    private boolean copiedToClipboard = false;

    /**
     * Called from onResume and after a permission grant, so getMapAsync and therefore onMapReady
     * can run more than once for the same retained fragment.
     */
    private void initMap() {
        // If Google Maps is not installed on this device, ask user to install it.
        if (!AppUtils.isGoogleMapsInstalled(getActivity())) {
            showGoogleMapsMissingDialog();
        }
        // If Google maps is already installed, then load the map normally.
        else {
            getMapAsync(this);
        }
    }

    /**
     * The dialog cannot be cancelled, so the user has to choose Install or Cancel; both listeners
     * receive this fragment.
     */
    private void showGoogleMapsMissingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setMessage(StringResource.LocatorSearchMap_Error_GoogleMapsNotInstalled.getResourceValue());
        builder.setCancelable(false);

        builder.setPositiveButton(StringResource.Misc_Install.getResourceValue(), new MapErrorPositiveListener(this));
        builder.setNegativeButton(StringResource.Misc_Cancel.getResourceValue(), new MapsMissingCancelClickListener(this));

        builder.show();
    }

    /**
     * Reads the Street, City, State and ZipCode arguments; a key that is missing passes null into
     * the request, and with no arguments at all nothing is searched.
     */
    private void searchFromArguments() {
        // handle any arguments that were passed to this fragment
        Bundle args = getArguments();
        if (args != null) {
            // get search criteria
            searchByAddress(args.getString("Street"), args.getString("City"), args.getString("State"), args.getString("ZipCode"));

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

        // Throws ClassCastException if the host activity is not an ActivityMobileBanking.
        activity = (ActivityMobileBanking) getActivity();

        // let the orientation sensor decide the orientation
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        setTitle(StringResource.LocatorSearchMap_Title.getResourceValue());

        SessionState.currentFragment = this;
        // stop the progress indicator if it's spinning
        activity.setSupportProgressBarIndeterminateVisibility(false);

        jsonRequester = JsonRequester.getInstance();

        // handle any arguments that were passed to this fragment
        Bundle args = getArguments();
        if (args != null) {
            // get search criteria
            searchCriteria = args.getString("SearchCriteria");

            // Bundle.getInt returns 0 for a missing key, so only an explicit 2 switches to address
            // search; any other value keeps the GPS search.
            boolean useGps = args.getInt("LocatorSearchResultCode") != 2;
            if (!useGps) {
                useCurrentLocation = false;
            }
        }

        // Request permission for GPS if not already granted yet.
        if (this.map == null && this.searchCriteria == null) {
            // The permission is requested only when neither a map nor search criteria exist yet;
            // the answer comes back through onRequestPermissionsResult.
            if (!Permissions.isGranted(activity, Permissions.PermissionType.Location)) {
                Permissions.requestPermission(this, Permissions.PermissionType.Location);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retain this fragment so we don't re-init the map every time the orientation changes.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Removes items added before this point so that only the location menu shows.
        menu.clear();
        inflater.inflate(R.menu.menu_location_options, menu);
        ToolbarThemer.getInstance().applyTheme(activity);

        // Invalidate the activity's options menu once so the items added by this fragment are
        // displayed.  This field keeps track of whether this was already done.
        if (!optionsMenuInvalidated) {
            optionsMenuInvalidated = true;
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Markers not created by addLocationMarker have no entry and are ignored.
        LocatorSearchLocation location = locationsByMarkerId.get(marker.getId());
        if (location == null) {
            return;
        }

        // Navigate to the location details
        copiedToClipboard = false;
        FragmentTransaction transaction = activity.createContentTransaction();
        transaction.replace(R.id.MobileBanking_ContentFrame, LocationDetailsFragment.newInstance(location));
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onInfoWindowLongClick(Marker marker) {
        // Copy the address to the clipboard
        LocatorSearchLocation location = locationsByMarkerId.get(marker.getId());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", LocatorSearchHelper.getFormattedAddress(location));
        clipboard.setPrimaryClip(clip);

        // Display the "Address copied to clipboard" message
        this.copiedToClipboard = true;
        // Remembered so onPause can reopen this window; showInfoWindow renders again through the
        // adapter, which now shows the copied message.
        this.selectedMarker = marker;
        marker.showInfoWindow();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        // Don't bother initializing the map my location view if the user has not approved the
        // location permission.
        if (Permissions.isGranted(activity, Permissions.PermissionType.Location)) {
            // The my-location layer and its change callback are turned on only with the permission
            // granted; the first fix then drives the search in onMyLocationChange.
            this.map.setMyLocationEnabled(true);
            this.map.setOnMyLocationChangeListener(this);

            // If GPS is not enabled, search by the specified arguments.
            if (!AppUtils.isGpsEnabled(activity) && searchCriteria != null) {
                searchFromArguments();
            }
        }
        // If user has not yet approved our location permission, search from the arguments.
        else if (searchCriteria != null) {
            searchFromArguments();
        }

        // The adapter and click listeners are installed whether or not the permission was granted.
        this.map.setInfoWindowAdapter(new LocationInfoWindowAdapter());
        this.map.setOnInfoWindowClickListener(this);
        this.map.setOnInfoWindowLongClickListener(this);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // only process one location
        if (!awaitingFirstLocation) {
            return;
        }
        awaitingFirstLocation = false;

        // Example: if the first fix arrives with useCurrentLocation true, searchNearby runs with
        // its coordinates; later fixes return at the guard above.
        if (useCurrentLocation) {
            LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
            searchNearby(currentLocation);
        } else if (searchCriteria != null) {
            searchFromArguments();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Locations_Menu_Settings:
                // Stop reacting to location updates.
                awaitingFirstLocation = false;

                Bundle args = new Bundle();
                // The last known position is passed only when the my-location layer is on;
                // getMyLocation may still give null if no fix has arrived.
                if (map != null && map.isMyLocationEnabled()) {
                    args.putParcelable("LastKnownLocation", map.getMyLocation());
                }
                // User wants to change options; present the options page.
                FragmentTransaction transaction = activity.createContentTransaction();
                transaction.replace(R.id.MobileBanking_ContentFrame, LocatorSearchOptionsFragment.newInstance(args));
                transaction.addToBackStack(null);
                transaction.commit();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the attach in onResume, so the requester is bound to the activity only while
        // this fragment is resumed.
        jsonRequester.detach();

        // Re-show the info window of the selected marker, if any
        if (selectedMarker != null) {
            selectedMarker.showInfoWindow();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                int[] grantResults) {
        // If zero results, then it means that the PermissionType request was cancelled
        if (requestCode == 1 && grantResults.length > 0) {
            // Only the first grant result is checked, and only for request code 1; on a denial
            // nothing happens.
            if (PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                initMap(); // Permission granted; refresh map to use permission.
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the install check and the async map load repeat each time the
        // fragment comes back.
        initMap();

        // A fallback in case onActivityCreated did not set the requester.
        if (jsonRequester == null) {
            jsonRequester = JsonRequester.getInstance();
        }
        jsonRequester.attach(activity);
    }

    /**
     * LocationType 0 and 1 get their own drawables; for any other type this returns null and the
     * marker gets that null icon.
     */
    private BitmapDescriptor getLocationIcon(LocatorSearchLocation location) {
        BitmapDescriptor icon = null;

        switch (location.LocationType) {
            case 0:
                icon = BitmapDescriptorFactory.fromResource(R.drawable.map_overlay_atm);
                break;
            case 1:
                icon = BitmapDescriptorFactory.fromResource(R.drawable.map_overlay_creditunion);
                break;
            default:
                break;
        }

        return icon;
    }

    public static LocationSearchMapFragment newInstance(Bundle arguments) {
        LocationSearchMapFragment f = new LocationSearchMapFragment();
        f.feature = new LocationSearch();
        // With null arguments none are set, so onActivityCreated skips the argument handling and
        // searchFromArguments does nothing.
        if (arguments != null) {
            f.setArguments(arguments);
        }
        return f;
    }

    /**
     * Returns null for null or empty input or when no non-empty value remains. Example: "a,,b"
     * splits into "a", "" and "b" and gives two options, a and b, while "," splits into an empty
     * array and gives null. Values are not trimmed, so "a, b" yields " b".
     */
    private LocatorSearchSearchByOption[] parseSearchOptions(String searchCriteria) {
        if (searchCriteria == null || searchCriteria.equals("")) {
            return null;
        }

        String[] fields = searchCriteria.split(",");
        if (fields.length == 0) {
            return null;
        }

        ArrayList<LocatorSearchSearchByOption> items = new ArrayList<LocatorSearchSearchByOption>();
        for (String field : fields) {
            if (field.length() == 0) {
                continue;
            }

            LocatorSearchSearchByOption item = new LocatorSearchSearchByOption();
            item.Value = field;
            items.add(item);
        }

        if (items.size() == 0) {
            return null;
        }
        return items.toArray(new LocatorSearchSearchByOption[items.size()]);
    }

    @Override
    public void onReply(Reply reply) {
        // nothing returned, or an error occurred
        if (reply == null) {
            DialogHelper.showMessage(StringResource.LocatorSearchMap_Error_NoLocations
                    .getResourceValue(), activity);
            return;
        } else if (reply.ErrorMessage != null && reply.ErrorMessage.length() > 0) {
            DialogHelper.showMessage(reply.ErrorMessage, activity);
            return;
        }

        // An empty location array passes these checks; showLocationsOnMap then clears the map and
        // skips the zoom.
        if (reply.LocatorSearchReply == null || reply.LocatorSearchReply.length == 0
                || reply.LocatorSearchReply[0] == null
                || reply.LocatorSearchReply[0].LocatorSearchFindLocationsReply == null
                || reply.LocatorSearchReply[0].LocatorSearchFindLocationsReply.LocatorSearchLocation == null) {
            DialogHelper.showMessage(StringResource.LocatorSearchMap_Error_NoLocations
                    .getResourceValue(), activity);
            return;
        }

        // Only the first LocatorSearchReply element is used.
        findReply = reply.LocatorSearchReply[0].LocatorSearchFindLocationsReply;

        showLocationsOnMap(true /*zoom*/);
    }

    /**
     * Supplies only the contents: getInfoWindow returns null, so the map draws its default frame
     * around this view, and a null from getInfoContents leaves the default window.
     */
    private class LocationInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        @Override
        public View getInfoContents(Marker marker) {
            LocatorSearchLocation location = locationsByMarkerId.get(marker.getId());
            if (location == null) {
                return null;
            }

            LayoutInflater inflater = getLayoutInflater(new Bundle());
            View balloonView = inflater.inflate(R.layout.locations_info_balloon, null);

            TextView nameField = (TextView) balloonView
                    .findViewById(R.id.LocationsInfoBalloon_textLocationName);
            TextView detailsField = (TextView) balloonView
                    .findViewById(R.id.LocationsInfoBalloon_textLocationDetails);
            TextView copyField = (TextView) balloonView
                    .findViewById(R.id.LocationsInfoBalloon_textLocationCopiedToClipboard);

            nameField.setText(LocatorSearchHelper.getDisplayName(location));

            String details = LocatorSearchHelper.getAdditionalDetails(location);
            // Extra details are shown only for LocationType 0 when the helper returns some;
            // otherwise the field is hidden.
            if (location.LocationType == 0 && details != null) {
                detailsField.setText(details);
            } else {
                detailsField.setVisibility(View.GONE);
            }

            // If user just copied object to clipboard, display "Copied to clipboard" message.
            if (copiedToClipboard) {
                String copyText = StringResource.LocatorSearchMap_Message_AddressCopiedToClipboard
                        .getResourceValue();
                // Shows the message only if the resource text is non-empty; the flag is reset in
                // either case.
                if (copyText != null && !copyText.isEmpty()) {
                    copyField.setText(copyText);
                    copyField.setTextColor(BrandingColors.getThemeSuccessColor(activity));
                    copyField.setVisibility(View.VISIBLE);
                }
                copiedToClipboard = false;
            } else {
                copyField.setVisibility(View.GONE);
            }

            return balloonView;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }
    }

    /**
     * Does nothing before onActivityCreated sets the activity, or when the title is null.
     */
    public final void setTitle(String title) {
        if (activity != null && title != null) {
            activity.updateTitle(title);
        }
    }

    /**
     * map.clear removes every marker, and the id map is cleared with it so old ids no longer
     * match. Locations without coordinates are left out of both the bounds and the markers. The
     * camera moves only if at least one marker was added, because LatLngBounds.Builder.build
     * throws when nothing was included; the padding is 10dp.
     */
    private void showLocationsOnMap(boolean zoom) {
        map.clear();
        locationsByMarkerId.clear();

        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LocatorSearchLocation location : findReply.LocatorSearchLocation) {
            LatLng latLng = LocatorSearchHelper.getLatLng(location);
            if (latLng == null) {
                continue;
            }
            bounds.include(latLng);

            addLocationMarker(location);
        }

        if (zoom && !locationsByMarkerId.isEmpty()) {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(),
                    DialogHelper.dpToPixels(activity, 10)));
        }
    }

    /**
     * Relies on the caller having checked that getLatLng is non-null for this location; the new
     * marker's id becomes its key in locationsByMarkerId.
     */
    private void addLocationMarker(LocatorSearchLocation location) {
        MarkerOptions markerOpt = new MarkerOptions();
        markerOpt.position(LocatorSearchHelper.getLatLng(location));
        markerOpt.icon(getLocationIcon(location));
        Marker marker = map.addMarker(markerOpt);
        locationsByMarkerId.put(marker.getId(), location);
    }

    /**
     * Builds the same request shape as searchByAddress but sends the coordinates as decimal
     * strings, for example latitude 40.5 becomes "40.5". The requester holds this fragment only
     * through a WeakReference and calls onReply with the result.
     */
    private void searchNearby(LatLng currentLocation) {
        Request request = new Request(AppConfig.webServiceUrl);
        request.RequestType = 8;
        request.LocatorSearchRequest = new LocatorSearchRequest();
        request.LocatorSearchRequest.RequestType = 1;
        request.LocatorSearchRequest.LocatorSearchFindLocationsRequest = new LocatorSearchFindLocationsRequest();
        request.LocatorSearchRequest.LocatorSearchFindLocationsRequest.Latitude = Double
                .toString(currentLocation.latitude);
        request.LocatorSearchRequest.LocatorSearchFindLocationsRequest.Longitude = Double
                .toString(currentLocation.longitude);
        request.LocatorSearchRequest.LocatorSearchFindLocationsRequest.LocatorSearchSearchByOption = parseSearchOptions(searchCriteria);

        jsonRequester.execute2(activity, request, new WeakReference<JsonRequester.IJsonRequestListener>(this),
                StringResource.Misc_Searching.getResourceValue());
    }

    /**
     * Fields can be null when the arguments lack a key; they are sent as they are, together with
     * the options parsed from searchCriteria.
     */
    private void searchByAddress(String street, String city, String state, String zipCode) {
        Request request = new Request(AppConfig.webServiceUrl);
        request.RequestType = 8;
        request.LocatorSearchRequest = new LocatorSearchRequest();
        request.LocatorSearchRequest.RequestType = 1;
        request.LocatorSearchRequest.LocatorSearchFindLocationsRequest = new LocatorSearchFindLocationsRequest();

        LocatorSearchAddress address = new LocatorSearchAddress();
        address.Street = street;
        address.City = city;
        address.State = state;
        address.ZipCode = zipCode;

        request.LocatorSearchRequest.LocatorSearchFindLocationsRequest.LocatorSearchAddress = address;

        request.LocatorSearchRequest.LocatorSearchFindLocationsRequest.LocatorSearchSearchByOption = parseSearchOptions(searchCriteria);

        jsonRequester.execute2(activity, request, new WeakReference<JsonRequester.IJsonRequestListener>(this),
                StringResource.Misc_Searching.getResourceValue());
    }
}
