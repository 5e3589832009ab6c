/*
 * Fragment showing one location passed in its arguments. onActivityCreated caches the views and
 * calls showDetails, which fills them and builds mDetailsText in parallel, a plain-text copy of
 * the same details used by the share menu item. addHoursRows fills the lobby and drive-up tables
 * and adds matching sections to that text. Tapping the address opens map directions, and tapping
 * the phone opens the dialer with its digits.
 */
package com.dalvano.MobileBanking;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.JsonObjects.LocatorSearchBranchLocation;
import com.dalvano.MobileBanking.JsonObjects.LocatorSearchBranchLocationHours;
import com.dalvano.MobileBanking.JsonObjects.LocatorSearchLocation;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LocationDetails;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.LocatorSearchHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.google.android.gms.maps.model.LatLng;

import org.jhfcu.MobileBanking.R;

/**
 * LocationDetails shows details about a branch or other location.
 */

public class LocationDetailsFragment extends BaseFragment implements View.OnClickListener {

    // Views
    private TextView titleView;
    private TextView addressView;
    private TextView phoneView;
    private LinearLayout additionalDetailsLayout;
    private TextView additionalDetailsView;
    private LinearLayout lobbyHoursLayout;
    private TableLayout lobbyHoursTable;
    private LinearLayout driveUpHoursLayout;
    private TableLayout driveUpHoursTable;

    // Data
    private LocatorSearchLocation mLocatorSearchLocation;
    /**
     * Share text built while the views are filled. Each section is followed by a blank line, and
     * hours rows end with one newline each.
     */
    private StringBuilder mDetailsText;
    /**
     * Set on the first options menu build so the menu is invalidated only once.
     */
    private boolean menuInvalidated2;

    /**
     * Creates a new instance of the fragment for the given location.
     * @param locatorSearchLocation - the location to show, passed in the arguments.
     * @return the new fragment.
     */
    public static LocationDetailsFragment newInstance(LocatorSearchLocation locatorSearchLocation) {

        LocationDetailsFragment fragment = new LocationDetailsFragment();
        fragment.feature = new LocationDetails();

        // Build arguments
        Bundle args = new Bundle();
        // The location is stored as a Serializable under "Location", the key onActivityCreated
        // reads back.
        args.putSerializable("Location", locatorSearchLocation);
        fragment.setArguments(args);

        return fragment;
    }

    // Displays the passed locatorSearchDetails details
    private void showDetails(LocatorSearchLocation locatorSearchLocation) {

        // On Lollipop and up, add an elevation to the view
        View logoView = rootView.findViewById(R.id.LocationDetails_DetailsContainer);
        if(logoView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The container gets a white background along with its elevation of 6.
            logoView.setBackgroundColor(Color.WHITE);
            logoView.setElevation(6.0f);
        }

        // Set title text
        String title = LocatorSearchHelper.getDisplayName(locatorSearchLocation);
        // Title, address, phone and additional details are appended in the same order they appear
        // on screen.
        mDetailsText.append(title + "\n\n");
        titleView.setText(title);
        TextView hoursHeader = (TextView) rootView.findViewById(R.id.LocationDetails_SectionTitleBranchHours);
        hoursHeader.setText(StringResource.LocatorSearchLocationDetails_LobbyHours.getResourceValue());
        TextView driveUpHeader = (TextView) rootView.findViewById(R.id.LocationDetails_SectionTitleDriveUpHours);
        driveUpHeader.setText(StringResource.LocatorSearchLocationDetails_DriveUpHours.getResourceValue());
        // Set address
        String address = LocatorSearchHelper.getFormattedAddress(locatorSearchLocation);
        mDetailsText.append(address + "\n\n");
        SpannableString addressText = new SpannableString(address);
        addressText.setSpan(new UnderlineSpan(), 0, addressText.length(), 0);
        addressView.setText(addressText);
        // The underlined address and phone share this fragment as click listener, and onClick
        // tells them apart by view id.
        addressView.setOnClickListener(this);

        // Set phone text
        String phone = LocatorSearchHelper.getFormattedPhone(locatorSearchLocation);
        // A null phone hides the phone view and leaves it out of the share text, and a null
        // additional detail does the same for its layout.
        if(phone != null) {
            mDetailsText.append(phone + "\n\n");
            SpannableString phoneText = new SpannableString(phone);
            phoneText.setSpan(new UnderlineSpan(), 0, phoneText.length(), 0);
            phoneView.setText(phoneText);
            phoneView.setOnClickListener(this);
        } else {
            phoneView.setVisibility(View.GONE);
        }

        // Set additional details text
        String additionalDetails = LocatorSearchHelper.getAdditionalDetails(locatorSearchLocation);
        if(additionalDetails != null) {
            mDetailsText.append(additionalDetails + "\n\n");
            additionalDetailsView.setText(additionalDetails);
        } else {
            additionalDetailsLayout.setVisibility(View.GONE);
        }

        // Add the hours rows
        if(locatorSearchLocation.LocationType == 1) {
            // This will only add hours if they exist
            addHoursRows(locatorSearchLocation);
        } else {
            // Locations whose LocationType is not 1 show no hours sections at all.
            lobbyHoursLayout.setVisibility(View.GONE);
            driveUpHoursLayout.setVisibility(View.GONE);
        }
    }

