/*
 * Shows the card alert options from the card alerts configuration as a selectable list and opens a
 * web page fragment for the chosen one. newInstance attaches a CardAlerts feature, and
 * onActivityCreated calls loadOptions. loadOptions reads the URL map, splits it into parallel
 * label and key arrays in map order, and binds the list to this fragment as click listener.
 * onItemClick uses the clicked position to index both arrays.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalvano.MobileBanking.Adapters.StandardSelectableAdapter;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardAlerts;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.jhfcu.MobileBanking.R;

public class CardAlertsFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    // . Fields
    private LinkedHashMap<String, String> urls;
    /**
     * Labels come from the map values and keys from its keys; both follow the LinkedHashMap's
     * insertion order, so index i in one array matches index i in the other.
     */
    private String[] optionLabels;
    private String[] optionKeys;

    // ● Private Methods
    private void loadOptions() {

        // . Load the URLs from the card alerts configuration.
        urls = CardAlerts.getConfig().getUrls();

        // . If we have URLs, initialize the options array and bind it to the list view.
        if (urls != null) {
            optionLabels = urls.values().toArray(new String[urls.size()]);
            optionKeys = urls.keySet().toArray(new String[urls.size()]);
            ArrayList<String> options = new ArrayList<>(Arrays.asList(optionLabels));

            StandardSelectableAdapter alertOptionsAdapter = new StandardSelectableAdapter(context, options);
            ListView alertOptionsList = rootView.findViewById(R.id.CardAlerts_CardAlertOptions);
            alertOptionsList.setAdapter(alertOptionsAdapter);
            alertOptionsList.setOnItemClickListener(this);
        }

    }

    // ● Static Creation
    public static CardAlertsFragment newInstance() {
        CardAlertsFragment fragment = new CardAlertsFragment();
        fragment.feature = new CardAlerts();

        return fragment;
    }

    // ● Lifecycle Methods
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadOptions();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardalerts);
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // When the config had no URLs the list never got this listener, so this check only guards
        // against a null map.
        if (urls != null) {
            // position indexes the arrays directly, relying on the adapter listing options in the
            // same order as optionLabels.
            navigateTo(CardAlertsWebFragment.newInstance(optionLabels[position], optionKeys[position]), true);
        }

    }

}
