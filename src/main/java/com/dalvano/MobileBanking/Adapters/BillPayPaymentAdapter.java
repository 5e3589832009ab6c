/*
 * Renders a list of BillPay rows where each row is either a section header (headerText set) or a
 * payment (paymentDetails set). Both kinds share one inflated layout that holds a header part and
 * an item part. getView hides both parts on every call, then shows the part the row calls for and
 * fills in the payment's amount, payee and status line. The status line combines status text, send
 * date and deliver-by date, with dates reformatted by formatDate. isEnabled makes only payment
 * rows selectable.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalvano.MobileBanking.Adapters.Models.BillPayRow;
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
public class BillPayPaymentAdapter extends ArrayAdapter<BillPayRow> {
    private final LayoutInflater inflater;
    private int backgroundColor;

    /**
     * Creates a new Adapter for BillPayPayment details.
     *
     * @param context the context this adapter is being constructed in
     * @param items   the items this adapter will display
     */
    public BillPayPaymentAdapter(Context context, ArrayList<BillPayRow> items) {
        // The items list backs getItem and the row count, while getView inflates its own payment
        // layout rather than the resource passed here.
        super(context, R.layout.list_item_standard_selectable_a, items);
        this.inflater = LayoutInflater.from(context);
        // Read once at construction and applied to every payment row's item part.
        this.backgroundColor = BrandingColors.getListItemBackgroundColor(context);
    }

    /**
     * Wraps the reformatted deliver-by date in a resource string; formatSentOn does the same for
     * the send date.
     */
    private String formatDeliverBy(BillPayerPaymentDetails details) {
        return StringResource.BillPay_DeliverByDate.getResourceValue(formatDate(details.DeliverBy));
    }

    private String formatSentOn(BillPayerPaymentDetails details) {
        return StringResource.BillPay_SendOnDate.getResourceValue(formatDate(details.SentOn));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillPayRow row = getItem(position);
        View view = convertView;
        ItemViewHolder holder;
        // A recycled view already carries its holder as its tag, so findViewById runs only once
        // per inflated view.
        if (view == null) {
            holder = new ItemViewHolder();
            view = inflater.inflate(R.layout.list_item_standard_billpay_payment, parent, false);
            holder.headerLayout = view.findViewById(R.id.BillPay_PaymentActivity_HeaderLayout);
            holder.headerText = (TextView) view.findViewById(R.id.BillPay_PaymentActivity_Header);
            holder.itemLayout = view.findViewById(R.id.BillPay_PaymentActivity_Item);
            holder.titleText = (TextView) view.findViewById(R.id.LISSA_Title);
            holder.noticeText = (TextView) view.findViewById(R.id.LISSA_Title_Notice);
            holder.subTitleText = (TextView) view.findViewById(R.id.LISSA_SubTitle);

            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }

        // Both parts are hidden first because a recycled view may still show the previous row's
        // part; a null row, or a row with neither field set, stays blank.
        holder.headerLayout.setVisibility(View.GONE);
        holder.itemLayout.setVisibility(View.GONE);

        if (row != null) {
            // When both fields are set, headerText wins and the payment is not shown.
            if (row.headerText != null) {
                holder.headerLayout.setVisibility(View.VISIBLE);
                holder.headerText.setText(row.headerText);
            } else if (row.paymentDetails != null) {
                holder.itemLayout.setVisibility(View.VISIBLE);

                holder.itemLayout.setBackgroundColor(backgroundColor);

                String details;
                // An empty title is set explicitly so a recycled view doesn't keep the previous
                // amount; for example, Amount "25.00" shows as "$25.00".
                if (row.paymentDetails.Amount != null && !row.paymentDetails.Amount.isEmpty()) {
                    details = '$' + row.paymentDetails.Amount;
                    holder.titleText.setText(details);
                } else {
                    holder.titleText.setText("");
                }

                if (row.paymentDetails.PaidToNameText != null && !row.paymentDetails.PaidToNameText.isEmpty()) {
                    details = " - " + row.paymentDetails.PaidToNameText;
                    holder.noticeText.setText(details);
                } else {
                    holder.noticeText.setText("");
                }

                // For a canceled payment the status text is kept, and it is replaced by the
                // canceled resource text only when it is null or empty.
                details = row.paymentDetails.PaymentStatusText;
                if (row.paymentDetails.isCanceled()) {
                    if (details == null || details.isEmpty()) {
                        details = StringResource.BillPay_PaymentDetails_PaymentCanceled.getResourceValue();
                    }
                } else {
                    // For a payment that isn't canceled, a nonempty SentOn replaces the status
                    // text entirely rather than being appended to it.
                    if (row.paymentDetails.SentOn != null && !row.paymentDetails.SentOn.isEmpty()) {
                        details = formatSentOn(row.paymentDetails);
                    }
                    if (row.paymentDetails.DeliverBy != null && !row.paymentDetails.DeliverBy.isEmpty()) {
                        // A null start becomes "" so that += doesn't produce a leading "null";
                        // nonempty text gets ", " before the deliver-by part.
                        if (details == null)
                            details = "";
                        else if (details.length() > 0)
                            details += ", ";
                        details += formatDeliverBy(row.paymentDetails);
                    }
                }
                holder.subTitleText.setText(details);
            }
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Headers and null items are disabled, so only payment rows respond to clicks.
     */
    @Override
    public boolean isEnabled(int position) {
        BillPayRow row = this.getItem(position);
        return row != null && row.paymentDetails != null;
    }

    /**
     * Turns an MM/dd/yyyy string into abbreviated month name, unpadded day and year; when parsing
     * fails the input is returned unchanged.
     */
    private String formatDate(String date) {
        try {
            date = AppUtils.reformatDate("MM/dd/yyyy", "MMM d, yyyy", date);
        } catch (ParseException ignored) {
        }
        return date;
    }

    /**
     * Caches the looked-up views of one inflated row; it is stored as that view's tag.
     */
    private class ItemViewHolder {
        View headerLayout;
        View itemLayout;

        TextView headerText;
        TextView titleText;
        TextView noticeText;
        TextView subTitleText;
    }
}
