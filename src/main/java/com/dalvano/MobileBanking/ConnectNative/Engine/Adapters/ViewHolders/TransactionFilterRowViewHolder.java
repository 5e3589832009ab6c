/*
 * Row holder showing a section title above a horizontally scrolling strip, with one tappable entry
 * per TransactionFilterType. bind stores the caller's Callback, styles the title from the
 * sectionHeader style, and then rebuilds the strip. Each entry gets a localized label and a color:
 * the style's foreground color if it is the selected type, the plain font color otherwise. Each
 * entry also gets a TransactionFilterClickListener built from this holder, the highlight color and
 * that entry's type.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TransactionFilterType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class TransactionFilterRowViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Holds the callback from the latest bind and stays null until the first bind.
     */
    Callback callback;
    private HorizontalScrollView container;
    private LinearLayout filters;
    public TextView title;

    /**
     * Inflates the row layout, and the private constructor then finds the title, scroll container
     * and entry strip by id.
     */
    public TransactionFilterRowViewHolder(Context context, final ViewGroup parent, boolean attachToRoot)
    {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_transaction_filter_row, parent, attachToRoot));
    }

    private TransactionFilterRowViewHolder(View view)
    {
        super(view);

        title = (TextView)view.findViewById(R.id.TransactionFilters_Title);
        container = (HorizontalScrollView)view.findViewById(R.id.TransactionFilters_Container);
        filters = (LinearLayout)view.findViewById(R.id.TransactionFilters);
    }

    public interface Callback
    {
        void onFilterSelected(TransactionFilterType type);
    }

    public final void bind(ActivityMobileBanking activity, TransactionFilterType type, Callback callback)
    {
        this.callback = callback;

        applyTitleStyle(activity);
        populateFilters(activity, type);
    }

    /**
     * Title text, color and typeface come from a fixed resource and a fixed style key, not from
     * the bound data, so every bind sets the same title.
     */
    private void applyTitleStyle(Context context)
    {
        JSONObject style = ThemeUtility.getStyle("sectionHeader");
        Typeface typeface = FontResolver.getTypeface(context, style.optString("fontFamily"), "semi-bold");
        int color = ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "fontColor"));

        title.setText(StringResource.AccountHistory_Filter_Title.getResourceValue());
        title.setTextColor(color);
        title.setTypeface(typeface);
    }

    private void populateFilters(ActivityMobileBanking activity, TransactionFilterType type)
    {
        // Clearing first stops a reused holder from adding a second set of entries after those of
        // the previous bind.
        filters.removeAllViews();

        JSONObject style = ThemeUtility.getStyle("transactionHistoryFilter");
        Typeface typeface = FontResolver.getTypeface(activity, style.optString("fontFamily"), "semi-bold");

        String backgroundColor = JsonUtility.getFragmentString(style, "backgroundColor");

        // The background goes on the scroll container, so the whole strip is colored and not each
        // entry.
        container.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

        int foregroundColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "foregroundColor"));
        int fontColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "fontColor"));

        LayoutInflater inflater = activity.getLayoutInflater();

        // Entries follow the enum's declaration order, so a new constant adds an entry. A constant
        // with no case in the switch below keeps the layout's default text.
        for (TransactionFilterType filterType : TransactionFilterType.values())
        {
            // attachToRoot is false so the view gets layout params from the LinearLayout but is
            // only added by addView at the end of the loop.
            View view = inflater.inflate(R.layout.cn_template_transaction_filter, filters, false);
            TextView textView = (TextView)view.findViewById(R.id.TransactionFilter);

            textView.setTypeface(typeface);

            switch (filterType)
            {
                case All:
                {
                    textView.setText(StringResource.AccountHistory_Filter_AllTransactions.getResourceValue());
                    break;
                }
                case Check:
                {
                    textView.setText(StringResource.AccountHistory_Filter_Check.getResourceValue());
                    break;
                }
                case Deposit:
                {
                    textView.setText(StringResource.AccountHistory_Filter_Deposit.getResourceValue());
                    break;
                }
                case Withdrawal:
                {
                    textView.setText(StringResource.AccountHistory_Filter_Withdrawal.getResourceValue());
                    break;
                }
            }

            // Exactly one entry is highlighted when type is one of the enum values. A null type
            // highlights none, because no filterType equals null.
            if (filterType == type)
                textView.setTextColor(foregroundColor);
            else
                textView.setTextColor(fontColor);

            // Each listener gets its own filterType, so entries keep their type after the loop
            // ends.
            textView.setOnClickListener(new TransactionFilterClickListener(this, foregroundColor, filterType));

            filters.addView(view);
        }
    }
}
