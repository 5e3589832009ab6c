/*
 * Renders a flat list of BillPay payments, one per row, each showing amount, payee and a status
 * line. There are no header rows, so every position holds a payment. The status line combines
 * status text, send date and deliver-by date. The showChevron flag fixed at construction both
 * hides each row's chevron and decides whether rows are enabled. Cancellation is judged from the
 * numeric Status code by isCanceledStatus.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.JsonObjects.BillPayerPaymentDetails;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.text.ParseException;
import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

/**
 * Adapter for the ListView of Payments for a BillPay payer.
 * <p/>
 * Each row includes Amount, PaidTo, Status, SentOn, and DeliverBy.
 */
public class BillPayPaymentSummaryAdapter extends ArrayAdapter<BillPayerPaymentDetails> {
    private final LayoutInflater inflater;
    private int backgroundColor;
    /**
     * Fixed for the adapter's lifetime, which is why getView can apply it only when a view is
     * first inflated.
     */
    private boolean showChevron;


    /**
     * Creates a new Adapter for BillPayPayment details and displays a chevron.
     *
     * @param context the context this adapter is being constructed in
     * @param items   the items this adapter will display
     */
    public BillPayPaymentSummaryAdapter(Context context, ArrayList<BillPayerPaymentDetails> items) {
        // Defaults to showing the chevron, which also leaves every row enabled.
        this(context, items, true);
    }


    /**
     * Creates a new Adapter for BillPayPayment details.
     *
     * @param context   the context this adapter is being constructed in
     * @param items     the items this adapter will display
     * @param chevron   true to show the chevron and enable the rows
     */
    public BillPayPaymentSummaryAdapter(Context context, ArrayList<BillPayerPaymentDetails> items, boolean chevron) {
        super(context, R.layout.list_item_standard_selectable_a, items);
        this.showChevron = chevron;
        this.inflater = LayoutInflater.from(context);
        this.backgroundColor = BrandingColors.getListItemBackgroundColor(context);
    }

    private String formatDeliverBy(BillPayerPaymentDetails details) {
        return StringResource.BillPay_DeliverByDate.getResourceValue(formatDate(details.DeliverBy));
    }

    private String formatSentOn(BillPayerPaymentDetails details) {
        return StringResource.BillPay_SendOnDate.getResourceValue(formatDate(details.SentOn));
    }

    /**
     * Status codes 2, 3, 8, 9, 14 and 15 count as canceled; null or any other code, such as "1",
     * does not.
     */
    private boolean isCanceledStatus(String status) {
        return status != null && (status.equals("2") || status.equals("3") || status.equals("8") || status.equals("9") || status.equals("14") || status.equals("15"));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillPayerPaymentDetails item = getItem(position);
        View view = convertView;
        ItemViewHolder holder;
        if (view == null) {
            holder = new ItemViewHolder();
            view = inflater.inflate(R.layout.list_item_standard_selectable_a, parent, false);
            // Set only at inflation, because a recycled view keeps the color it already has.
            view.setBackgroundColor(backgroundColor);

            holder.titleText = (TextView) view.findViewById(R.id.LISSA_Title);
            holder.noticeText = (TextView) view.findViewById(R.id.LISSA_Title_Notice);
            holder.subTitleText = (TextView) view.findViewById(R.id.LISSA_SubTitle);
            // INVISIBLE keeps the chevron's space in the layout, so row text lines up the same
            // either way.
            if (!showChevron) {
                View chevron = view.findViewById(R.id.LISSA_ChevronRight);
                chevron.setVisibility(View.INVISIBLE);
            }
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }


        String details;
        // An empty title is set explicitly so a recycled view doesn't keep the previous amount;
        // "25.00" shows as "$25.00".
        if (item.Amount != null && !item.Amount.isEmpty()) {
            details = '$' + item.Amount;
            holder.titleText.setText(details);
        } else {
            holder.titleText.setText("");
        }

        if (item.PaidToNameText != null && !item.PaidToNameText.isEmpty()) {
            details = " - " + item.PaidToNameText;
            holder.noticeText.setText(details);
        } else {
            holder.noticeText.setText("");
        }

        // A canceled payment keeps its status text and falls back to the canceled resource text
        // only when that text is null or empty.
        details = item.PaymentStatusText;
        if (isCanceledStatus(item.Status)) {
            if (details == null || details.isEmpty())
                details = StringResource.BillPay_PaymentDetails_PaymentCanceled.getResourceValue();
        } else {
            // For a payment that isn't canceled, a nonempty send date replaces the status text,
            // and a deliver-by date is appended after ", " when text precedes it.
            if (item.SentOn != null && !item.SentOn.isEmpty())
                details = formatSentOn(item);
            if (item.DeliverBy != null && !item.DeliverBy.isEmpty()) {
                if (details == null)
                    details = "";
                else if (details.length() > 0)
                    details += ", ";
                details += formatDeliverBy(item);
            }
        }
        holder.subTitleText.setText(details);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Every row is enabled or disabled together, according to the constructor's chevron flag.
     */
    @Override
    public boolean isEnabled(int position) {
        return showChevron;
    }

    /**
     * Reformats MM/dd/yyyy to abbreviated month, unpadded day and year, returning the input
     * unchanged on a ParseException.
     */
    private String formatDate(String date) {
        try {
            date = AppUtils.reformatDate("MM/dd/yyyy", "MMM d, yyyy", date);
        } catch (ParseException ignored) {
        }
        return date;
    }

    private class ItemViewHolder {
        TextView titleText;
        TextView noticeText;
        TextView subTitleText;
    }
}
