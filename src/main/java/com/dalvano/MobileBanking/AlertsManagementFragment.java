/*
 * Builds an alerts management web view fragment: newInstance attaches the AlertsManagement feature
 * and passes the given address in the arguments under the "url" key.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AlertsManagement;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class AlertsManagementFragment extends MobileBankingWebViewFragment {

    public static AlertsManagementFragment newInstance(String url) {
        AlertsManagementFragment fragment = new AlertsManagementFragment();
        fragment.feature = new AlertsManagement();
        Bundle args = new Bundle();
        args.putSerializable("url", url);
        fragment.setArguments(args);
        return fragment;
    }
}
