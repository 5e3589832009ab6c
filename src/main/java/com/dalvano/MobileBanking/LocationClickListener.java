/*
 * Opens the account summary's legacy promotion location on click, either through an external
 * viewer or inside the app's promotion web fragment.
 */
package com.dalvano.MobileBanking;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class LocationClickListener implements View.OnClickListener {

	final AccountSummaryFragment fragment;

	LocationClickListener(AccountSummaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// A null or empty location makes the click do nothing.
		if (fragment.legacyPromotion.Location != null &&
				!fragment.legacyPromotion.Location.isEmpty()) {

			// Only a MobileShowExternal value of "T", in any letter case, opens the location with
			// an ACTION_VIEW intent; null or any other value keeps it in the app.
			if (fragment.legacyPromotion.MobileShowExternal != null &&
					fragment.legacyPromotion.MobileShowExternal.equalsIgnoreCase("T")) {

				Uri uri = Uri.parse(fragment.legacyPromotion.Location);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				fragment.startActivity(intent);

			} else {

				AccountsPromotionWebFragment promotionFragment =
						AccountsPromotionWebFragment.newInstance(fragment.legacyPromotion.Location);
				fragment.showFragment(promotionFragment, true);

			}

		}
	}

}
