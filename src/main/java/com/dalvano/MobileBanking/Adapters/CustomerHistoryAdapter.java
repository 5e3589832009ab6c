/*
 * Renders customer history items as list rows showing the status, the submission date and the
 * amount formatted as currency. Rows reuse a shared selectable layout, and its icon, second cell
 * and lower third-cell text are hidden once at inflation. Items whose status equals "rejected",
 * ignoring case, get the theme warning color on status and amount, and all others get the theme
 * success color.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.JsonObjects.CustomerHistoryItem;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.text.ParseException;
import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class CustomerHistoryAdapter extends ArrayAdapter<CustomerHistoryItem>
{
    private final LayoutInflater inflater;
    private int backgroundColor;
    private int textColor;
    private int rejectedColor;

    public CustomerHistoryAdapter(Context context, ArrayList<CustomerHistoryItem> items)
    {
        super(context, R.layout.list_item_standard_selectable_c, items);
        this.inflater = LayoutInflater.from(context);
        this.backgroundColor = BrandingColors.getThemeListColor(context);
        this.textColor = BrandingColors.getThemeSuccessColor(context);
        this.rejectedColor = BrandingColors.getThemeWarningColor(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        CustomerHistoryItem item = getItem(position);

        if(convertView == null)
        {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_standard_selectable_c, parent, false);
            // The background and the hidden cells are set only when inflating. Recycled views keep
            // them, so getView does not repeat these steps.
            convertView.setBackgroundColor(backgroundColor);

            holder.statusView = convertView.findViewById(R.id.LISSC_Title);
            holder.dateView = convertView.findViewById(R.id.LISSC_SubTitle);
            holder.amountView = convertView.findViewById(R.id.LISSC_Cell_C_TextTop);

            convertView.findViewById(R.id.LISSC_Icon).setVisibility(View.GONE);
            convertView.findViewById(R.id.LISSC_Cell_B).setVisibility(View.GONE);
            convertView.findViewById(R.id.LISSC_Cell_C_TextBottom).setVisibility(View.GONE);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.statusView.setText(item.Status);

        String formattedDate;
        try
        {
            // Parses the submitted date with the pattern "yyyy-MM-dd H:mm:ss" and rewrites it as
            // abbreviated month, day, year and 12-hour time with an AM/PM marker. A string that
            // fails to parse is shown unchanged.
            formattedDate = AppUtils.reformatDate("yyyy-MM-dd H:mm:ss", "MMM d, yyyy h:mm:ss a", item.SubmittedDate);
        }
        catch (ParseException e){
            formattedDate = item.SubmittedDate;
        }

        holder.dateView.setText(formattedDate);
        holder.amountView.setText(AppUtils.formatCurrency(item.Amount));

        // Both branches set the colors because a recycled view may still carry the rejected color
        // from an earlier row.
        if(item.Status.equalsIgnoreCase("rejected"))
        {
            holder.statusView.setTextColor(rejectedColor);
            holder.amountView.setTextColor(rejectedColor);
        }
        else
        {
            holder.statusView.setTextColor(textColor);
            holder.amountView.setTextColor(textColor);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() { return true; }

    /**
     * Holds the three text views, looked up once per inflated view.
     */
    private class ViewHolder
    {
        TextView dateView;
        TextView statusView;
        TextView amountView;
    }
}
