/*
 * Forwards the position of a tapped row to the bill-pay account selection fragment, which selects
 * the account at that position in its list.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final BillPaySelectAccountFragment owner;

    ItemClickListener(BillPaySelectAccountFragment owner) {

        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        owner.selectAccount(position);
    }
}
