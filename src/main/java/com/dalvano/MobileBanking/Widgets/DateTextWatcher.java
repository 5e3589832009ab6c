/*
 * Masks an EditText into MM/dd/yyyy form as the user types, appending slashes and capping the
 * length at ten characters. Once the text is exactly ten characters it is parsed, and a valid date
 * is handed to the listener. currentText holds the last accepted text. The watcher detaches during
 * its own setText so that write does not re-enter afterTextChanged.
 */
package com.dalvano.MobileBanking.Widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTextWatcher implements TextWatcher {

	public interface IDateWatcherListener {
		void onDateValid(Calendar calendar);
	}

	/**
	 * Length of a full "MM/dd/yyyy" string.
	 */
	private static int maxLength = 10;

	private EditText editText;
	private IDateWatcherListener listener;

	private String previousText;
	private String currentText = "";

	public DateTextWatcher(EditText editText) {
		this.editText = editText;
	}

	public final void setListener(IDateWatcherListener listener) {
		this.listener = listener;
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
		
		String date = editable.toString();
		if (!date.equals(this.currentText)) {

			// Removing the listener
			this.editText.removeTextChangedListener(this);

			if (date.length() <= maxLength) {
				// A slash is added only when the text grew to two or five characters. Typing "12"
				// yields "12/", while deleting back from "12/" to "12" leaves it alone.
				if ((date.length() == 2 && this.previousText.length() < date.length()) ||
						(date.length() == 5 && this.previousText.length() < date.length())) {
					date += "/";
				}
			}
			else {
				// Input past ten characters is refused by restoring the last accepted text.
				date = this.currentText;
			}

			if (!date.isEmpty()) {
				this.currentText = date;
				this.editText.setText(date);
				this.editText.setSelection(date.length());
			}
			else {
				// Empty text is accepted and written back without moving the selection.
				this.currentText = date;
				this.editText.setText(date);
			}

			// Only a complete ten-character entry is parsed; shorter text never reaches the
			// listener.
			if (this.currentText.length() == maxLength) {
				parseDate(this.currentText);
			}

			// Adding the listener.
			this.editText.addTextChangedListener(this);

		}

	}

	/**
	 * Parsing is strict, so out-of-range parts are rejected. A parse failure is
	 * logged and the listener is not called.
	 */
	private void parseDate(String date) {
		try {
			DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
			formatter.setLenient(false);
			Calendar calendar = Calendar.getInstance(Locale.getDefault());
			calendar.setTime(formatter.parse(date));
			if (this.listener != null) {
				this.listener.onDateValid(calendar);
			}
		} catch (ParseException e) {
			AppLogger.logError(e.getMessage());
		}
	}

}
