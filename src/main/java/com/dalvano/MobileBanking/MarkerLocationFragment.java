package com.dalvano.MobileBanking;

import android.location.Location;
import android.os.Bundle;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.dalvano.MobileBanking.Widgets.BaseMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A map fragment that places one marker at the fixed location given to newInstance. Device
 * location updates are ignored.
 */
public class MarkerLocationFragment extends BaseMapFragment
{
    private static final String ARG_LOCATION = "location";

    private LatLng location;

    @Override
    public void onMyLocationChange(Location location)
    {
        //ignore
    }

    @Override
    public final void onMapSetup()
    {
        // GPS must be enabled even though the marker position is fixed. Otherwise a no-location
        // message is shown and the parent navigates back.
        if (location == null && getArguments() != null)
        {
            location = getArguments().getParcelable(ARG_LOCATION);
        }

        if (AppUtils.isGpsEnabled(context))
        {
            MarkerOptions markerOptions;

            //Create Marker
            markerOptions = new MarkerOptions();
            markerOptions.position(location);

            //Setup Map
            map.addMarker(markerOptions);

            //Animate Camera to the location
            animateToLatLng(location);
        }
        else
        {
            //GPS Disabled
            DialogHelper.showMessage(StringResource.CommonError_NoLocation.getResourceValue(), context);
            ((BaseFragment)getParentFragment()).navigateBack(false);
        }
    }

    /**
     * This function will return a new marker location fragment.
     * @param location The location to center the map on.
     * @return A new MarkerLocationFragment.
     */
    public static MarkerLocationFragment newInstance(LatLng location)
    {
        MarkerLocationFragment fragment = new MarkerLocationFragment();
        // location is kept in a field and also in the arguments bundle, so it survives when the
        // fragment is recreated by the system.
        fragment.location = location;
        Bundle args = new Bundle();
        args.putParcelable(ARG_LOCATION, location);
        fragment.setArguments(args);

        return fragment;
    }
}
