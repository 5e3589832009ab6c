/*
 * Holds one int RequestType; unlike most fields in this package, it is not a string.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class DisclosureRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    public int RequestType;
}
