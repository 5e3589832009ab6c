/*
 * Shows quick-balance accounts as single-line rows with the account name and a radio-button icon
 * that is on for enabled accounts and off otherwise. Both icons are tinted with the theme primary
 * color once in the constructor and shared by every row. getView inflates the shared selectable
 * layout, hides its icon, subtitle, chevron and third-cell text, and keeps the looked-up views in
 * a tag holder for reuse.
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

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.Services.Models.QuickBalanceAccount;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class QuickBalanceAccountAdapter extends ArrayAdapter<QuickBalanceAccount>
{
    private final LayoutInflater _inflater;
    private int _backgroundColor;
    private final Bitmap _onBitmap;
    private final Bitmap _offBitmap;

    public QuickBalanceAccountAdapter(Context context, ArrayList<QuickBalanceAccount> accounts)
    {
        super(context, R.layout.list_item_standard_selectable_c, accounts);

        _inflater = LayoutInflater.from(context);
        _backgroundColor = BrandingColors.getThemeListColor(context);
        // Tinting once here means binding a row only swaps in a prebuilt bitmap instead of
        // creating one.
        _offBitmap = ImageUtils.getTintedBitmap(context, R.drawable.ic_action_radio_off, BrandingColors.getThemePrimaryColor(context));
        _onBitmap = ImageUtils.getTintedBitmap(context, R.drawable.ic_action_radio_on,BrandingColors.getThemePrimaryColor(context));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        QuickBalanceAccount acct = getItem(position);

        if(null == convertView)
        {
            holder = new ViewHolder();
            convertView = _inflater.inflate(R.layout.list_item_standard_selectable_c, parent, false);
            convertView.setBackgroundColor(_backgroundColor);

            holder.titleView = convertView.findViewById(R.id.LISSC_Title);
            holder.iconView = (ImageView) convertView.findViewById(R.id.LISSC_Cell_B_Icon);
            holder.chevronView = convertView.findViewById(R.id.LISSC_ChevronRight);

            // These parts are hidden only at inflation. Recycled views keep them hidden, so
            // getView does not repeat it.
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

        holder.titleView.setText(acct.getName());

        // Both branches set the image because a recycled view may still show the previous
        // account's state.
        if(acct.isEnabled())
            holder.iconView.setImageBitmap(_onBitmap);
        else
            holder.iconView.setImageBitmap(_offBitmap);

        return convertView;
    }

    @Override
    public boolean hasStableIds() { return true; }

    /**
     * The fields are filled once per inflated view and read back from the tag on reuse.
     */
    private class ViewHolder
    {
        TextView titleView;
        ImageView iconView;
        View chevronView;
    }
}
