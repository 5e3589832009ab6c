package com.dalvano.MobileBanking;

import android.os.Bundle;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CheckDepositEnrollmentStatus;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

/**
 * A fragment to display the deposit enrollment status page
 */
public class DepositEnrollmentStatusFragment extends MobileBankingWebViewFragment {

	/**
	 * Instantiates the fragment with the given status HTML
	 */
	public static DepositEnrollmentStatusFragment newInstance(String content){
		DepositEnrollmentStatusFragment f = new DepositEnrollmentStatusFragment();
		f.feature = new CheckDepositEnrollmentStatus();
		Bundle args = new Bundle();
		// Passed through the arguments so it survives recreation of the fragment; loadUrl reads it
		// back under the same "StatusHTML" key, so both keys must match.
		args.putSerializable("StatusHTML", content);
		f.setArguments(args);
		return f;
	}

	@Override
	public void loadUrl(String value){
        // show the stored status HTML instead of loading the given URL
        super.loadContent(null,arguments.getString("StatusHTML"));
	}
}
