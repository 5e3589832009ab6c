/*
 * Shows a card's control regions as a name-sorted list over a map, lets the user add a region up
 * to the card's configured maximum or delete one, and posts each delete to the server.
 * onActivityCreated reads the card from the arguments and styles the toolbar. loadRegions then
 * clones the card, binds its regions to the list and schedules the map loader a second later. A
 * delete updates the list at once; the server's reply updates the original card or is reported,
 * and either way loadRegions rebuilds the screen from the original card. The broadcast receiver
 * listens only between onResume and onPause.
 */
package com.dalvano.MobileBanking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalvano.MobileBanking.Animators.SlideInBottomAnimator;
import com.dalvano.MobileBanking.Animators.SlideOutBottomAnimator;
import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Data.Models.CardControlRegion;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlRegions;
import com.dalvano.MobileBanking.Services.Models.CardControlUpdateCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;

/**
 * Fragment for managing a card's control regions
 *
 */
public class CardControlRegionsFragment extends BaseFragment implements Toolbar.OnMenuItemClickListener, View.OnClickListener {

    /**
     * Registered in onResume and unregistered in onPause, so it receives the region toggle
     * broadcast only while the fragment is resumed.
     */
    private BroadcastReceiver regionToggleReceiver = new CardControlRegionReceiver(this);

    /**
     * Working copy cloned from originalCard on every loadRegions; its id goes into delete requests
     * and its region list backs the adapter.
     */
    private CardControlCard editedCard;
    /**
     * Card taken from the arguments. A successful delete reply is copied into it, and every reload
     * clones from it, so it holds the last server-confirmed state.
     */
    private CardControlCard originalCard;

    /**
     * The list from editedCard.getRegions(), sorted in place and handed to the adapter; removing
     * from it changes the rows once notifyDataSetChanged runs.
     */
    ArrayList<CardControlRegion> regions;
    /**
     * Called without a null check when adding a region (initMap) and when deleting with an index
     * (removeRegion), so it must be set before either happens.
     */
    CardControlRegionsMapFragment locationProvider;
    /**
     * Region and its map index that the delete button acts on in onClick.
     */
    CardControlRegion selectedRegion;
    int selectedRegionIndex;

    /**
     * Read from the card's location config; adding is refused once the region count reaches it.
     */
    private int maxRegions;
    /**
     * Drives the list toggle's icon in onCreateOptionsMenu and whether loadRegions shows the list.
     */
    private boolean isRegionListVisible;

    /**
     * Creates the new instance of this object and passes it the card to configure. The fragment assumes the passed card has configuration details.
     * @param card
     *      The {@link CardControlCard} this fragment interacts with.
     * @return
     *      The new fragment
     */
    public static CardControlRegionsFragment newInstance(Context context, CardControlCard card) {
        CardControlRegionsFragment f = new CardControlRegionsFragment();
        f.feature = new CardControlRegions(context);
        Bundle args = new Bundle();
        // onActivityCreated reads this key back and throws if the card is missing.
        args.putParcelable("CardToConfigure", card);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without this, onCreateOptionsMenu would not run and the list toggle would never appear.
        this.setHasOptionsMenu(true);
        originalCard = arguments.getParcelable("CardToConfigure");

        // Fails early because every later step dereferences the card.
        if (originalCard == null)
            throw new IllegalArgumentException("Missing bundled argument ARG_CARD. Please provide the card to configure.");

        maxRegions = originalCard.getConfig().getLocations().getMaxNumberOfRegions();

        // Color the toolbar with the branding
        Toolbar bar = (Toolbar)rootView.findViewById(R.id.CardControl_Regions_Toolbar);
        bar.setBackgroundColor(BrandingColors.getThemeAccentColor(this.activity));
        bar.setTitleTextColor(Color.WHITE);
        bar.setTitle(StringResource.CardControl_Regions_CreateNewRegion.getResourceValue());
        bar.setTitleTextColor(Color.WHITE);
        bar.inflateMenu(R.menu.toolbar_cardcontrol_regions);
        bar.setOnMenuItemClickListener(this);

        // Must run after the card is read, because it clones originalCard and looks up views in
        // rootView.
        loadRegions();
    }

