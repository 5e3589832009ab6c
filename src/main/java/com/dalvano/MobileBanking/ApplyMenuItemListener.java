/*
 * A menu item listener that sends the owning PIN fragment's activity back to login. It returns
 * true to mark the click as handled.
 */
package com.dalvano.MobileBanking;

import android.view.MenuItem;

class ApplyMenuItemListener implements MenuItem.OnMenuItemClickListener {

  final PinFragment owner;

  ApplyMenuItemListener(PinFragment owner) {
    this.owner = owner;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    owner.activity.returnToLogin();
    return true;
  }
}
