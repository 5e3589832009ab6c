/*
 * Relays the currency text watcher's limit-exceeded event to the currency edit text by playing the
 * shake animation on it.
 */
package com.dalvano.MobileBanking.Widgets;

import android.view.animation.AnimationUtils;

import org.jhfcu.MobileBanking.R;

class CurrencyShakeListener implements CurrencyTextWatcher.ICurrencyWatcherListener {
    final MobileBankingEditTextCurrency currency;

    CurrencyShakeListener(MobileBankingEditTextCurrency currency) {
        this.currency = currency;
    }

    @Override
    public void onLimitExceeded() {
        currency.startAnimation(
                AnimationUtils.loadAnimation(currency.getContext(), R.anim.shake)
        );
    }
}
