/*
 * Shows a card's control regions on a map, with a toolbar for adding a region and deleting the
 * selected one. refresh reads the card from the arguments, takes its regions list and posts a
 * RefreshTaskRunnable to the main looper after 500 ms. showRegionsMap adds a
 * CardControlMapFragment built from that list and styles the toolbar, whose view applyBackground
 * must have cached first. A delete posts an update request, and CardUpdateCallback trims the list
 * and the map only after a non-null card comes back, while a region toggle receiver is registered
 * in onResume and unregistered in onPause.
 */
package com.dalvano.MobileBanking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlCard;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlRegion;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNLabelType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlRegions;
import com.dalvano.MobileBanking.Services.Models.CardControlUpdateCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 Represents the card control regions screen.
 */
public class CNFragmentCardControlRegions extends BaseMobileBankingFragment
{
    /**
     * Handles the response to the region delete request. A non-null card from the service replaces
     * the data in cardControlCard, and the selected region is then removed from the list and map.
     */
    private class CardUpdateCallback extends ServiceCallback<CNCardControlCard>
    {
        // The region is kept as it was when the request was sent, as the selection may change
        // before the reply.
        private final CNCardControlRegion region = selectedRegion;
        /**
         * Both fields are set when the callback is constructed in deleteSelectedRegion; the list
         * removes the region by object and the map by this index, so the two must name the same
         * entry.
         */
        private final int regionIndex = selectedRegionIndex;

        @Override
        public void onStart()
        {
            // The progress shown here is hidden at the end of both onSuccess and onFailure.
            activity.showProgress();
        }

        @Override
        public void onSuccess(CNCardControlCard response)
        {
            // A null card counts as a failure and goes to onFailure with no message, which then
            // shows the generic unknown-error text.
            if (response != null)
            {
                // The returned card is applied to the existing cardControlCard before the local
                // list and map are trimmed.
                cardControlCard.setCardControlCard(response);
                regions.remove(region);
                regionsMapFragment.removeRegion(regionIndex);
                // After the removal the delete button is disabled and given the disabled theme
                // colour.
                setDeleteButtonEnabled(false);
            }
            else
            {
                onFailure(null);
            }

            activity.hideProgress();
        }

        @Override
        public void onFailure(String message)
        {
            if (message == null)
            {
                // A null message, as passed from onSuccess, is replaced by the localised
                // unknown-error string.
                message = StringResource.CommonError_UnknownError.getResourceValue();
            }

            DialogHelper.showConfirmation(context, message);
            activity.hideProgress();
        }
    }

    //##############################################################################################
    // End Private Classes
    //##############################################################################################

    //##############################################################################################
    //
    // Members
    //
    //##############################################################################################

    private static final String TAG = "zb";

    /**
     * Read from the arguments in refresh; deleteSelectedRegion sends its control id, and
     * CardUpdateCallback updates it from the service reply.
     */
    CNCardControlCard cardControlCard;
    /**
     * Taken from cardControlCard in refresh and passed to the map fragment; a confirmed delete
     * removes the region from it.
     */
    ArrayList<CNCardControlRegion> regions;

    /**
     * Created in showRegionsMap, so it stays null until the delayed map setup has run.
     */
    private CardControlMapFragment regionsMapFragment;
    /**
     * The selection is package-private, so other classes in this package can set it;
     * deleteSelectedRegion and CardUpdateCallback read it.
     */
    int selectedRegionIndex;
    CNCardControlRegion selectedRegion;
    private RelativeLayout toolbarLayout;

    /**
     * Built with this fragment; it receives the RegionToggle action only between onResume and
     * onPause.
     */
    private BroadcastReceiver regionToggleReceiver = new CNCardControlRegionReceiver(this);

    //##############################################################################################
    // End Members
    //##############################################################################################

    //##############################################################################################
    //
    // Private Methods
    //
    //##############################################################################################

