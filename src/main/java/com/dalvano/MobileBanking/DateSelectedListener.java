package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Widgets.DateTextWatcher;

import java.util.Calendar;

/**
 * Listens for a valid date to be found.
 */
class DateSelectedListener implements DateTextWatcher.IDateWatcherListener
{
	/**
	 * The callee.
	 */
	final FragmentForgotPassword owner;

	/**
	 * Constructs the object.
	 *
	 * @param owner The callee.
	 */
	DateSelectedListener(FragmentForgotPassword owner)
	{
		super();

		this.owner = owner;
	}

	/**
	 * Handles the event.
	 *
	 * @param date The date.
	 */
	@Override
	public void onDateValid(Calendar date)
	{
		// Hands the date to the fragment through its static accessor without checking or changing
		// it.
		this.owner.validateDateOfBirth(date);
	}
}
