package com.dalvano.MobileBanking;

import androidx.viewpager.widget.ViewPager;

/**
 * Handles navigating to a new wallet screen.
 */
class WalletPageChangeListener implements ViewPager.OnPageChangeListener
{
    /**
     * Activity controlling the wallet.
     */
    final ActivityMobileBankingOutOfWallet wallet;

    /**
     * Initializes a new listener for a wallet.
     *
     * @param wallet
     *            Activity containing the wallet.
     */
    WalletPageChangeListener(final ActivityMobileBankingOutOfWallet wallet)
    {
        this.wallet = wallet;
    }

    @Override
    public void onPageSelected(final int position)
    {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
    {
        // Runs on every scroll callback during a swipe, often many times with the same position;
        // onPageSelected does nothing.
        wallet.showPage(position);
    }

    @Override
    public void onPageScrollStateChanged(final int state)
    {
    }
}
