/*
 * Saves the opposite of the checkbox's state through AppPreferences: checked stores false for the
 * landing-page-shown setting, and unchecked stores true.
 */
package com.dalvano.MobileBanking;

import android.widget.CompoundButton;

import com.dalvano.MobileBanking.Utilities.AppPreferences;

/**
 * Handles changes to the "hide" checkbox.
 */
class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener
{
	private final SendMoneyFragment owner;

	CheckedChangeAdapter(SendMoneyFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b)
	{
		AppPreferences.setSendMoneyLandingPageShown(owner.activity, !b);
	}
}
