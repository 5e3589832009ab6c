/*
 * Handles a click on a check transaction row. Each click builds a new check image fragment from
 * the stored image URL and check number, then asks the banking activity to navigate to it.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.CheckImageFragment;

class CheckClickListener implements View.OnClickListener {

    final TransactionRowViewHolder holder;
    final ActivityMobileBanking banking;
    final String checkImageUrl;
    final String checkNumber;

    CheckClickListener(TransactionRowViewHolder holder,
                       ActivityMobileBanking banking,
                       String checkImageUrl,
                       String checkNumber) {

        this.holder = holder;
        this.banking = banking;
        this.checkImageUrl = checkImageUrl;
        this.checkNumber = checkNumber;

    }

    @Override
    public void onClick(View v) {

        // A fresh fragment is created on every click, so repeated taps each navigate again.
        banking.navigateToFragment(CheckImageFragment.newInstance(this.checkImageUrl, this.checkNumber), true);

    }

}
