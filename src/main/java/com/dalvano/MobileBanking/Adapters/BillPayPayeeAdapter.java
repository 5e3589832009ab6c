/*
 * Displays bill payees as selectable list rows showing the payee text. Rows are inflated once with
 * the theme list color and their title and subtitle views cached in a tag-held holder. Null
 * entries in the list are disabled, so they cannot be selected.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.MobileBanking.JsonObjects.BillPayerPayee;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class BillPayPayeeAdapter extends android.widget.ArrayAdapter<BillPayerPayee> {
    private final LayoutInflater inflater;
    /**
     * Read from the theme once in the constructor and applied only when a row is inflated.
     */
    private int backgroundColor;

    public BillPayPayeeAdapter(Context context, ArrayList<BillPayerPayee> list)
    {
        super(context, R.layout.list_item_standard_selectable_a, list);

        this.inflater = LayoutInflater.from(context);

        // Default coloring.
        this.backgroundColor = com.dalvano.MobileBanking.Graphics.BrandingColors.getThemeListColor(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        BillPayPayeeViewHolder mViewHolder;
        View view;

        BillPayerPayee payee = getItem(position);

        if (convertView == null)
        {
            mViewHolder = new BillPayPayeeViewHolder();
            view = inflater.inflate(R.layout.list_item_standard_selectable_a, parent, false);
            view.setBackgroundColor(backgroundColor);

            mViewHolder.titleView = (TextView) view.findViewById(R.id.LISSA_Title);
            mViewHolder.subtitleView = (TextView) view.findViewById(R.id.LISSA_SubTitle);

            view.setTag(mViewHolder);
        }
        else
        {
            mViewHolder = (BillPayPayeeViewHolder) convertView.getTag();
            view = convertView;
        }

        // Convert payee entry to view.
        mViewHolder.titleView.setText(payee.PayeeText);
        mViewHolder.subtitleView.setVisibility(View.GONE);

        return view;
    }

    @Override
    public boolean isEnabled(int position)
    {
        // Rows whose item is null report as disabled, so the list will not let them be clicked or
        // selected.
        return (getItem(position) != null);
    }

    @Override
    public boolean hasStableIds()
    {
        // Reports stable ids to the list view.
        return true;
    }

    private class BillPayPayeeViewHolder
    {
        TextView titleView;
        TextView subtitleView;
    }
}
