/*
 * Displays bill pay accounts as selectable list rows showing only the account description. Each
 * row is inflated once with the theme list color, its subtitle and title notice are hidden, and
 * its title view is cached in a holder stored in the view's tag so recycled rows skip the lookups.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalvano.MobileBanking.Data.Models.BillPayAccount;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class BillPayAccountAdapter extends ArrayAdapter<BillPayAccount> {
    private final LayoutInflater inflater;
    /**
     * Read from the theme once in the constructor and applied only at inflation time.
     */
    private int backgroundColor;

    public BillPayAccountAdapter(Context context, ArrayList<BillPayAccount> list)
    {
        super(context, R.layout.list_item_standard_selectable_a, list);

        this.inflater = LayoutInflater.from(context);

        // Default coloring.
        this.backgroundColor = com.dalvano.MobileBanking.Graphics.BrandingColors.getThemeListColor(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        BillPayAccountViewHolder mViewHolder;
        View view;

        BillPayAccount account = getItem(position);

        if (convertView == null)
        {
            mViewHolder = new BillPayAccountViewHolder();
            view = inflater.inflate(R.layout.list_item_standard_selectable_a, parent, false);
            view.setBackgroundColor(backgroundColor);

            mViewHolder.titleView = (TextView) view.findViewById(R.id.LISSA_Title);

            // The shared layout's subtitle and notice views are hidden once at inflation because
            // this adapter never fills them.
            view.findViewById(R.id.LISSA_SubTitle).setVisibility(View.GONE);
            view.findViewById(R.id.LISSA_Title_Notice).setVisibility(View.GONE);

            view.setTag(mViewHolder);
        }
        else
        {
            mViewHolder = (BillPayAccountViewHolder) convertView.getTag();
            view = convertView;
        }

        // A null account leaves the recycled title text unchanged.
        if (account != null)
        {
            mViewHolder.titleView.setText(account.getAccountDescription());
        }

        return view;
    }

    @Override
    public boolean hasStableIds()
    {
        // Reports stable ids to the list view.
        return true;
    }

    private class BillPayAccountViewHolder
    {
        TextView titleView;
    }
}
