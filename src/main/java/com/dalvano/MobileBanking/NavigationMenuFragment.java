/*
 * Builds the navigation drawer as a RecyclerView of sections read from the drawer object of the
 * screen content JSON. applyBackground reads that config, filters its sections through
 * buildSections, binds them with a SimpleSectionAdapter and paints the theme background colour.
 * refresh posts a NavigationMenuRefreshRunnable to the UI thread. drawerConfig is the state shared
 * between applyBackground and buildSections, so buildSections only sees sections once
 * applyBackground has assigned it.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.SimpleSectionAdapter;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.Section;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.NavigationMenu;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NavigationMenuFragment extends BaseMobileBankingFragment {

    // . Fields
    private JSONObject drawerConfig;

    // ● Private Methods
    private ArrayList<Section> buildSections() throws JSONException {

        ArrayList<Section> sectionList = new ArrayList<>();

        // Look for supported items in the config.
        JSONArray jsonSectionList = drawerConfig == null ? null : drawerConfig.optJSONArray("sections");
        // The loop ends at once when the config or its sections array is missing, so the method
        // returns an empty list rather than failing.
        for (int i = 0; jsonSectionList != null && i < jsonSectionList.length(); i++) {
            JSONObject jsonSection = jsonSectionList.optJSONObject(i);

            // Entries that are not JSON objects are skipped.
            if (jsonSection == null) {
                continue;
            }

            // Map the section to our template type and decide whether it should be included in the drawer.
            Section section = new Section(jsonSection, null);
            TemplateType sectionTemplateType = TemplateType.getEnum(jsonSection.optString("type"));
            // Only Banner and CollapsibleList sections are kept and every other template type is
            // dropped. Banner needs an items array, which may be empty, while CollapsibleList also
            // needs at least one item.
            switch (sectionTemplateType) {
                case Banner: {
                    if (section.getItems() != null) {
                        sectionList.add(section);
                    }
                    break;
                }
                case CollapsibleList: {
                    if (section.getItems() != null && section.getItems().length() > 0) {
                        sectionList.add(section);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }

        return sectionList;

    }

    // ● Static Creation
    public static NavigationMenuFragment newInstance() {

        NavigationMenuFragment fragment = new NavigationMenuFragment();
        fragment.feature = new NavigationMenu();

        return fragment;

    }

    // ● Public Methods
    public final void applyBackground() {

        try {
            // . Parse our config and initialize a recycler view with a layout manager and adapter.
            drawerConfig = screenContent.optJSONObject("drawer");

            RecyclerView rvSections = rootView.findViewById(R.id.Menu_List);
            rvSections.setLayoutManager(new LinearLayoutManager(context));

            ArrayList<Section> sections = new ArrayList<>(buildSections());
            rvSections.setAdapter(new SimpleSectionAdapter(activity, sections));

            // . Set the background color of the recycler view.
            String backgroundColor = ThemeUtility.getThemeColor("backgroundColor");
            rvSections.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));
        } catch (JSONException e) {
            AppLogger.logError(e.getMessage());
        }

    }

    // ● BaseMobileBankingFragment Overrides
    @Override
    public void bindViews() {

        // Nothing to bind

    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {

        return inflateContent(inflator, container, R.layout.cn_fragment_menu);

    }

    @Override
    public final void refresh() {
        // runOnUiThread runs the runnable immediately when called on the UI thread and otherwise
        // queues it there.
        activity.runOnUiThread(new NavigationMenuRefreshRunnable(this));
    }

    @Override
    public void loadContent() {

        // Nothing to load.

    }

}
