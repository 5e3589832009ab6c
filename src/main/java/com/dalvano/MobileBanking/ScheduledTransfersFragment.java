/*
 * Lists scheduled transfers beneath an Active/Inactive segmented control. loadContent shows
 * progress and creates empty active and inactive lists, which must exist before parseTransfers
 * adds to them. refresh requests the transfers, and TransfersLoadCallback posts the JSON to a
 * ScheduledResultRunnable after a minimum delay. parseTransfers sorts the entries into the two
 * lists; applyBackground adds the control, builds the list on the active transfers and hides
 * progress. showTransfers switches segments by refilling displayedTransfers, the list the adapter
 * holds.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ScheduledTransfersAdapter;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.SegmentedControlViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransfer;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ScheduledTransfers;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduledTransfersFragment extends BaseMobileBankingFragment {
    private ArrayList<CNScheduledTransfer> activeTransfers;
    private ArrayList<CNScheduledTransfer> inactiveTransfers;
    /**
     * The only list given to the adapter; showTransfers refills it rather than replacing it, so
     * the adapter keeps seeing the current contents.
     */
    private ArrayList<CNScheduledTransfer> displayedTransfers;
    private ScheduledTransfersAdapter transfersAdapter;
    private RecyclerView transfersList;

    /**
     * Deserializes each scheduledTransfers entry with Gson and keeps the source JSON on the
     * transfer. An entry goes to activeTransfers when isActive is true, and to inactiveTransfers
     * otherwise, including when isActive is missing. A missing or empty array adds nothing. The
     * lists are never cleared here, so each call appends.
     */
    void parseTransfers(JSONObject json) {
        JSONArray scheduledTransfersArray = json.optJSONArray("scheduledTransfers");
        if (scheduledTransfersArray != null && scheduledTransfersArray.length() > 0) {
            Gson gson = new GsonBuilder().create();
            for (int i = 0; i < scheduledTransfersArray.length(); ++i) {
                JSONObject transferJson = scheduledTransfersArray.optJSONObject(i);

                if (transferJson.optBoolean("isActive")) {
                    CNScheduledTransfer transfer = gson.fromJson(transferJson.toString(), CNScheduledTransfer.class);
                    transfer.setOriginalScheduledTransfer(transferJson);
                    activeTransfers.add(transfer);
                }
                else {
                    CNScheduledTransfer transfer = gson.fromJson(transferJson.toString(), CNScheduledTransfer.class);
                    transfer.setOriginalScheduledTransfer(transferJson);
                    inactiveTransfers.add(transfer);
                }
            }
        }
    }

    private void requestTransfers() {
        String url = getString(R.string.WebApi_GetScheduledTransfers) + "/true";
        service.get(context, url, JSONObject.class, new TransfersLoadCallback());
    }

    /**
     * Builds the segmented control from JSON with Active as the default segment, followed by
     * Inactive, the same order as the cases 0 and 1 in showTransfers. It is inserted at index 0 of
     * rootView so it sits above the list. A JSON error only prints the stack trace and leaves the
     * screen without the control.
     */
    private void addSegmentedControl() {
        try {
            JSONArray segmentsArray = new JSONArray();

            JSONObject activesSegment = new JSONObject();
            activesSegment.put("text", "Active");
            activesSegment.put("isDefault", "true");
            segmentsArray.put(activesSegment);

            JSONObject inactivesSegment = new JSONObject();
            inactivesSegment.put("text", "Inactive");
            segmentsArray.put(inactivesSegment);

            JSONObject segmentedControlJson = new JSONObject();
            segmentedControlJson.put("segments", segmentsArray);

            SegmentedControlViewHolder holder = new SegmentedControlViewHolder(context, rootView, false);
            holder.bindSegmentedControl(activity, segmentedControlJson, new SegmentedControlCallback(this));

            rootView.addView(holder.itemView, 0);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static ScheduledTransfersFragment newInstance() {
        ScheduledTransfersFragment fragment = new ScheduledTransfersFragment();
        fragment.feature = new ScheduledTransfers();
        return fragment;
    }

    private void setupList() {
        // Starts as a copy of activeTransfers, to match the default Active segment.
        displayedTransfers = new ArrayList<>(activeTransfers);
        transfersAdapter = new ScheduledTransfersAdapter(activity, displayedTransfers, new ScheduledTransferCallback(this));
        transfersList.setLayoutManager(new LinearLayoutManager(context));
        transfersList.setAdapter(transfersAdapter);
    }

    @Override
    public final void refresh() {
        requestTransfers();
    }

    @Override
    public void bindViews() {
        transfersList = rootView.findViewById(R.id.ScheduledTransfersList);
    }

    @Override
    public void loadContent() {
        activity.showProgress();

        activeTransfers = new ArrayList<>();
        inactiveTransfers = new ArrayList<>();
    }

    /**
     * setupList copies activeTransfers at this moment, so transfers added to the list later stay
     * hidden until showTransfers refills the displayed list.
     */
    public final void applyBackground() {
        addSegmentedControl();
        setupList();
        activity.hideProgress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_scheduled_transfers);
    }

    /**
     * 0 shows the active transfers and 1 the inactive ones; any other value leaves the list as it
     * is but still scrolls to the top. Needs setupList to have run first, because it uses the
     * adapter and displayedTransfers.
     */
    void showTransfers(int type) {
        switch (type) {
            case 0:
                displayedTransfers.clear();
                displayedTransfers.addAll(activeTransfers);
                transfersAdapter.notifyDataSetChanged();
                break;
            case 1:
                displayedTransfers.clear();
                displayedTransfers.addAll(inactiveTransfers);
                transfersAdapter.notifyDataSetChanged();
                break;
        }

        transfersList.scrollToPosition(0);
    }

    class TransfersLoadCallback extends ServiceCallback<JSONObject> {
        /**
         * Exposes the outer fragment to code that holds this callback, such as the
         * ScheduledResultRunnable built in onSuccess.
         */
        final ScheduledTransfersFragment fragment = ScheduledTransfersFragment.this;
        private long startTime;
        private long minDelayMs = 500;   // Minimum load delay time in ms

        private TransfersLoadCallback() {}

        @Override
        public void onStart() {
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onSuccess(final JSONObject json) {
            // Present the results no sooner than minDelayMs after the request started.
            final long delta = System.currentTimeMillis() - startTime;
            // For example, a response after 120 ms waits 380 ms, while one after 700 ms waits 0,
            // because max clamps the negative 500 − 700.
            long waitTime = Math.max(0, minDelayMs - delta);

            // The no-argument Handler uses the calling thread's Looper, so the runnable runs on
            // the thread that called onSuccess.
            new Handler().postDelayed(new ScheduledResultRunnable(this, json), waitTime);
        }

        @Override
        public void onFailure(String s) {
            showErrorMessage(null, s);
        }
    }
}
