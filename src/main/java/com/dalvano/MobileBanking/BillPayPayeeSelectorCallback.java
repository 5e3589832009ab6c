/*
 * Takes the state chosen in the states selector dialog and writes the pair's first value into the
 * owner's state input field.
 */
package com.dalvano.MobileBanking;

import android.util.Pair;

class BillPayPayeeSelectorCallback implements DialogFragmentSelectorStates.Callback {


  final FragmentBillPayAddPayee owner;


  BillPayPayeeSelectorCallback(FragmentBillPayAddPayee owner) {
    this.owner = owner;
  }

  @Override
  public void onSelected(Pair<String, String> state) {
    owner.stateInput.setText(state.first);
  }

}
