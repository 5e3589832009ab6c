/*
 * Checks the clicked radio button within its parent group, but only while the card is enabled;
 * otherwise the click changes nothing.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.RadioGroup;

class CardControlTimeClickListener implements View.OnClickListener
{
	final FragmentCardControlTimeControls controls;
	
	CardControlTimeClickListener(FragmentCardControlTimeControls controls)
	{
		this.controls = controls;
	}

	@Override
	public void onClick(View v)
	{
		if(controls.card.isCardEnabled())
		{
			((RadioGroup)v.getParent()).check(v.getId());
		}
	}

}
