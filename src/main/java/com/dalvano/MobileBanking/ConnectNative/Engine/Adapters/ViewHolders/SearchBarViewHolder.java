/*
 * Binds a themed search bar: a search glyph, a text input and a cancel glyph inside a layout
 * inflated from a widget resource. bind stores the callback, applies navigation-bar theme colors
 * and a typeface, and hides the cancel glyph. It also wires clear, focus and text-change
 * listeners, each built with this holder. bind can run again on the same holder: the focus
 * listener is simply replaced, while the text watcher is added only once.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class SearchBarViewHolder extends RecyclerView.ViewHolder {

    public interface Callback {
        void onSearchTextChanged(String searchText);
        void onFocusChanged(boolean isFocused);
    }

    LinearLayout searchBar;
    private TextView searchIcon;
    TextView cancelIcon;
    EditText searchInput;

    Callback callback;
    private Typeface fontTypeface;
    private SearchTextWatcher searchTextWatcher;

    // 	LIFECYCLE
    public SearchBarViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(R.layout.cn_widget_searchbar, parent, attachToRoot));
    }

    private SearchBarViewHolder(View tree) {
        super(tree);
        searchBar = tree.findViewById(R.id.SearchBar);
        searchIcon = tree.findViewById(R.id.SearchBar_IconSearch);
        cancelIcon = tree.findViewById(R.id.SearchBar_IconCancel);
        searchInput = tree.findViewById(R.id.SearchBar_SearchInput);
    }

    // 	BIND
    public final void bind(ActivityMobileBanking activity, Callback callback) {

        this.callback = callback;
        JSONObject fragment = ThemeUtility.getStyle("navigationBar");

        if (fontTypeface == null) {
            // Resolved from the navigation bar style's "fontFamily" on the first bind only.
            fontTypeface = FontResolver.getTypeface(activity, fragment.optString("fontFamily"), null);
        }

        String backgroundColor = JsonUtility.getFragmentString(fragment, "backgroundColor");
        // Input text uses the theme's primaryTextColor; the hint and both glyphs share grayColor3.
        int headerTextColor = ThemeUtility.parseColor(ThemeUtility.getThemeColor("primaryTextColor"));
        int searchHeaderGrayColor = ThemeUtility.parseColor(ThemeUtility.getThemeColor("grayColor3"));
        searchBar.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

        searchInput.setTextColor(headerTextColor);
        searchInput.setTypeface(fontTypeface);
        searchInput.setHintTextColor(searchHeaderGrayColor);

        searchIcon.setTypeface(FontIcons.getRegularTypeface(activity));
        searchIcon.setTextColor(searchHeaderGrayColor);
        // Both glyphs are text drawn in the icon typeface from string resources, at 22 scaled
        // pixels since setTextSize defaults to sp.
        searchIcon.setText(R.string.search);
        searchIcon.setTextSize(22);

        cancelIcon.setTypeface(FontIcons.getRegularTypeface(activity));
        cancelIcon.setTextColor(searchHeaderGrayColor);
        cancelIcon.setText(R.string.times);
        cancelIcon.setTextSize(22);
        // Cancel starts hidden on every bind, whatever text is already in the input.
        cancelIcon.setVisibility(View.GONE);
        cancelIcon.setOnClickListener(new SearchBarClearListener(this, activity));

        // setOnFocusChangeListener replaces any previous listener, so no guard is needed here.
        searchInput.setOnFocusChangeListener(new SearchBarFocusListener(this));
        // addTextChangedListener keeps every watcher added, so the null check stops a rebind from
        // registering a second watcher and firing each change twice.
        if (searchTextWatcher == null) {
            searchTextWatcher = new SearchTextWatcher(this);
            searchInput.addTextChangedListener(searchTextWatcher);
        }
    }

    /**
     * Set the Searchbar's hint text
     * @param hintText The String to use as hint text
     */
    public final void setSearchHint(String hintText) { searchInput.setHint(hintText); }
}
