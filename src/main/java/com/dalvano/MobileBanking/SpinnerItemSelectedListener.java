/*
 * Reloads card history when a different period is chosen. Choosing the current index again does
 * nothing. Otherwise it cancels the pending request, stores the new index, empties both lists,
 * notifies the adapter and requests history again.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
   final HistoryFragment owner;

   SpinnerItemSelectedListener(HistoryFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      if (position != owner.cardPeriodIndex) {
         owner.cancelRequest(false);

         owner.cardPeriodIndex = position;
         owner.historyItems.clear();
         owner.listEntries.clear();
         owner.getHistoryAdapter().notifyDataSetChanged();

         owner.requestHistory();
      }
   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {

   }
}
