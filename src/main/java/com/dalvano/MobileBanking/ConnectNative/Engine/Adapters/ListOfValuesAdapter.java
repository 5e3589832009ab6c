/*
 * Shows a list of JSON value objects as plain text rows. Each row is drawn by ComponentViewHolder
 * from a config that names the primaryRow style and carries the object's "value" string. Each bind
 * attaches a ListOfValuesCallback holding this adapter and the row's whole JSON object, and the
 * owner learns of a choice through Callback.onValueSelected. A null list yields an empty list
 * rather than an error.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ComponentViewHolder;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ListOfValuesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // region Interface

    /**
     * Callback interface for notifying
     * of a selected list of values row.
     */
    public interface Callback {
        void onValueSelected(JSONObject values);
    }

    // endregion

    // region Attributes

    private static final String TAG = "ListOfValuesAdapter";

    Callback callback;
    private ActivityMobileBanking activity;
    /**
     * May be null. getItemCount then reports 0, so onBindViewHolder never reads it.
     */
    private ArrayList<JSONObject> values;

    // endregion

    public ListOfValuesAdapter(ActivityMobileBanking activity, ArrayList<JSONObject> values, Callback callback) {
        this.activity = activity;
        this.values = values;
        this.callback = callback;
    }

    // region Inherited Methods

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built from the parent's context rather than the activity. All rows share this one holder
        // type, so the cast in onBindViewHolder holds.
        return new ComponentViewHolder(parent.getContext(), parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {

            // Get existing views values
            JSONObject value = values.get(position);

            // Build basic text row configuration
            JSONObject config = new JSONObject();
            config.put("styleKey", "primaryRow");
            // optString yields an empty string when the object has no "value" key, so such a row
            // shows blank text.
            config.put("text", value.optString("value"));

            // Inject configuration
            ComponentViewHolder componentViewHolder = (ComponentViewHolder)holder;
            componentViewHolder.bind(activity, config, new ListOfValuesCallback(this, value));

        } catch (JSONException e) {
            // On a JSON failure the row is only logged and stays unbound.
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The null check covers an adapter built without a list.
        return values != null ? values.size() : 0;
    }

    // endregion
}
