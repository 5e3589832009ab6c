/*
 * Formats an EditText as US dollars while the user types. Each edit is stripped to its digits,
 * read as cents or as whole dollars, and written back formatted with the cursor at the end.
 * beforeTextChanged saves the prior text so that an entry above maxValue can be put back. The
 * watcher detaches itself around its own setText so that write does not re-enter afterTextChanged.
 */
package com.dalvano.MobileBanking.Widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyTextWatcher implements TextWatcher {
	
	public interface ICurrencyWatcherListener {
		void onLimitExceeded();
	}

	private ICurrencyWatcherListener listener;
	private EditText editText;
	private String previousText;
	private String lastFormatted;
	private boolean wholeNumbers;
	private BigDecimal maxValue;

	/**
	 * Default limit used when setMaxValue gets null. It is compared with the raw digit string, so
	 * in cents mode it caps the amount at $100,000,000.00.
	 */
	private static final Double MAX_AMOUNT = 10_000_000_000D;

	public CurrencyTextWatcher(EditText editText) {
		this.editText = editText;
		this.wholeNumbers = false;
		setMaxValue(null);
	}

	public final void setMaxValue(BigDecimal max) {
		if (max != null) {
			this.maxValue = max;
		}
		else {
			this.maxValue = new BigDecimal(MAX_AMOUNT);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
		this.editText.clearAnimation();
		this.previousText = charSequence.toString();
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable editable) {

		// Text equal to the last formatted output is skipped, so a callback for the watcher's own
		// write changes nothing.
		if (!editable.toString().equals(this.lastFormatted)) {

			// Removing the listener
			this.editText.removeTextChangedListener(this);

			String sanitized = editable.toString()
					.replaceAll("[$,.]", "");

			if (!sanitized.isEmpty()) {

				double value = Double.parseDouble(sanitized);
				String formatted;

				if (value <= maxValue.doubleValue()) {
					if (wholeNumbers) {
						NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
						currencyFormat.setMaximumFractionDigits(0);
						formatted = currencyFormat.format(value);
					}
					else {
						// Each new digit shifts the amount left: "$12.34" plus "5" sanitizes to
						// "12345" and becomes "$123.45".
						formatted = NumberFormat.getCurrencyInstance(Locale.US).format(value / 100);
					}
				}
				else {
					// Over the limit, the text from before this edit is restored and the listener,
					// if set, is notified.
					formatted = previousText;
					if (listener != null) {
						listener.onLimitExceeded();
					}
				}

				this.lastFormatted = formatted;
				this.editText.setText(this.lastFormatted);
				this.editText.setSelection(this.lastFormatted.length());
			}

			// Adding the listener.
			this.editText.addTextChangedListener(this);
		}

	}

	public final void setWholeNumbers(boolean wholeNumbers) {
		this.wholeNumbers = wholeNumbers;
	}

	public final void setListener(ICurrencyWatcherListener listener) {
		this.listener = listener;
	}

}
