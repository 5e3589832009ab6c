/*
 * Displays alert preference areas as selectable list rows showing a title and an optional
 * subtitle. getView inflates a row once, tints its background with the theme list color and caches
 * its two text views in a holder kept in the view's tag for reuse.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.MobileBanking.Data.Models.AlertPreferenceArea;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class AlertPreferenceAreaAdapter extends android.widget.ArrayAdapter<AlertPreferenceArea> {
    private final LayoutInflater inflater;
    /**
     * Read from the theme once in the constructor and applied only when a row is inflated.
     */
    private int backgroundColor;

    public AlertPreferenceAreaAdapter(Context context, ArrayList<AlertPreferenceArea> areas)
    {
        super(context, R.layout.list_item_standard_selectable_a, areas);

        this.inflater = LayoutInflater.from(context);

        // Default coloring.
        this.backgroundColor = com.dalvano.MobileBanking.Graphics.BrandingColors.getThemeListColor(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        AlertPreferenceAreaViewHolder mViewHolder;
        View view;

        AlertPreferenceArea area = getItem(position);

        if (convertView == null)
        {
            mViewHolder = new AlertPreferenceAreaViewHolder();
            view = inflater.inflate(R.layout.list_item_standard_selectable_a, parent, false);
            view.setBackgroundColor(backgroundColor);

            mViewHolder.titleView = (TextView) view.findViewById(R.id.LISSA_Title);
            mViewHolder.subtitleView = (TextView) view.findViewById(R.id.LISSA_SubTitle);

            view.setTag(mViewHolder);
        }
        else
        {
            // Recycled rows are assumed to carry this adapter's holder in their tag.
            mViewHolder = (AlertPreferenceAreaViewHolder) convertView.getTag();
            view = convertView;
        }

        if (area != null)
        {
            mViewHolder.titleView.setText(area.getTitle());

            String subtitle = area.getSubtitle();
            // An absent or empty subtitle hides the view so the title stands alone.
            if (subtitle != null && !subtitle.isEmpty())
            {
                mViewHolder.subtitleView.setText(subtitle);
                mViewHolder.subtitleView.setVisibility(View.VISIBLE);
            }
            else
            {
                mViewHolder.subtitleView.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @Override
    public boolean hasStableIds()
    {
        // Reports stable ids to the list view.
        return true;
    }

    private class AlertPreferenceAreaViewHolder
    {
        TextView titleView;
        TextView subtitleView;
    }
}
