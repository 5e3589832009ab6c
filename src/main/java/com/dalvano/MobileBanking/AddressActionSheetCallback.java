/*
 * Reacts to a choice in the address form's action sheet: index 0 deletes the address, and every
 * other index is ignored.
 */
package com.dalvano.MobileBanking;

class AddressActionSheetCallback implements CNDialogFragmentActionSheet.Callback {
    final CNFragmentMemberAddressForm form;

    AddressActionSheetCallback(CNFragmentMemberAddressForm form) {
        this.form = form;
    }

    @Override
    public void onOptionSelected(int buttonIndex) {
        switch (buttonIndex) {
            // The first option deletes the address
            case 0:
                this.form.deleteAddress();
                break;
        }
    }
}
