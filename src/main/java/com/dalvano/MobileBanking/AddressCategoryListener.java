/*
 * Action-sheet callback for the change-address screen: the chosen option index picks a category
 * key from the array, which goes onto the address and into the category field.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Data.Types.AddressCategoryType;

class AddressCategoryListener implements DialogFragmentActionSheet.CallbackListener {

    final String[] catTypesArr;
    final FragmentChangeAddress fragmentChangeAddress;

    AddressCategoryListener(FragmentChangeAddress fragmentchangeaddress, String arr[]) {
        fragmentChangeAddress = fragmentchangeaddress;
        catTypesArr = arr;
    }

    @Override
    public void onOptionSelected(int i) {
        // The index must line up with the array's order; the field shows the category title rather
        // than the raw key.
        fragmentChangeAddress.address.setCategory(catTypesArr[i]);
        fragmentChangeAddress.categoryField.setText(AddressCategoryType.getCategoryTitle(catTypesArr[i]));
    }
}