    // Add table rows for lobby and drive up hours
    private void addHoursRows(LocatorSearchLocation locatorSearchLocation) {

        // These flags hide each hours layout when no row of its type was added.
        boolean hasLobbyHours = false;
        boolean hasDriveUpHours = false;

        LocatorSearchBranchLocation branchLocation = locatorSearchLocation.LocatorSearchBranchLocation;

        // Offset 0 and the header string length below make insert and append copy the whole header
        // string.
        int start = 0;
        LayoutInflater inflater = getLayoutInflater(new Bundle());
        // This is the end of the shared text before any hours rows. The lobby header is
        // inserted here later, so it comes before the lobby rows.
        int position = mDetailsText.length();
        // Lobby rows (type 0) go straight into mDetailsText, while drive-up rows (type 1) are kept
        // apart. After the loop the lobby header is inserted at position, ahead of the lobby rows,
        // and the drive-up header plus driveUpText are appended after them. For example, with
        // "Mon: 9-5" lobby and "Mon: 8-6" drive-up, the tail becomes "<lobby header>:\nMon:
        // 9-5\n<drive-up header>:\nMon: 8-6\n".
        StringBuilder driveUpText = new StringBuilder();
        // Dereferences the branch location and its hours list unguarded, so both must be present
        // when LocationType is 1.
        for (LocatorSearchBranchLocationHours locatorSearchBranchLocationHours : branchLocation.LocatorSearchBranchLocationHours) {

            // Make sure the hours exist
            String day = locatorSearchBranchLocationHours.Day;
            // Rows with a null or empty day or hours are skipped entirely, with no table row and
            // no text.
            if (day == null || day.length() == 0)
                continue;
            String hours = locatorSearchBranchLocationHours.Hours;
            if (hours == null || hours.length() == 0)
                continue;

            // Inflate a new table row
            View newRow = null;

            // Any hours type other than 0 or 1 is skipped before a row is inflated.
            if (locatorSearchBranchLocationHours.BranchLocationHoursType == 0) {
                newRow = inflater.inflate(R.layout.location_details_hours_row, lobbyHoursTable, false);
                hasLobbyHours = true;
            } else if (locatorSearchBranchLocationHours.BranchLocationHoursType == 1) {
                newRow = inflater.inflate(R.layout.location_details_hours_row, driveUpHoursTable, false);
                hasDriveUpHours = true;
            } else {
                continue;
            }

            // Set the text in the row
            TextView textDay = (TextView) newRow.findViewById(R.id.LocationDetailsHoursRow_textDay);
            TextView textHours = (TextView) newRow.findViewById(R.id.LocationDetailsHoursRow_textHours);
            textDay.setText(locatorSearchBranchLocationHours.Day);
            textHours.setText(locatorSearchBranchLocationHours.Hours);
            StringBuilder rowText = locatorSearchBranchLocationHours.BranchLocationHoursType == 1 ? driveUpText : mDetailsText;
            rowText.append(locatorSearchBranchLocationHours.Day + ": ");
            rowText.append(locatorSearchBranchLocationHours.Hours + "\n");

            // Each row is inflated against its own table for layout params but not attached, and
            // it is added to that table here.
            if (locatorSearchBranchLocationHours.BranchLocationHoursType == 0)
                lobbyHoursTable.addView(newRow);
            else if (locatorSearchBranchLocationHours.BranchLocationHoursType == 1)
                driveUpHoursTable.addView(newRow);
        }

        // Insert the header text
        if (!hasLobbyHours)
            lobbyHoursLayout.setVisibility(View.GONE);
        else
            mDetailsText.insert(
                    position,
                    StringResource.LocatorSearchLocationDetails_LobbyHours.getResourceValue() + ":\n",
                    start,
                    (StringResource.LocatorSearchLocationDetails_LobbyHours.getResourceValue() + ":\n").length());

        // The drive-up header and its rows are appended after the lobby section.
        if (!hasDriveUpHours)
            driveUpHoursLayout.setVisibility(View.GONE);
        else
            mDetailsText.append(
                    StringResource.LocatorSearchLocationDetails_DriveUpHours.getResourceValue() + ":\n",
                    start,
                    (StringResource.LocatorSearchLocationDetails_DriveUpHours.getResourceValue() + ":\n").length()).append(driveUpText);
    }

