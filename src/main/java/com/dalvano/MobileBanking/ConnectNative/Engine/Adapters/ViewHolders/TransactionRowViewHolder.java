/*
 * Binds one transaction row: description lines, an amount coloured by debit or credit, and a
 * balance slot showing either the running balance or the pending transaction type. It may also
 * show a previous available balance and a bottom divider, and for checks an icon and a tap that
 * opens the check image. Colours come from the row's style JSON plus the theme's warning and
 * success colours, and the font is cached from the first bind. Each bind sets every view's
 * visibility and resets the click listener, because the holder is reused for different
 * transactions.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import java.text.ParseException;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class TransactionRowViewHolder extends RecyclerView.ViewHolder {

    /**
     * Tag used when logging a failed dollar-amount parse.
     */
    private static final String TAG = "Ya";

    private ViewGroup row;

    private TextView description;
    private TextView additionalDescription;
    private ImageView icon;
    private TextView amount;
    private TextView balance;
    private TextView previousAvailableBalance;

    private View bottomDivider;

    private Typeface typeface;

    public TransactionRowViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_transaction_row, parent, attachToRoot));
    }

    public final void bind(@NonNull ActivityMobileBanking banking, @NonNull JSONObject data, boolean hideBottomDivider) {

        JSONObject styles = ThemeUtility.getStyle(
            JsonUtility.getString(data, "styleKey"),
            data.optJSONObject("styles"));

        if (this.typeface == null) {
            this.typeface = FontResolver.getTypeface(banking, styles.optString("fontFamily"), null);
        }

        // balanceColor below reads the same subtitle2 key as subColor, so both resolve to the same
        // colour.
        final int descColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styles, "title"));
        final int subColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styles, "subtitle2"));

        final int balanceColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styles, "subtitle2"));
        // The warning and success colours come from the global theme rather than this row's
        // styles.
        final int warningColor = ThemeUtility.parseColor(ThemeUtility.getThemeColor("warningColor"));
        final int successColor = ThemeUtility.parseColor(ThemeUtility.getThemeColor("successColor"));

        final int iconColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styles, "iconColor"));

        this.description.setText(data.optString("description"));
        this.description.setTextColor(descColor);
        this.description.setTypeface(this.typeface);

        String additionalDescription = JsonUtility.getString(data, "additionalDescription");
        if (additionalDescription == null || additionalDescription.isEmpty()) {
            this.additionalDescription.setVisibility(View.GONE);
        } else {
            this.additionalDescription.setText(additionalDescription);
            this.additionalDescription.setTextColor(descColor);
            this.additionalDescription.setTypeface(this.typeface);
            this.additionalDescription.setVisibility(View.VISIBLE);
        }

        this.amount.setText(data.optString("amount"));
        this.amount.setTypeface(this.typeface);
        // Debits are painted in the warning colour. Everything else, including a row with no
        // isDebit flag, is painted in the success colour.
        if (data.optBoolean("isDebit")) {
            this.amount.setTextColor(warningColor);
        } else {
            this.amount.setTextColor(successColor);
        }

        this.balance.setTypeface(this.typeface);
        this.balance.setTextColor(subColor);

        // The pending and previous-balance flags are read from the nested data object, while the
        // displayed strings come from the top-level row data.
        JSONObject fooData = data.optJSONObject("data");

        // A pending row shows its transaction type where the balance would go, and hides
        // previousAvailableBalance.
        if (fooData.optBoolean("isPending")) {
            this.balance.setText(fooData.optString("transactionType"));
            this.previousAvailableBalance.setVisibility(View.GONE);
        } else {
            this.balance.setText(data.optString("balance"));

            if (fooData.optBoolean("shouldShowPreviousAvailableBalance")) {

                // The text is shown before parsing, so if parsing fails the value stays visible
                // and only its colour is left as it was.
                try {

                    String text = data.optString("previousAvailableBalance");
                    this.previousAvailableBalance.setText(text);
                    this.previousAvailableBalance.setTypeface(this.typeface);
                    this.previousAvailableBalance.setVisibility(View.VISIBLE);

                    // The parsed amount's string form is tested with isDigitsOnly. Any non-digit
                    // in it, for instance a leading minus sign, selects the warning colour;
                    // otherwise the subtitle colour is used.
                    boolean foo = AppUtils.isDigitsOnly(AppUtils.parseDollarAmount(text).toString());

                    if (!foo) {
                        this.previousAvailableBalance.setTextColor(warningColor);
                    } else {
                        this.previousAvailableBalance.setTextColor(balanceColor);
                    }

                } catch (ParseException e) {
                    AppLogger.logErrorWithTag(TAG, e.getMessage());
                }

            } else {
                this.previousAvailableBalance.setVisibility(View.GONE);
            }

        }

        // The caller decides per row whether the divider shows, and both branches set it because
        // the holder is reused.
        if (hideBottomDivider) {
            this.bottomDivider.setVisibility(View.GONE);
        } else {
            this.bottomDivider.setVisibility(View.VISIBLE);
        }

        // setOnClickListener(null) still marks the view clickable, so clickability is turned off
        // explicitly. Attaching a check listener below turns it back on.
        row.setOnClickListener(null);
        row.setClickable(false);

        if (data.optBoolean("isCheck")) {

            String text = data.optString("checkNum");
            String url = data.optString("checkImageUrl");

            // A check row becomes tappable only when both number and image URL are non-empty.
            // optString returns "" for missing keys, so absent values fail this test.
            if (text != null && !text.isEmpty() &&
                url != null && !url.isEmpty()) {

                row.setOnClickListener(new CheckClickListener(this, banking, url, text));

            }

            // The icon is looked up by resource name at runtime and is shown for every check row,
            // even one that is not tappable.
            int resource = banking.getResources().getIdentifier("money_check_alt", "string", banking.getPackageName());

            Bitmap bitmap = FontIcons.createIconBitmap(banking, resource, iconColor, 24);
            this.icon.setImageBitmap(bitmap);
            this.icon.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE rather than GONE keeps the icon's space reserved in the layout.
            this.icon.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Caches the child views once per inflation; bind only fills them.
     */
    private TransactionRowViewHolder(View itemView) {
        super(itemView);

        row = itemView.findViewById(R.id.TransactionRow);

        description = itemView.findViewById(R.id.TransactionRow_Description);
        additionalDescription = itemView.findViewById(R.id.TransactionRow_AdditionalDescription);

        icon = itemView.findViewById(R.id.TransactionRow_Icon);
        amount = itemView.findViewById(R.id.TransactionRow_Amount);
        balance = itemView.findViewById(R.id.TransactionRow_Balance);
        previousAvailableBalance = itemView.findViewById(R.id.TransactionRow_PreviousAvailableBalance);

        bottomDivider = itemView.findViewById(R.id.DividerBottom);

    }

}
