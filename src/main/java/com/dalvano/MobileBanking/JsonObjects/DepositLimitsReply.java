/*
 * Holds a single scan limit value as an unparsed string.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class DepositLimitsReply implements Serializable {

    private static final long serialVersionUID = 1L;

    public String ScanLimit;
}
