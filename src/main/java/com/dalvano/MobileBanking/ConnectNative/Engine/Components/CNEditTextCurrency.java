/*
 * Currency entry field that treats every typed digit as cents and shows the amount in US dollar
 * format, with the cursor held at the end. After each edit the text is stripped to digits, checked
 * against the maximum, reformatted and written back with the watcher detached. An edit over the
 * limit restores the text from before the edit, shakes the field and, on API 23+, vibrates
 * briefly. Accepted amounts are passed to the callback as the value of the digit string.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;

public class CNEditTextCurrency extends AppCompatEditText implements TextWatcher {

    /**
     * Default limit, also restored when setMaximumAmount receives null.
     */
    private static final Double MAX_AMOUNT = 10000000000.00;
    private BigDecimal maximumAmount;
    private Callback listener;
    private String previousText;
    private String lastFormatted;
    private Vibrator vibrator;

    public CNEditTextCurrency(Context context) {
        this(context, null);
    }

    public CNEditTextCurrency(Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CNEditTextCurrency(Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {

    }

    private void init() {
        this.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        this.addTextChangedListener(this);
        this.setCursorVisible(false);
        this.maximumAmount = new BigDecimal(MAX_AMOUNT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.vibrator = (Vibrator) this.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Text written by this method equals lastFormatted, so its own setText is skipped here;
        // the listener is also removed around setText to stop re-entry.
        if (!editable.toString().equals(this.lastFormatted)) {
            this.removeTextChangedListener(this);
            // Strips dollar sign, commas and the dot, leaving digits. For example, $1.23 followed
            // by a typed 5 gives $1.235, which becomes 1235; then 1235 / 100 = 12.35, shown as
            // $12.35.
            String cleanString = editable.toString().replaceAll("[$,.]", "");
            // An empty result, as when the field is fully cleared, leaves the text as it is and
            // fires no callback.
            if (!cleanString.isEmpty()) {
                double parsedAmount = Double.parseDouble(cleanString);
                String formatted;
                // The raw digit value, before dividing by 100, is what gets compared with
                // maximumAmount.
                if (parsedAmount <= this.maximumAmount.doubleValue()) {
                    final NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
                    formatted = format.format((parsedAmount / 100));
                    if (this.listener != null) {
                        // The callback receives the undivided digit value, 1235 in the example
                        // above.
                        this.listener.onAmountChanged(new BigDecimal(cleanString));
                    }
                } else {
                    // previousText was saved in beforeTextChanged, so the rejected keystroke is
                    // undone.
                    formatted = this.previousText;
                    final Animation shake = AnimationUtils.loadAnimation(this.getContext(),
                            R.anim.shake);
                    this.startAnimation(shake);
                    if (this.vibrator != null) {
                        this.vibrator.vibrate(150);
                    }
                }
                this.lastFormatted = formatted;
                this.setText(formatted);
                // The cursor goes to the end, matching the rule enforced in onSelectionChanged.
                this.setSelection(formatted.length());
            }
            this.addTextChangedListener(this);
        }
    }

    public final void setCallbackListener(final Callback listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
        // Stops any shake still running and records the text for rollback.
        this.clearAnimation();
        this.previousText = charSequence.toString();
    }

    @Override
    public void onSelectionChanged(final int selStart, final int selEnd) {
        // Any cursor move or selection away from the end is forced back to the end; the nested
        // call this triggers passes the check and reaches super.
        CharSequence text = this.getText();
        if (text != null) {
            if (selStart != text.length() || selEnd != text.length()) {
                this.setSelection(text.length(), text.length());
                return;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    /**
     * A null argument restores the default limit.
     */
    public final void setMaximumAmount(final BigDecimal maximumAmount) {
        if (maximumAmount != null) {
            this.maximumAmount = maximumAmount;
        } else {
            this.maximumAmount = new BigDecimal(MAX_AMOUNT);
        }
    }

    public interface Callback {
        void onAmountChanged(final BigDecimal parsedAmount);
    }

}
