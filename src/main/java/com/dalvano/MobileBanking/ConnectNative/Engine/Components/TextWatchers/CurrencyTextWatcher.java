/*
 * Turns an EditText into a cents-entry currency field: every digit typed shifts the amount left,
 * so the digits read as cents and are shown as US dollars. beforeTextChanged keeps the prior text,
 * and afterTextChanged strips the formatting, parses the digits, checks them against the limit,
 * reports the value to the callback and writes the formatted text back. While rewriting, the
 * watcher detaches itself, and lastText records what it wrote so the echo of its own edit is
 * skipped. Input over the limit restores the prior text, shakes the field and, where a vibrator
 * was obtained, vibrates briefly.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.TextWatchers;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;

/**
 * An {@link TextWatcher} which formats text input into live currency.
 */
public class CurrencyTextWatcher implements TextWatcher {

    public interface Callback {
        void onValueChanged(BigDecimal newValue);
    }


    /**
     * The limit is compared with the digit string read as cents, so 1E10 allows up to
     * $100,000,000.00.
     */
    private static final Double MAX_AMOUNT = 1E10;

    private Context context;
    private EditText editText;
    private Callback callback;
    private BigDecimal maxAmount;
    private Vibrator vibrator;

    private String previousText;
    private String lastText;

    private boolean clearOnZero;

    public CurrencyTextWatcher(Context context, EditText editText, Callback callback) {
        this.context = context;
        this.editText = editText;
        this.callback = callback;
        setup();
    }

    /**
     * Sets up the watcher to handle changes.
     **/
    private void setup() {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The cursor is hidden because afterTextChanged always moves the selection to the end.
        editText.setCursorVisible(false);

        maxAmount = new BigDecimal(MAX_AMOUNT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //nothing in here ya hear!
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        editText.clearAnimation();
        // Saved so that afterTextChanged can restore it when the limit is exceeded.
        previousText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().equals(lastText)) {
            // Detached so that the setText below does not re-enter this method.
            editText.removeTextChangedListener(this);

            // Example: "$12.34" with a typed 5 becomes "$12.345", then "12345", then 123.45, then
            // "$123.45"; deleting the last digit of "$12.34" gives "123", shown as "$1.23".
            String cleanString = s.toString().replaceAll("[$,.]", "");

            // When every character is deleted, the field stays empty and the callback is not
            // called.
            if (!cleanString.isEmpty()) {
                double parsed = Double.parseDouble(cleanString);
                BigDecimal clean;
                String formatted;

                boolean maxReached = (parsed > maxAmount.doubleValue());

                if (!maxReached) {
                    // The callback gets the unscaled cents value, so "$123.45" reports 12345.
                    clean = new BigDecimal(cleanString);

                    if (clean.signum() > 0 || !clearOnZero) {
                        formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100));

                    } else {
                        // With clearOnZero set, a zero amount empties the field and reports null
                        // instead of "$0.00".
                        clean = null;
                        formatted = null;
                    }

                    if (callback != null)
                        callback.onValueChanged(clean);

                } else {
                    // Over the limit, the callback is skipped and the text before this edit comes
                    // back.
                    formatted = previousText;

                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.shake);
                    editText.startAnimation(anim);
                    if (vibrator != null) {
                        //noinspection deprecation
                        vibrator.vibrate(150);
                    }
                }

                lastText = formatted;
                editText.setText(formatted);

                if (formatted != null)
                    editText.setSelection(formatted.length());
            }

            editText.addTextChangedListener(this);
        }
    }

    /**
     * Defaults to false, so zero is shown as "$0.00" unless this is set.
     */
    public final void setClearOnZero(boolean clearOnZero) {
        this.clearOnZero = clearOnZero;
    }
}