    final void deleteSelectedRegion()
    {
        // The region is removed from the list and the map only after the service confirms the
        // delete. A failed request leaves it in place.
        try
        {
            // Attempt to delete the region at the service.
            String resource = getString(R.string.WebApi_PostCardControlUpdateCard);

            // The body carries the request type, the card's control id and the id of the region to
            // remove.
            JSONObject request = new JSONObject();
            request.put("requestType", CardControlUpdateCard.RequestType.LocationsRegionsDelete.toString());
            request.put("cardControlCardId", cardControlCard.getCardControlId());
            // selectedRegion supplies the id of the region to delete.
            request.put("regionIdToDelete", selectedRegion.getRegionId());

            // A new callback is made for each request, so it captures the selection as it stands
            // at send time.
            service.post(context, resource, CNCardControlCard.class, request, new CardUpdateCallback());
        }
        catch (JSONException e)
        {
            // If the JSON cannot be built, no request is sent and the region stays.
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Styles the add button with the textButton font colour and the delete button with its
     * disabled sub-style colour; only the delete button's colour is set here, and its enabled flag
     * changes through setDeleteButtonEnabled.
     */
    private void setupToolbar()
    {
        LinearLayout layout = (LinearLayout) toolbarLayout.findViewById(R.id.CardControlRegions_Toolbar);
        layout.setBackgroundColor(Color.WHITE);

        // View.setElevation exists only from API 21, so older devices keep a flat white toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            layout.setElevation(4.0f);
        }

        // Get the theme colors.
        JSONObject textButtonColors = ThemeUtility.getStyle("textButton");

        // Set the add region button style.
        String fontColor = JsonUtility.getFragmentString(textButtonColors, "fontColor");

        TextView view = (TextView) toolbarLayout.findViewById(R.id.CardControlRegions_AddRegion);
        styleButton(view, StringResource.CardControl_Locations_Regions_AddRegion, fontColor);
        view.setOnClickListener(new AddCardControlRegionClickListener(this));

        // Set the delete button style.
        JSONObject disabledButtonColors = ThemeUtility.getSubStyle(textButtonColors, "disabled", null);
        fontColor = JsonUtility.getFragmentString(disabledButtonColors, "fontColor");

        view = (TextView) toolbarLayout.findViewById(R.id.CardControlRegions_DeleteSelected);
        styleButton(view, StringResource.CardControl_Locations_Regions_DeleteSelected, fontColor);
        view.setOnClickListener(new ForwardClickListener(this));
    }

    /**
     * The explicit colour is set after applyLabelStyle, so it overrides any colour the Body label
     * style applies.
     */
    private void styleButton(TextView view, StringResource text, String fontColor)
    {
        view.setText(text.getResourceValue());
        ThemeUtility.applyLabelStyle(context, view, CNLabelType.Body);
        view.setTextColor(ThemeUtility.parseColor(fontColor));
    }

    /**
     * Must run before setupToolbar or setDeleteButtonEnabled, since both look up their buttons
     * through the toolbarLayout cached here.
     */
    public void applyBackground()
    {
        // Get the layout views.
        toolbarLayout = (RelativeLayout) rootView.findViewById(R.id.CardControlRegions);

        // Make sure the content is cleared out.
        FrameLayout contentLayout = (FrameLayout) rootView.findViewById(R.id.CardControlRegions_RegionsMap);
        // Emptying the container leaves it free for the map fragment that showRegionsMap adds.
        contentLayout.removeAllViews();
    }

    /**
     * Sets the enabled flag and picks the matching textButton sub-style: true reads
     * warning.fontColor, false reads disabled.fontColor.
     */
    void setDeleteButtonEnabled(boolean isEnabled)
    {
        TextView deleteSelectedButton = (TextView) toolbarLayout.findViewById(R.id.CardControlRegions_DeleteSelected);
        deleteSelectedButton.setEnabled(isEnabled);

        JSONObject themeColors;
        String fontColor;

        themeColors = ThemeUtility.getStyle("textButton");
        themeColors = ThemeUtility.getSubStyle(themeColors, isEnabled ? "warning" : "disabled", null);
        fontColor = JsonUtility.getFragmentString(themeColors, "fontColor");

        deleteSelectedButton.setTextColor(ThemeUtility.parseColor(fontColor));
    }

    //##############################################################################################
    // End Private Methods
    //##############################################################################################

    //##############################################################################################
    //
    // Overridden Methods
    //
    //##############################################################################################

    @Override
    public void loadContent()
    {
        // Only starts the progress display; the screen's data comes from the arguments read in
        // refresh.
        activity.showProgress();
    }

    @Override
    public void bindViews()
    {
    }

    @Override
    public void refresh()
    {
        // Get passed arguments.
        cardControlCard = mArguments.getParcelable("CardControlCard");

        // A missing card stops refresh with IllegalArgumentException instead of showing an empty
        // screen.
        if (cardControlCard == null)
        {
            throw new IllegalArgumentException("Missing ARG_CARD_CONTROL_CARD bundled argument. Please provide the card control card.");
        }

        regions = cardControlCard.getRegions();

        // Show the regions map after a brief delay.
        new Handler(Looper.getMainLooper()).postDelayed(new RefreshTaskRunnable(this), 500);
    }

    /**
     * Needs regions from refresh and toolbarLayout from applyBackground, because the map is built
     * from the list and setupToolbar looks up its buttons.
     */
    public void showRegionsMap()
    {
        // Attach the fragment to the screen.
        regionsMapFragment = CardControlMapFragment.newInstance(regions);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.CardControlRegions_RegionsMap, regionsMapFragment);
        // commit schedules the transaction rather than running it at once, so the map fragment's
        // views may not exist yet when setupToolbar runs.
        transaction.commit();

        setupToolbar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_card_control_regions);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; here that is logged instead of crashing the pause.
        try
        {
            // Unregister regionToggleReceiver.
            context.unregisterReceiver(regionToggleReceiver);
        }
        catch (IllegalArgumentException e)
        {
            AppLogger.logError("Unable to un-register receiver. Most likely due to the receiver not previously registered.");
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Register regionToggleReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
            // from other apps do not reach it.
            context.registerReceiver(regionToggleReceiver, new IntentFilter("com.dalvano.MobileBanking.RegionToggle"), Context.RECEIVER_NOT_EXPORTED);
        }
        else
        {
            // Earlier versions have no export flag, so the two-argument overload is used.
            context.registerReceiver(regionToggleReceiver, new IntentFilter("com.dalvano.MobileBanking.RegionToggle"));
        }
    }

    //##############################################################################################
    // End Overridden Methods
    //##############################################################################################

    //##############################################################################################
    //
    // Public Methods
    //
    //##############################################################################################

    public static CNFragmentCardControlRegions newInstance(Context context, CNCardControlCard cardControlCard)
    {
        CNFragmentCardControlRegions fragment = new CNFragmentCardControlRegions();
        // feature is set on the instance, while the card goes into the arguments Bundle under the
        // CardControlCard key that refresh reads.
        fragment.feature = new CardControlRegions(context);

        Bundle arguments = new Bundle();
        arguments.putParcelable("CardControlCard", cardControlCard);
        fragment.setArguments(arguments);

        return fragment;
    }

    //##############################################################################################
    // End Public Methods
    //##############################################################################################
}
