/*
 * Holds two flag strings and turns each into a boolean. Only the exact string "T" counts as
 * enabled, so null, "t" or "F" all read as false.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayConfiguration implements Serializable
{
	private static final long serialVersionUID = 1L;

    public String AddPayeeSupported;
    public String PhotoBillPayEnabled;

    public boolean addPayeeEnabled()
    {
        // The null check lets a reply that omits the flag read as disabled instead of throwing.
        if( AddPayeeSupported == null )
            return false;
        return AddPayeeSupported.equals( "T" );
    }

    public boolean photoBillPayEnabled()
    {
        if( PhotoBillPayEnabled == null )
            return false;
        return PhotoBillPayEnabled.equals( "T" );
    }
}
