/*
 * Maps TemplateType ordinals to case numbers: Banner to 1, LoginPasswordOnlyForm to 2, and every
 * other type to 0.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

class LoginPasswordTemplateSwitchMap
{
	static final int[] templateTypeCases = new int[TemplateType.values().length];

	static
	{
		// A constant missing at run time raises NoSuchFieldError, which is swallowed, leaving its
		// slot at 0.
		try
		{
			templateTypeCases[TemplateType.Banner.ordinal()] = 1;
		}
		catch (NoSuchFieldError error)
		{
		}
		try
		{
			templateTypeCases[TemplateType.LoginPasswordOnlyForm.ordinal()] = 2;
		}
		catch (NoSuchFieldError error)
		{
		}
	}
}