    @Override
    public void onClick(View v){
        // Only the delete button is wired here (in loadRegions); the stored index is passed so the
        // region is also removed from the map.
        switch(v.getId()) {
            case R.id.CardControl_Regions_RegionDelete:
                deleteRegion(selectedRegion, selectedRegionIndex);
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.inflateOptionsMenu(menu, inflater, R.menu.menu_cardcontrol_regions);

        MenuItem listItem = menu.findItem(R.id.CardControl_Menu_Regions_List);
        // The toggle is hidden when there are no regions. Otherwise it shows a list icon while the
        // list is hidden and a close icon while it is shown.
        if (this.regions != null && this.regions.size() > 0) {
            if (!isRegionListVisible) {
                listItem.setIcon(R.drawable.ic_action_bulleted_list);
            } else {
                listItem.setIcon(R.drawable.ic_action_close);
            }

            listItem.setVisible(true);
        } else {
            listItem.setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardcontrol_regions);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.CardControl_Regions_Toolbar_AddRegion) {

            // A null list skips the check and adding goes ahead. Example: with maxRegions 3, three
            // regions show the limit alert with "3" in its message, while two regions open the
            // region selector.
            if (this.regions != null && this.regions.size() >= maxRegions) {
                // Display the max regions reached dialog
                String title = StringResource.CardControl_Regions_MaxNumberReachedTitle.getResourceValue();
                String message = StringResource.CardControl_Regions_MaxNumberReachedReason.getResourceValue(new String[] { String.valueOf(maxRegions) });
                DialogHelper.showAlertWithButton(activity, title, message, null, null);

            } else {
                // The map's location becomes the starting point of the select screen.
                Location location = locationProvider.initMap();
                navigateTo(CardControlRegionSelectFragment.newInstance(context, originalCard, location), true);
            }
        }

        // Returns true for every item, so the toolbar treats all clicks as handled.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.CardControl_Menu_Regions_List) {

            // toggleRegionList stores the same value again and refreshes the menu so the icon
            // swaps.
            isRegionListVisible = !isRegionListVisible; // Toggle this
            this.toggleRegionList(isRegionListVisible);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            activity.unregisterReceiver(this.regionToggleReceiver);

        } catch (IllegalArgumentException e) {
            // May not have been registered previously
            AppLogger.logError("Unable to un-register receiver. Most likely due to the receiver not previously registered.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // From API 33 a flag can be given; RECEIVER_NOT_EXPORTED stops broadcasts from other apps
        // reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(regionToggleReceiver, new IntentFilter("com.dalvano.MobileBanking.RegionToggle"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(regionToggleReceiver, new IntentFilter("com.dalvano.MobileBanking.RegionToggle"));
        }
    }

    /**
     * Acts on the same button that loadRegions disables and wires to onClick.
     */
    public final void setDeleteButtonEnabled(boolean enabled) {
        rootView.findViewById(R.id.CardControl_Regions_RegionDelete).setEnabled(enabled);
    }

