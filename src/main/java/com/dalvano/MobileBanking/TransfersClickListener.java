/*
 * Click listener on the transfers dashboard that opens the native transfers screen with no
 * starting Uri and adds the navigation to the back stack.
 */
package com.dalvano.MobileBanking;

import android.net.Uri;
import android.view.View;

class TransfersClickListener implements View.OnClickListener {
	final TransfersDashboardFragment owner;

	TransfersClickListener(TransfersDashboardFragment owner) { this.owner = owner; }


	@Override public void onClick(View view) {
		// The null is cast to Uri to pick the Uri overload of newInstance.
		owner.activity.navigateToFragment(CNFragmentTransfers.newInstance((Uri) null), true);
	}
}
