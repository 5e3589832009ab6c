/*
 * Shows selectable themes in a RecyclerView built from the screen config. loadContent shows
 * progress, and refresh picks the theme array from screenParams and posts ApplyBackgroundRunnable
 * to the UI thread. applyBackground then builds one Item per theme from the content's
 * itemTemplate, binds the list and hides progress. The themes field carries the array from refresh
 * to buildItems, so buildItems relies on refresh having run first.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ItemListAdapter;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.Item;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ThemeSelector;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeSelectorFragment extends BaseMobileBankingFragment {
    /**
     * Set by refresh; empty unless the config asks for deployed themes.
     */
    private JSONArray themes;

    @Override
    public void bindViews() {
    }

    /**
     * Combines the shared template with each theme's JSON into one Item. A JSONException is logged
     * and null is added in that slot, so the list length always equals themes.length(): three
     * themes with the second failing give [item, null, item].
     */
    private ArrayList<Item> buildItems(final JSONObject jsonObject) {
        final ArrayList<Item> list = new ArrayList<Item>();
        for (int i = 0; i < this.themes.length(); ++i) {
            final Item item = null;
            Item themeItem;
            JSONObject themeJson;
            try {
                themeJson = this.themes.getJSONObject(i);
                themeItem = new Item(jsonObject, themeJson);
            }
            catch (JSONException ex) {
                ex.printStackTrace();
                themeItem = item;
            }
            list.add(themeItem);
        }
        return list;
    }

    public static ThemeSelectorFragment newInstance() {
        final ThemeSelectorFragment themeSelectorFragment = new ThemeSelectorFragment();
        themeSelectorFragment.feature = new ThemeSelector();
        return themeSelectorFragment;
    }

    @Override
    public final void refresh() {
        // Reset first, so an unrecognised themes config leaves an empty list, not one from a previous refresh.
        this.themes = new JSONArray();
        final JSONObject themesConfig = this.screenParams.optJSONObject("themes");
        // optString gives an empty string when type is absent, so only a present, case-insensitive
        // match loads the deployed themes.
        if (themesConfig != null && themesConfig.optString("type").equalsIgnoreCase("DeployedThemesWithTitles")) {
            this.themes = SessionState.mobileConfig.getConnectNativeConfig().getDeployedThemes();
        }
        this.activity.runOnUiThread(new ApplyBackgroundRunnable(this));
    }

    @Override
    public void loadContent() {
        this.activity.showProgress();
    }

    public final void applyBackground() {
        final JSONArray content = this.screenContent.optJSONArray("content");
        for (int i = 0; i < content.length(); ++i) {
            final JSONObject contentItem = content.optJSONObject(i);
            final TemplateType templateType = TemplateType.getEnum(contentItem.optString("type"));
            // Every template type falls to default, so each content entry rebinds the same list;
            // with two entries, the second entry's itemTemplate is the one left showing.
            switch (templateType) {
                default:
                    final JSONObject itemTemplate = contentItem.optJSONObject("itemTemplate");
                    final RecyclerView list = (RecyclerView)this.rootView.findViewById(R.id.Themes_List);
                    list.setLayoutManager(new LinearLayoutManager(this.context));
                    list.setAdapter(new ItemListAdapter(this.activity, this.buildItems(itemTemplate)));
                    break;
            }
        }
        // Hides the progress shown in loadContent, after all entries are bound.
        this.activity.hideProgress();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return super.inflateContent(layoutInflater, viewGroup, R.layout.cn_fragment_themeselector);
    }
}