    // Opens Google Maps to show directions to the location
    private void openMapDirections() {

        // Get the location coordinates
        LatLng latLng = LocatorSearchHelper.getLatLng(mLocatorSearchLocation);
        // Without coordinates a short toast is shown and no intent is launched.
        if(latLng == null) {
            Toast.makeText(
                    activity,
                    StringResource.LocatorSearchMap_Error_NoLocationCoordinates.getResourceValue(),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Build the geo query
        StringBuilder uri = new StringBuilder();
        // The destination is written as "latitude,longitude" in the query parameter.
        uri.append("http://maps.google.com/?daddr=");
        uri.append(latLng.latitude);
        uri.append(",");
        uri.append(latLng.longitude);

        // Launch the intent to get directions
        startActivity(new Intent(
                android.content.Intent.ACTION_VIEW,
                Uri.parse(uri.toString())));
    }

    private void dialPhoneNumber() {

        // Remove everything except numbers from the phone number text
        String formattedPhone = phoneView.getText().toString();
        // Removes every non-digit, so "(123) 456-7890" becomes "1234567890".
        formattedPhone = formattedPhone.replaceAll("[^\\d]", "");

        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + formattedPhone));
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before showDetails, which appends to the share text and writes into these
        // cached views.
        setHasOptionsMenu(true);

        // Details text used for sharing the location info
        mDetailsText = new StringBuilder();

        // Cache objects
        titleView = (TextView)rootView.findViewById(R.id.LocationDetails_textTitle);
        addressView = (TextView)rootView.findViewById(R.id.LocationDetails_textAddress);
        phoneView = (TextView)rootView.findViewById(R.id.LocationDetails_textPhoneNumber);
        additionalDetailsLayout = (LinearLayout)rootView.findViewById(R.id.LocationDetails_llAdditionalDetails);
        additionalDetailsView = (TextView)rootView.findViewById(R.id.LocationDetails_textAdditionalDetails);
        lobbyHoursLayout = (LinearLayout)rootView.findViewById(R.id.LocationDetails_llLobbyHours);
        lobbyHoursTable = (TableLayout)rootView.findViewById(R.id.LocationDetails_tableLobbyHours);
        driveUpHoursLayout = (LinearLayout)rootView.findViewById(R.id.LocationDetails_llDriveUpHours);
        driveUpHoursTable = (TableLayout)rootView.findViewById(R.id.LocationDetails_tableDriveUpHours);

        // Cache the location
        if(arguments != null) {
            // Reads the location under the "Location" key set by newInstance.
            mLocatorSearchLocation = (LocatorSearchLocation)arguments.getSerializable("Location");
        }

        // If there is no location, go back
        if(mLocatorSearchLocation == null) {
            // With no location the fragment leaves at once instead of rendering empty views.
            activity.onBackPressed();
        } else {
            showDetails(mLocatorSearchLocation);
        }
    }

    @Override
    public void onClick(View view) {
        // Address and phone are the only views given this listener.
        switch (view.getId()) {
            case R.id.LocationDetails_textAddress:
                openMapDirections();
                break;
            case R.id.LocationDetails_textPhoneNumber:
                dialPhoneNumber();
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clears any items added before this one, so the menu holds only this fragment's items.
        menu.clear();
        inflater.inflate(R.menu.menu_location_details_options, menu);

        // The first item of the inflated menu is always shown in the toolbar.
        menu.getItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        ToolbarThemer.getInstance().applyTheme(activity);

        // invalidateOptionsMenu makes the menu build again, calling this method once more. The
        // flag keeps that to a single extra rebuild instead of a loop.
        if(!menuInvalidated2) {
            menuInvalidated2 = true;
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(
                inflater,
                container,
                R.layout.location_details);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.Locations_Details_Menu_Share) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Shares the text built in showDetails as plain text.
            sendIntent.putExtra(Intent.EXTRA_TEXT, mDetailsText.toString());
            sendIntent.setType("text/plain");
            String text = StringResource.ChooserDialog_Share_Title.getResourceValue();
            // The chooser title falls back to the packaged string when the string resource is null
            // or empty.
            if (text != null && (!text.isEmpty()))
                startActivity(Intent.createChooser(sendIntent, text));
            else
                startActivity(Intent.createChooser(sendIntent, getString(R.string.CommonGeneric_ShareVia)));
        }

        return super.onOptionsItemSelected(item);
    }

}
