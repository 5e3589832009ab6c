/*
 * Six string fields, among them an action, a status and a redirect URL; BillPayerDetail carries an
 * array of these.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayItems implements Serializable
{
	private static final long serialVersionUID = 1L;

    public String ActionToTake;
    public String MetSessionId;
    public String MICRNumber;
    public String ReturnLocation;
    public String Status;
    public String RedirectURL;
}
