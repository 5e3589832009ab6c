/*
 * Names two keypad input modes: DollarInput and CentsInput.
 */
package com.dalvano.MobileBanking.Widgets;

enum MobileBankingCurrencyPad$KeyPadMode {
    DollarInput,
    CentsInput
}
