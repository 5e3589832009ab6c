/*
 * Deposit fields, all as strings: target account index and suffix, amount, front and back check
 * images with their color variants, and a rear endorsement test result.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class DepositItemRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    public String ToAccountIndex;
    public String ToSuffix;
    public String Amount;
    public String CheckFrontImage;
    public String CheckFrontImageColor;
    public String CheckBackImage;
    public String CheckBackImageColor;
    public String RearEndorsementTestResult;
}
