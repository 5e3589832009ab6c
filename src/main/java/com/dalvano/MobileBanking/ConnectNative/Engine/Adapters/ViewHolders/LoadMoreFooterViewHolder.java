/*
 * Footer row for a paged list, with an optional "no results" message, a label and a load-more
 * button, all themed on each bind. The constructor inflates the footer layout and looks up the
 * three views. bind styles them from the "primaryRow" and "primaryButton" theme styles and wires
 * the button to a LoadMoreFooterClickListener that holds the caller's Callback. The typeface is
 * resolved once per holder and reused on later binds.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class LoadMoreFooterViewHolder extends RecyclerView.ViewHolder {

    private Button loadMoreButton;
    private TextView noResultsLabel;
    private TextView loadMoreLabel;
    private Typeface typeface;

    private LoadMoreFooterViewHolder(View view) {
        super(view);

        noResultsLabel = view.findViewById(R.id.InfiniteScrollFooter_NoResults);
        loadMoreLabel = view.findViewById(R.id.InfiniteScrollFooter_LoadMoreLabel);
        loadMoreButton = view.findViewById(R.id.InfiniteScrollFooter_LoadMore);
    }

    public LoadMoreFooterViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_load_more_footer, parent, attachToRoot));
    }

    /**
     * Implemented by the list's owner. Each bind gives it to the button's listener, which fires it
     * when the button is clicked.
     */
    public interface Callback {
        void onLoadMore();
    }

    public final void bind(ActivityMobileBanking activity, String loadMoreLabelText, boolean showNoResults, Callback callback) {
        JSONObject style = ThemeUtility.getStyle("primaryRow");

        // The typeface is cached on the first bind, so a recycled holder keeps the font from the
        // first "fontFamily" it saw, even if the style changes later.
        if (typeface == null) typeface = FontResolver.getTypeface(activity, style.optString("fontFamily"), null);

        noResultsLabel.setTypeface(typeface);
        noResultsLabel.setText(StringResource.Misc_NoResultsFound.getResourceValue());
        String warningColor = ThemeUtility.getThemeColor("warningColor");
        noResultsLabel.setTextColor(ThemeUtility.parseColor(warningColor));
        // GONE rather than INVISIBLE, so the hidden message takes up no space and the label and
        // button move up.
        if (showNoResults) {
            noResultsLabel.setVisibility(View.VISIBLE);
        } else {
            noResultsLabel.setVisibility(View.GONE);
        }

        loadMoreLabel.setTypeface(typeface);
        loadMoreLabel.setText(loadMoreLabelText);
        String fontColor = JsonUtility.getFragmentString(style, "fontColor");
        int fontColorValue = ThemeUtility.parseColor(fontColor);
        loadMoreLabel.setTextColor(fontColorValue);

        JSONObject primaryButtonStyle = ThemeUtility.getStyle("primaryButton", null);
        String primaryButtonBackgroundColor = JsonUtility.getFragmentString(primaryButtonStyle, "backgroundColor");
        int primaryButtonBackgroundColorValue = ThemeUtility.parseColor(primaryButtonBackgroundColor);
        // SRC_ATOP paints the color only over the non-transparent pixels of the existing
        // background drawable. This tints the button while keeping the drawable's shape.
        loadMoreButton.getBackground().setColorFilter(primaryButtonBackgroundColorValue, PorterDuff.Mode.SRC_ATOP);

        String primaryButtonFontColor = JsonUtility.getFragmentString(primaryButtonStyle, "fontColor");
        int primaryButtonFontColorValue = ThemeUtility.parseColor(primaryButtonFontColor);
        loadMoreButton.setTextColor(primaryButtonFontColorValue);

        loadMoreButton.setTypeface(typeface);
        loadMoreButton.setText(StringResource.Misc_LoadMore.getResourceValue());
        // Each bind sets a new listener that replaces the old one, so a recycled footer calls only
        // the callback passed most recently.
        loadMoreButton.setOnClickListener(new LoadMoreFooterClickListener(this, callback));
    }

}
