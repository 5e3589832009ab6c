package com.dalvano.MobileBanking.Adapters.Models;

import com.dalvano.MobileBanking.Data.Models.Address;

/**
 * Object to store address row data in.
 */
public class AddressRow {

    /**
     * Plain holder: both fields start null, and nothing here sets or checks them.
     */
    public Address address;
    public String label;
}
