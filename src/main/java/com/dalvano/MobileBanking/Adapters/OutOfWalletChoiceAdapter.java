/*
 * Shows out-of-wallet choices as single-line rows, each with a radio-button icon that reflects
 * whether the choice is chosen. The on and off icons are tinted with the theme primary color once
 * in the constructor and shared by all rows. getView inflates the shared selectable layout, hides
 * every part except the title and the icon cell, and sets the title to the choice text.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Data.Models.OutOfWalletChoice;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class OutOfWalletChoiceAdapter extends ArrayAdapter<OutOfWalletChoice>
{
    private final LayoutInflater inflater;
    private int backgroundColor;
    private final Bitmap onBitmap;
    private final Bitmap offBitmap;

    public OutOfWalletChoiceAdapter(Context context, ArrayList<OutOfWalletChoice> choices)
    {
        super(context, R.layout.list_item_standard_selectable_c, choices);

        this.inflater = LayoutInflater.from(context);
        this.backgroundColor = BrandingColors.getThemeListColor(context);
        // Tinting once here means no bitmap is built for each bound row, and both icons use the
        // same primary color.
        this.offBitmap = ImageUtils.getTintedBitmap(context, R.drawable.ic_action_radio_off, BrandingColors.getThemePrimaryColor(context));
        this.onBitmap = ImageUtils.getTintedBitmap(context, R.drawable.ic_action_radio_on,BrandingColors.getThemePrimaryColor(context));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        OutOfWalletChoice item = getItem(position);

        if(convertView == null)
        {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_standard_selectable_c, parent, false);
            convertView.setBackgroundColor(this.backgroundColor);

            holder.iconView = (ImageView) convertView.findViewById(R.id.LISSC_Cell_B_Icon);
            holder.titleView = convertView.findViewById(R.id.LISSC_Title);

            // These parts are hidden only at inflation. Recycled views keep them hidden, so the
            // hiding is not repeated when a row is rebound.
            convertView.findViewById(R.id.LISSC_Icon).setVisibility(View.GONE);
            convertView.findViewById(R.id.LISSC_SubTitle).setVisibility(View.GONE);
            convertView.findViewById(R.id.LISSC_ChevronRight).setVisibility(View.GONE);
            convertView.findViewById(R.id.LISSC_Cell_C_TextTop).setVisibility(View.GONE);
            convertView.findViewById(R.id.LISSC_Cell_C_TextBottom).setVisibility(View.GONE);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleView.setText(item.getChoiceText());

        // Both branches set an image because a recycled view may still show the previous row's
        // state.
        if(item.isChosen())
            holder.iconView.setImageBitmap(this.onBitmap);
        else
            holder.iconView.setImageBitmap(this.offBitmap);

        return convertView;
    }

    @Override
    public boolean hasStableIds() { return true; }

    /**
     * Caches the title and icon views on the row's tag.
     */
    private class ViewHolder
    {
        TextView titleView;
        ImageView iconView;
    }
}
