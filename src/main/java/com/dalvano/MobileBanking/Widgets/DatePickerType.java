/*
 * Two date picker kinds; the constants carry no values or behavior.
 */
package com.dalvano.MobileBanking.Widgets;

public enum DatePickerType {
    EXPIRATION_DATE,
    NORMAL_DATE
}
