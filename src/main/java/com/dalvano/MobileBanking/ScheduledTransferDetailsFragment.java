/*
 * Shows one scheduled transfer as a segmented control above a paged view. The transfer travels as
 * a parcelable under the key "ScheduledTransfer": newInstance writes it and onActivityCreated
 * reads it back, failing fast when it is absent. bindViews finds the LinearLayout that
 * applyBackground fills, first with the segments and then with the pager. refresh hands its work
 * to the UI thread, and the options menu gains an Update item styled with the theme font.
 */
package com.dalvano.MobileBanking;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ScheduledTransferPagerAdapter;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.SegmentedControlViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransfer;
import com.dalvano.MobileBanking.ConnectNative.Utilities.TypefaceSpan;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ScheduledTransfers;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Widgets.MobileBankingViewPager;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduledTransferDetailsFragment extends BaseMobileBankingFragment {

    //<editor-fold desc="// Fields (private)">

    private CNScheduledTransfer transfer;
    private LinearLayout container;

    //</editor-fold>

    //<editor-fold desc="// Fields (package)">

    MobileBankingViewPager pager;

    //</editor-fold>

    //<editor-fold desc="// Lifecycle">

    public ScheduledTransferDetailsFragment() {

    }

    //</editor-fold>

    //<editor-fold desc="// Overrides / Interfaces">

    //<editor-fold desc="- BaseMobileBankingFragment">

    @Override
    public final void refresh() {
        // Views may only be changed on the main thread, so the refresh runnable is posted with
        // runOnUiThread instead of running on the caller's thread.
        activity.runOnUiThread(new ScheduledTransferDetailsRefreshRunnable(this));
    }

    @Override
    public void bindViews() {
        // container must be bound before applyBackground runs, because setupSegments and
        // setupViewPager both build into it.
        container = (LinearLayout)rootView.findViewById(R.id.ScheduledTransfer);
    }

    @Override
    public void loadContent() {
        // Only shows the progress indicator; no request is started here.
        activity.showProgress();
    }

    /**
     * Needs bindViews and onActivityCreated to have run first, since it uses both container and
     * transfer.
     */
    public final void applyBackground() {
        setupSegments();
        setupViewPager();
    }

    //</editor-fold>

    //<editor-fold desc="- Fragment">

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reads the transfer under the same key that newInstance writes; if none is stored, the
        // exception below stops the screen.
        transfer = mArguments.getParcelable("ScheduledTransfer");

        if (transfer == null) {
            throw new IllegalArgumentException("Missing the ARG_SCHEDULED_TRANSFER argument. Please provide a scheduled transfer to show details for.");
        }

        // Without this call onCreateOptionsMenu is not invoked, and the Update item would never
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        JSONObject config = SessionState.themeConfig;

        // With no theme config, no menu item is added at all.
        if (config != null) {
            String fontFamily = config.optString("fontFamily");
            Typeface typeface = FontResolver.getTypeface(context, fontFamily, null);
            String title = StringResource.Misc_Update.getResourceValue();

            SpannableStringBuilder spannableString = new SpannableStringBuilder(title);

            // Add a custom Typeface span
            TypefaceSpan typefaceSpan = new TypefaceSpan(typeface);
            // The span covers the whole title, from 0 to its length, so every character uses the
            // theme typeface.
            spannableString.setSpan(typefaceSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // The item shows in the action bar with its text when there is room; otherwise it goes
            // to the overflow menu.
            menu.add(spannableString).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_scheduled_transfer);
    }

    //</editor-fold>

    //</editor-fold>

    //<editor-fold desc="// Helper Methods (private)">

    private void setupSegments() {
        try {
            // Builds the control's JSON: three segments in the order Details, Upcoming and
            // History, with Details marked default by the string "true" rather than a boolean.
            JSONObject control = new JSONObject();

            JSONArray segments = new JSONArray();

            JSONObject segment = new JSONObject();
            segment.put("text", "Details");
            segment.put("isDefault", "true");

            // Add this segment to the segments array.
            segments.put(segment);


            JSONObject segment2 = new JSONObject();
            segment2.put("text", "Upcoming");

            // Add this segment to the segments array.
            segments.put(segment2);


            JSONObject segment3 = new JSONObject();
            segment3.put("text", "History");

            // Add this segment to the segments array.
            segments.put(segment3);


            // Add segments array to the "control" obj.
            control.put("segments", segments);

            // The control is bound inside container, with a DetailsPagerSegmentedControlCallback
            // that holds this fragment.
            SegmentedControlViewHolder segmentedControlHolder = new SegmentedControlViewHolder(context, container, true);
            segmentedControlHolder.bindSegmentedControl(activity, control, new DetailsPagerSegmentedControlCallback(this));

        }
        catch (JSONException e) {
            // On a JSONException the stack trace is printed and the control is not bound;
            // applyBackground still goes on to setupViewPager.
            e.printStackTrace();
        }
    }

    private void setupViewPager() {

        // The pager is created in code, so it gets a generated unique id before its adapter, built
        // from the activity and this transfer, is attached and the pager is appended to the
        // container.
        pager = new MobileBankingViewPager(context, false);
        pager.setId(View.generateViewId());
        ScheduledTransferPagerAdapter pagerAdapter = new ScheduledTransferPagerAdapter(activity, transfer);
        pager.setAdapter(pagerAdapter);
        container.addView(pager);

    }

    //</editor-fold>

    //<editor-fold desc="// Factory Methods">

    public static ScheduledTransferDetailsFragment newInstance(CNScheduledTransfer transfer) {
        // transfer must be non-null, because its name is read to set the feature tag after the
        // transfer is stored in the arguments.
        ScheduledTransferDetailsFragment fragment = new ScheduledTransferDetailsFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("ScheduledTransfer", transfer);
        fragment.setArguments(arguments);

        fragment.feature = new ScheduledTransfers();
        fragment.feature.setFeatureTag(transfer.getTransferName());
        return fragment;
    }

    //</editor-fold>
}