    public final void toggleRegionList(boolean visible) {
        isRegionListVisible = visible;
        // Rebuilds the options menu so the toggle icon matches the new state.
        activity.invalidateOptionsMenu();

        final ListView regionsList = (ListView)rootView.findViewById(R.id.CardControl_Regions_List);

        if (visible) {
            SlideInBottomAnimator slideIn = new SlideInBottomAnimator();

            slideIn.setStartListener( new ShowListViewOnStart(this, regionsList) );

            Animation slideUpAnimation = slideIn.createAnimation(activity);

            regionsList.startAnimation(slideUpAnimation);
            // Up navigation is turned off while the list covers the map and turned back on when it
            // slides away.
            if (activity.getSupportActionBar() != null)
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } else {
            SlideOutBottomAnimator slideOut = new SlideOutBottomAnimator();

            slideOut.setEndListener( new HideListViewOnEnd(this, regionsList) );

            Animation slideDownAnimation = slideOut.createAnimation(activity);

            regionsList.startAnimation(slideDownAnimation);
            if (activity.getSupportActionBar() != null)
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public final boolean isRegionListShown() {
        return isRegionListVisible;
    }

    /**
     * Rebuilds from originalCard each time, so any local removal not confirmed by the server is
     * undone on reload.
     */
    private void loadRegions() {
        editedCard = originalCard.clone();

        // The delete button starts disabled on every reload.
        rootView.findViewById(R.id.CardControl_Regions_RegionDelete).setEnabled(false);
        rootView.findViewById(R.id.CardControl_Regions_RegionDelete).setOnClickListener(this);
        // The card-specific regions
        regions = editedCard.getRegions();

        // With no regions, forces the list hidden and refreshes the menu so its toggle disappears.
        if (regions == null || regions.size() <= 0){
            isRegionListVisible = false;
            activity.invalidateOptionsMenu();
            if (activity.getSupportActionBar() != null)
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            Collections.sort(regions, CardControlRegion.RegionNameComparator);
        }

        final ListView regionsList = (ListView)rootView.findViewById(R.id.CardControl_Regions_List);
        regionsList.setBackgroundColor(BrandingColors.getAppBackgroundColor(activity));
        RegionListAdapter adapter = new RegionListAdapter(activity, regions);
        regionsList.setAdapter(adapter);

        // INVISIBLE keeps the list's layout space while hiding it, so the slide animations start
        // from its laid-out position.
        if (isRegionListVisible)
            regionsList.setVisibility(View.VISIBLE);
        else
            regionsList.setVisibility(View.INVISIBLE);

        // The map loader runs one second later on this thread's looper. It is scheduled again on
        // every reload, including after each delete reply.
        Handler handler = new Handler();
        handler.postDelayed(new MapFragmentLoader(this), 1000);
    }

    /**
     * Removes the region locally first, then posts the delete. The list is rebuilt from the
     * server's card when the reply arrives.
     */
    void deleteRegion(CardControlRegion region, Integer previousIndex){
        regions.remove(region);
        ((RegionListAdapter)((ListView)rootView.findViewById(R.id.CardControl_Regions_List)).getAdapter()).notifyDataSetChanged();

        // A null index only removes the region from the list; the map and the delete button are
        // left unchanged.
        if (previousIndex != null){
            locationProvider.removeRegion(previousIndex);
            setDeleteButtonEnabled(false);
        }

        // Save this change to the server
        final String saveEndpoint = this.getString(R.string.WebApi_PostCardControlUpdateCard);

        CardControlUpdateCard updateRequest = new CardControlUpdateCard();
        updateRequest.setRequestType(CardControlUpdateCard.RequestType.LocationsRegionsDelete);
        updateRequest.setCardControlCardId(editedCard.getCardControlId());
        // region must not be null, since its id is read here after the local removal.
        updateRequest.setRegionIdToDelete(region.getRegionId());

        MobileBankingConnector connector = MobileBankingConnector.getInstance(this.activity);
        // The reply is handled by RegionDeleteCallback, which shows a notice when the request
        // starts.
        connector.getService().post(activity, saveEndpoint, CardControlCard.class, updateRequest, new RegionDeleteCallback());
    }

    /**
     * Handles the delete reply. Both success and failure end in loadRegions, so the list always
     * ends up matching originalCard.
     */
    private class RegionDeleteCallback extends ServiceCallback<CardControlCard> {
        @Override
        public void onStart(){
            CardControlRegionsFragment.this.showNotice(StringResource.CardControl_Regions_DeletingRegion.getResourceValue());
        }

        @Override
        public void onSuccess(CardControlCard updatedCard){
            // A null body is handled as a failure with no reason, which shows the generic error.
            if(updatedCard != null){
               originalCard.setCardControlCard(updatedCard);
               loadRegions();
            } else {
                onFailure((String)null);
            }
        }

        @Override
        public void onFailure(String reason) {
            final String errorMessage = (reason != null) ? reason : StringResource.CommonError_UnknownError.getResourceValue();
            DialogHelper.showMessage(errorMessage, CardControlRegionsFragment.this.activity);

            // Refresh the list
            loadRegions();
        }
    }

    /**
     * Binds the fragment's regions list to rows, reusing views through a holder kept in each row's
     * tag.
     */
    class RegionListAdapter extends ArrayAdapter<CardControlRegion> {
        final CardControlRegionsFragment fragment = CardControlRegionsFragment.this;
        public RegionListAdapter(Context context, ArrayList<CardControlRegion> regionsList)
        {
            super(context, R.layout.list_item_cardcontrol_region, regionsList);
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
        }

        private final Context context;
        private final LayoutInflater inflater;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final CardControlRegion item = getItem(position);
            RegionRowHolder row;

            // Only new rows are inflated and have their child views looked up; recycled rows reuse
            // the holder from the tag.
            if(convertView == null){
                row = new RegionRowHolder();

                convertView = inflater.inflate(R.layout.list_item_cardcontrol_region, parent, false);

                row.labelView = (TextView)convertView.findViewById(R.id.CardControl_Region_Label);
                row.descriptionView = (TextView)convertView.findViewById(R.id.CardControl_Region_Description);
                row.deleteButton = (ImageView)convertView.findViewById(R.id.CardControl_Region_Delete);

                convertView.setTag(row);
            } else {
                row = (RegionRowHolder)convertView.getTag();
            }

            row.labelView.setText(item.getLabel());

            // Example: latitude 40.7 shows as 40.700000, and a radius that converts to 1.5 miles
            // shows as 1.50. Locale.US keeps the decimal point a dot.
            String locationDescription = StringResource.CardControl_RegionsList_RegionLocationDetails.getResourceValue(new String[] { String.format(Locale.US, "%.6f", item.getLatitude()), String.format(Locale.US, "%.6f", item.getLongitude()), String.format(Locale.US, "%.2f", AppUtils.metersToMiles(item.getRadius()))   });
            row.descriptionView.setText(locationDescription);

            // The trash bitmap is loaded again on every bind, including for recycled rows.
            row.deleteButton.setImageBitmap(ImageUtils.getBitmap(this.context, R.drawable.ic_action_trash));
            // A new listener is attached on every bind, so a recycled row's button acts on the
            // item it currently shows.
            row.deleteButton.setOnClickListener(new CardRegionClickListener( RegionListAdapter.this, item));

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        private class RegionRowHolder {
            TextView labelView;
            TextView descriptionView;
            ImageView deleteButton;
        }
    }
}
