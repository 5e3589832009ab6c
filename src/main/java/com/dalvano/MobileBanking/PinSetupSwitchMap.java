/*
 * Builds two ordinal lookup tables: destinations NextLoginSteps and QuickAccessSetup map to 1 and
 * 2, and template type QuickAccessPinSetupForm maps to 1, all others to 0.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

class PinSetupSwitchMap
{
	static final int[] destinationCases = new int[CNFragmentQuickAccessPinSetup.Destination.values().length];
	static final int[] templateTypeCases;

	static
	{
		// Each assignment catches NoSuchFieldError, so a constant missing at run time leaves its
		// slot at 0 rather than failing class initialization.
		try
		{
			destinationCases[CNFragmentQuickAccessPinSetup.Destination.NextLoginSteps.ordinal()] = 1;
		}
		catch (NoSuchFieldError error)
		{
		}
		try
		{
			destinationCases[CNFragmentQuickAccessPinSetup.Destination.QuickAccessSetup.ordinal()] = 2;
		}
		catch (NoSuchFieldError error)
		{
		}
		templateTypeCases = new int[TemplateType.values().length];
		try
		{
			templateTypeCases[TemplateType.QuickAccessPinSetupForm.ordinal()] = 1;
		}
		catch (NoSuchFieldError error)
		{
		}
	}
}
