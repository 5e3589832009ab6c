/*
 * Lets the user place a new region for a card on a map and saves it. refresh reads the card from
 * the arguments and posts a RefreshRunnable to the main thread half a second later.
 * applyBackground adds a RegionMapFragment that is told where the overlay circle sits. Save opens
 * a name dialog whose submit builds the region from the map's center and radius, adds it to the
 * card's JSON and posts it. On success the card takes the server's copy and the screen pops back.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlCard;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlRegionsAdd;
import com.dalvano.MobileBanking.Services.Models.CardControlUpdateCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.JsonConverter;
import com.google.android.gms.maps.model.LatLng;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Adds a region to a card: the map is panned and zoomed under a fixed circle, and the circle's
 * center and radius become the new region once it is named.
 */
public class CardControlRegionsAddFragment extends BaseMobileBankingFragment implements View.OnClickListener, CNDialogFragmentInput.Callback
{
    private static final String TAG = "CardControlRegionsAdd";

    /**
     * Read from the arguments in refresh; RegionSaveCallback overwrites it in place with the
     * server's card rather than replacing the reference.
     */
    CNCardControlCard cardControlCard;
    /**
     * Null until applyBackground runs; saveRegion reads the region's center and radius from it.
     */
    private RegionMapFragment regionMapFragment;

    public static CardControlRegionsAddFragment newInstance(Context context, CNCardControlCard card)
    {
        CardControlRegionsAddFragment fragment = new CardControlRegionsAddFragment();
        fragment.feature = new CardControlRegionsAdd(context);

        Bundle args = new Bundle();
        args.putParcelable("CardControlCard", card);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_card_control_regions_add);
    }

    @Override
    public void bindViews()
    {
        TextView save = (TextView) rootView.findViewById(R.id.CardControlRegionsAdd_Save);
        save.setText(StringResource.Misc_Save.getResourceValue());
        save.setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.CardControlRegionsAdd_Instructions)).setText(StringResource.CardControl_Locations_Regions_InstructionMessage.getResourceValue());
    }

    @Override
    public void loadContent()
    {
        activity.showProgress();
    }

    @Override
    public void refresh()
    {
        // A missing card throws, so nothing is posted to the handler.
        cardControlCard = mArguments.getParcelable("CardControlCard");

        if (cardControlCard == null)
        {
            throw new IllegalArgumentException("Missing ARG_CARD_CONTROL_CARD bundled argument. Please provide the card control card.");
        }

        // The map is added once the region circle has been laid out.
        new Handler(Looper.getMainLooper()).postDelayed(new RefreshRunnable(this), 500);
    }

    /**
     * Adds the map under the region circle. The map measures the region from the circle's center
     * to its left edge, both in the map container's coordinates.
     */
    public void applyBackground()
    {
        View overlay = rootView.findViewById(R.id.CardControlRegionsAdd_RegionOverlay);
        // Example: an overlay at left 100, top 200, sized 400 by 400 gives center (300, 400) and
        // start (100, 400), a 200 pixel radius; positions are relative to the overlay's parent.
        Point center = new Point(overlay.getLeft() + overlay.getWidth() / 2, overlay.getTop() + overlay.getHeight() / 2);
        Point start = new Point(overlay.getLeft(), center.y);

        regionMapFragment = RegionMapFragment.newInstance(start, center);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The call replaces rather than adds, so a later call swaps out the earlier map instead of
        // stacking a second one.
        transaction.replace(R.id.CardControlRegionsAdd_MapContainer, regionMapFragment);
        transaction.commit();
    }

    /**
     * Only the Save view is given this click listener in bindViews, so onClick does not check
     * which view was clicked.
     */
    @Override
    public void onClick(View view)
    {
        // Save asks for the region's name first.
        try
        {
            JSONObject config = new JSONObject();
            config.put("title", StringResource.CardControl_Regions_CreateNewRegion.getResourceValue());
            config.put("message", StringResource.CardControl_Regions_NewRegionMessage.getResourceValue());

            JSONObject inputField = new JSONObject();
            // The "regionName" key is the one onSubmit looks up in the returned values.
            inputField.put("key", "regionName");
            inputField.put("hint", StringResource.CardControl_Regions_DefaultRegionName.getResourceValue());
            config.put("inputFields", new JSONArray().put(inputField));

            CNDialogFragmentInput.newInstance(config, this).show(activity.getSupportFragmentManager(), "AddRegion");
        }
        catch (JSONException ex)
        {
            AppLogger.logErrorWithTag(TAG, ex.getMessage());
        }
    }

    /**
     * Cancelling the name dialog saves nothing and leaves the screen as it is.
     */
    @Override
    public void onCancel()
    {
    }

    @Override
    public void onSubmit(Map<String, String> values)
    {
        String name = values.get("regionName");
        // A missing or blank name falls back to the default region name; otherwise it is trimmed,
        // so " Home " is saved as "Home".
        saveRegion(name == null || name.trim().isEmpty() ? StringResource.CardControl_Regions_DefaultRegionName.getResourceValue() : name.trim());
    }

    private void saveRegion(String name)
    {
        try
        {
            // The center and the radius are both read from the map fragment set up in
            // applyBackground.
            LatLng center = regionMapFragment.getRegionCenterLatLng();

            JSONObject region = new JSONObject();
            region.put("name", name);
            region.put("latitude", center.latitude);
            region.put("longitude", center.longitude);
            region.put("radiusOfCircle", regionMapFragment.getRegionRadiusMeters());

            // The card goes to the service with the new region added to its list.
            JSONObject card = JsonConverter.toJsonObject(cardControlCard);
            // A card whose JSON has no regions array gets a new one holding just this region;
            // otherwise the region is appended after the existing ones.
            JSONArray regions = card.optJSONArray("regions");
            if (regions == null)
            {
                regions = new JSONArray();
                card.put("regions", regions);
            }
            regions.put(region);

            // The request names the change as LocationsRegionsAdd and carries the whole card with
            // its regions.
            JSONObject request = new JSONObject();
            request.put("requestType", CardControlUpdateCard.RequestType.LocationsRegionsAdd.toString());
            request.put("cardControlCardId", cardControlCard.getCardControlId());
            request.put("card", card);

            service.post(context, getString(R.string.WebApi_PostCardControlUpdateCard), CNCardControlCard.class, request, new RegionSaveCallback());
        }
        catch (JSONException ex)
        {
            // A JSON failure logs and shows the add-region error; nothing is posted.
            AppLogger.logErrorWithTag(TAG, ex.getMessage());
            DialogHelper.showConfirmation(context, StringResource.CardControl_Regions_Error_AddRegionFailed.getResourceValue());
        }
    }

    /**
     * Success hides progress, updates the card and leaves the screen; failure hides progress and
     * stays, showing the server's message or the add-region error.
     */
    private class RegionSaveCallback extends ServiceCallback<CNCardControlCard>
    {
        @Override
        public void onStart()
        {
            activity.showProgress();
        }

        @Override
        public void onSuccess(CNCardControlCard response)
        {
            if (response == null)
            {
                // A null response is handled as a failure with no message, so the generic
                // add-region error is shown.
                onFailure(null);
                return;
            }

            activity.hideProgress();
            // The regions screen shares this card, so it shows the new region when it comes back.
            cardControlCard.setCardControlCard(response);
            popBack(false);
        }

        @Override
        public void onFailure(String message)
        {
            activity.hideProgress();
            DialogHelper.showConfirmation(context, message == null ? StringResource.CardControl_Regions_Error_AddRegionFailed.getResourceValue() : message);
        }
    }
}
