/*
 * Authentication methods keyed by text. getMethod matches while ignoring case and throws
 * IllegalArgumentException for unmatched or null text.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Types;

public enum MethodType
{
	None("None"),
	All("All"),
	Token("Token"),
	PIN("Pin"),
	Biometric("Biometric"),
	Password("Password");
	
	private String mMethod;
	
	private MethodType(String method)
	{
		this.mMethod = method;
	}
	
	/**
	 * Because case is ignored, "PIN" finds PIN even though its text is "Pin".
	 */
	public static MethodType getMethod(String method)
	{
		for (MethodType m : MethodType.values())
		{
			if (m.toString().equalsIgnoreCase(method))
				return m;
		}
		
		throw new IllegalArgumentException();
	}
	
	@Override
	public String toString() 
	{
		return this.mMethod;
	}
}
