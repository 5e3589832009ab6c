package com.dalvano.MobileBanking;

/**
 * Renders the address form once the posted delay has passed.
 */
class AddressFormRefreshRunnable implements Runnable {
    final CNFragmentMemberAddressForm fragment;

    AddressFormRefreshRunnable(CNFragmentMemberAddressForm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.runInitialization();
    }
}
