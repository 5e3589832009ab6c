/*
 * Binds transaction history to a recycled list layout. Each HistoryRow is either a header
 * (headerText set) or a transaction item. Colours and an info icon are prepared once in the
 * constructor. getView resets the optional parts of the row, then shows either the header or the
 * item with its amount, its balance or pending post date, and an optional previous available
 * balance whose info icon opens an alert through AvailableBalanceInfoListener. isEnabled lets only
 * items that have both a check number and a check image URL respond to clicks.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Adapters.Models.HistoryRow;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.FontIcons;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class HistoryRowAdapter extends ArrayAdapter<HistoryRow>
{
    /**
     * Package-visible so that AvailableBalanceInfoListener can pass it to the alert dialog.
     */
    Context context;
    private final LayoutInflater inflater;
    private int itemBackgroundColor;
    private int defaultTextColor;
    private int positiveTextColor;
    private int negativeTextColor;
    /**
     * Taken from the theme disabled colour and used for previous balances that
     * AppUtils.isDigitsOnly accepts.
     */
    private int highlightColor;
    /**
     * Drawn once in the constructor and set on the info icon of every inflated row, so all rows
     * share one bitmap.
     */
    private Bitmap infoIcon;
    /**
     * When false, the previous-available-balance part is hidden for every row.
     */
    private boolean showPreviousBalance;


    public HistoryRowAdapter(Context context, ArrayList<HistoryRow> historyList, boolean showPreviousBalance)
    {
        super(context, R.layout.list_item_standard_account_history, historyList);

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemBackgroundColor = BrandingColors.getThemeListColor(context);
        this.defaultTextColor = BrandingColors.getFontPrimaryColor(context);
        this.positiveTextColor = BrandingColors.getThemeSuccessColor(context);
        this.negativeTextColor = BrandingColors.getThemeWarningColor(context);
        this.highlightColor = BrandingColors.getThemeDisabledColor(context);
        // The glyph is looked up by the string resource name info_circle in the app's own package
        // and drawn from a bundled font asset in the theme primary colour.
        this.infoIcon = FontIcons.drawIcon(context,
                                           context.getResources().getIdentifier("info_circle", "string", context.getPackageName()),
                                           "fonts/fa-regular-400.otf",
                                           BrandingColors.getThemePrimaryColor(context),
                                           16, 0, 16);
        this.showPreviousBalance = showPreviousBalance;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        HistoryRow row = getItem(position);
        View view;
        AccountHistoryViewHolder holder;


        // Lookups run once per new view. Item children are searched inside itemLayout and the
        // header text inside headerLayout, not across the whole row.
        if (convertView == null)
        {
            holder = new AccountHistoryViewHolder();
            view = inflater.inflate(R.layout.list_item_standard_account_history, parent, false);

            holder.headerLayout = view.findViewById(R.id.AccountHistory_HeaderLayout);
            holder.headerText = (TextView)holder.headerLayout.findViewById(R.id.AccountHistory_Header);

            holder.itemLayout = view.findViewById(R.id.AccountHistory_Item);
            holder.chevronIcon = holder.itemLayout.findViewById(R.id.AccountHistory_Item_ChevronRight);
            holder.descriptionText = (TextView)holder.itemLayout.findViewById(R.id.AccountHistory_Item_Description);
            holder.additionalDescriptionText = (TextView)holder.itemLayout.findViewById(R.id.AccountHistory_Item_AdditionalDescription);
            holder.checkNumberText = (TextView)holder.itemLayout.findViewById(R.id.AccountHistory_Item_CheckNumber);
            holder.effectiveDateText = (TextView)holder.itemLayout.findViewById(R.id.AccountHistory_Item_EffectiveDate);
            holder.balanceText = (TextView)holder.itemLayout.findViewById(R.id.AccountHistory_Item_AccountBalance);

            holder.previousBalanceLayout = holder.itemLayout.findViewById(R.id.AccountHistory_Item_PreviousBalanceLayout);
            holder.previousBalanceText = (TextView)holder.itemLayout.findViewById(R.id.AccountHistory_Item_PreviousBalance_Amount);

            holder.amountText = (TextView)holder.itemLayout.findViewById(R.id.AccountHistory_Item_Amount);
            // Bold is set only at inflate and never changed afterwards, so recycled views keep it.
            holder.amountText.setTypeface(Typeface.DEFAULT_BOLD);

            holder.previousBalanceInfoIcon = (ImageView)holder.itemLayout.findViewById(R.id.AccountHistory_Item_PreviousBalance_Info);
            holder.previousBalanceInfoIcon.setImageBitmap(this.infoIcon);
            // Each new row view gets its own listener, but every listener shows the same alert
            // whichever row was tapped.
            holder.previousBalanceInfoIcon.setOnClickListener(new AvailableBalanceInfoListener(this));

            view.setTag(holder);
        }
        else
        {
            view = convertView;
            holder = (AccountHistoryViewHolder)view.getTag();
        }

        // These parts are hidden before binding because a recycled view may still show them from
        // its previous row. Each one is turned back on only when the current row has the matching
        // data.
        holder.headerLayout.setVisibility(View.GONE);
        holder.itemLayout.setVisibility(View.GONE);
        holder.chevronIcon.setVisibility(View.GONE);
        holder.additionalDescriptionText.setVisibility(View.GONE);
        holder.effectiveDateText.setVisibility(View.GONE);
        holder.checkNumberText.setVisibility(View.GONE);

        // A null row leaves both header and item hidden, giving an empty row.
        if (row != null)
        {
            if (row.headerText != null)
            {
                holder.headerLayout.setVisibility(View.VISIBLE);
                holder.headerText.setText(row.headerText);
            }
            else
            {
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.itemLayout.setBackgroundColor(itemBackgroundColor);
                holder.descriptionText.setText(row.item.Description);

                String additionalDescription = row.item.AdditionalDescription;

                if (additionalDescription != null)
                {
                    holder.additionalDescriptionText.setText(additionalDescription);
                    holder.additionalDescriptionText.setVisibility(View.VISIBLE);
                }

                String checkNumber = row.item.CheckNum;

                if (checkNumber != null)
                {
                    // The check number is passed as the single argument of the check-number title
                    // resource, and the chevron is shown along with it.
                    holder.checkNumberText.setText(StringResource.AccountHistory_CheckNumberTitle.getResourceValue(new String[]{checkNumber}));
                    holder.checkNumberText.setVisibility(View.VISIBLE);
                    holder.chevronIcon.setVisibility(View.VISIBLE);
                }

                holder.amountText.setText(AppUtils.formatCurrency(row.item.Amount));

                // The colour follows the sign of the raw amount string: "12.50" takes the success
                // colour, "-12.50" takes the warning colour, and a null amount takes the primary
                // font colour.
                if ((row.item.Amount != null) && !row.item.Amount.startsWith("-"))
                {
                    holder.amountText.setTextColor(positiveTextColor);
                }
                else if ((row.item.Amount != null) && row.item.Amount.startsWith("-"))
                {
                    holder.amountText.setTextColor(negativeTextColor);
                }
                else
                {
                    holder.amountText.setTextColor(defaultTextColor);
                }

                // Pending items hide the running balance with INVISIBLE, which keeps its space in
                // the layout, and show their post date instead. Posted items show the balance only
                // when it is non-null.
                if (!row.item.isPending())
                {
                    if (row.item.Balance != null)
                    {
                        holder.balanceText.setVisibility(View.VISIBLE);
                        holder.balanceText.setText(AppUtils.formatCurrency(row.item.Balance));
                    }
                    else
                    {
                        holder.balanceText.setVisibility(View.INVISIBLE);
                    }
                }
                else
                {
                    holder.balanceText.setVisibility(View.INVISIBLE);
                    holder.effectiveDateText.setText(row.item.PostDate);
                    holder.effectiveDateText.setVisibility(View.VISIBLE);
                }

                // Shown only when this adapter enables it, the item is posted and the value is
                // non-empty. The text gets the highlight colour when AppUtils.isDigitsOnly accepts
                // the value and the warning colour otherwise.
                if (showPreviousBalance && !row.item.isPending() && (row.item.PreviousAvailableBalance != null) && !row.item.PreviousAvailableBalance.isEmpty())
                {
                    if (AppUtils.isDigitsOnly(row.item.PreviousAvailableBalance))
                    {
                        holder.previousBalanceText.setTextColor(highlightColor);
                    }
                    else
                    {
                        holder.previousBalanceText.setTextColor(negativeTextColor);
                    }

                    holder.previousBalanceText.setText(AppUtils.formatCurrency(row.item.PreviousAvailableBalance));
                    holder.previousBalanceLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.previousBalanceLayout.setVisibility(View.GONE);
                }
            }
        }

        return view;
    }


    /**
     * Reports ids as not stable, so the list view does not match rows across data changes by id.
     */
    @Override
    public boolean hasStableIds()
    {
        return false;
    }


    /**
     * Only items that have both a check image URL and a check number are enabled; null rows, rows
     * with no item and all other items cannot be selected.
     */
    @Override
    public boolean isEnabled(int position)
    {
        HistoryRow row = getItem(position);

        if ((row != null) &&
            (row.item != null) &&
            (row.item.CheckImageUrl != null) &&
            (row.item.CheckNum != null))
        {
            return true;
        }

        return false;
    }


    /**
     * Child views of one inflated history row, kept in the view's tag so a recycled view skips the
     * lookups.
     */
    private class AccountHistoryViewHolder
    {
        View headerLayout;
        TextView headerText;

        View itemLayout;
        View chevronIcon;
        TextView descriptionText;
        TextView additionalDescriptionText;
        TextView checkNumberText;
        TextView effectiveDateText;
        TextView amountText;
        TextView balanceText;
        View previousBalanceLayout;
        TextView previousBalanceText;
        ImageView previousBalanceInfoIcon;
    }
}
