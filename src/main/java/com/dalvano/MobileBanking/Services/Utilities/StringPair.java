/*
 * Mutable holder for two strings, with public fields and no behavior.
 */
package com.dalvano.MobileBanking.Services.Utilities;

public class StringPair {
    public String first;
    public String second;
}
