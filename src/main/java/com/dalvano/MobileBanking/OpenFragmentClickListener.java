/*
 * On any click, has the account summary fragment navigate to a new responsive screen fragment,
 * passing true.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class OpenFragmentClickListener implements View.OnClickListener {
    OpenFragmentClickListener(AccountSummaryFragment frag){
        hostFrag = frag;
    }

    final AccountSummaryFragment hostFrag;

    @Override
    public void onClick(View v) {
        hostFrag.navigateTo(ResponsiveScreenFragment.newInstance(), true);
    }
}
