/*
 * Carries the fields for adding a bill-pay payee as plain strings: name, nickname, category,
 * account number, phone and mailing address.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayAddPayeeRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    public String PayeeName;
    public String Nickname;
    public String Category;
    public String AccountNumber;

    public String Phone1;
    public String Address1;
    public String Address2;

    public String City;
    public String State;
    public String Zip;
}
