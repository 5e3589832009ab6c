/*
 * Stores the spinner's position on the fragment as selectedTimeSpan, the index each later
 * selection is checked against before the payment history reloads.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.AdapterView;

/**
 * The payment history time-span spinner: picking another span reloads the history for it.
 */
class PaymentSelectionListener implements AdapterView.OnItemSelectedListener {
    final FragmentBillPayPaymentActivityLegacy fragment;

    PaymentSelectionListener(FragmentBillPayPaymentActivityLegacy fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Re-reporting the stored position, such as the spinner's first selection callback when it
        // already matches, causes no reload.
        if (position != fragment.selectedTimeSpan) {
            // Set before loading, because loadPaymentHistory takes no span argument.
            fragment.selectedTimeSpan = position;
            fragment.loadPaymentHistory();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
