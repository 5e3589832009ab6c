/*
 * Moves focus to the holder's password field when the attached view is clicked and shows the
 * keyboard for it through DialogHelper, but only if the field accepted focus.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class PasswordFieldFocusListener implements View.OnClickListener {
  final PasswordOnlyViewHolder holder;
  final ActivityMobileBanking banking;

  PasswordFieldFocusListener(PasswordOnlyViewHolder viewHolder, ActivityMobileBanking banking) {
    this.holder = viewHolder;
    this.banking = banking;
  }

  @Override
  public void onClick(View v) {
    if (holder.password.requestFocus()) {
      DialogHelper.showKeyboard(banking, holder.password);
    }
  }
}
