/*
 * Builds the help and about screen: onActivityCreated fills the section titles, descriptions,
 * version, device model and OS rows from StringResource and Build, and registers this fragment as
 * the version row's click listener. While AppConfig.reservedFlag is false, each tap on that row
 * counts tapsRemaining down, and once it reaches zero a barcode scanner activity is started with
 * request code 1401. onActivityResult reads the scanned text and, if
 * DeveloperOptions.isDeveloperTokenValid accepts it, sets the static flag and opens developer
 * options. After that, a tap on the version row opens developer options directly instead of
 * counting.
 */
package com.dalvano.MobileBanking;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.DeveloperOptions;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Help;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

public class AboutUsHelpFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Only this factory assigns the Help feature object to the inherited feature field.
     */
    public static AboutUsHelpFragment newInstance () {
        AboutUsHelpFragment target = new AboutUsHelpFragment();
        target.feature = new Help();
        return target;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_aboutus_help);
    }

    @Override
    public final void onClick (View view) {
        // Only the version row registers this listener, but the id is checked so that other views
        // routed here are ignored.
        if (view.getId() == R.id.Help_AppVersion) {
            // With the flag unset, starting from 7 the seventh tap brings the counter to 0 and
            // starts the scanner. Later taps push it below zero and start the scanner again each
            // time, because the counter is never reset.
            if (!AppConfig.reservedFlag) {
                tapsRemaining--;
                if (tapsRemaining <= 0) {
                    Intent intent = new Intent(activity, ActivityMobileBankingBarcodeScanner.class);
                    // Request code 1401 has to match the check in onActivityResult, or the scan
                    // result is dropped.
                    startActivityForResult(intent, 1401);
                }
            } else {
                activity.showDeveloperOptions();
            }
        }
    }

    /**
     * Starts at 7 for each fragment instance, so a new instance begins a fresh countdown.
     */
    private int tapsRemaining = 7;

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sections are filled as title and description pairs, reusing the h and d variables for
        // each pair.
        TextView h = rootView.findViewById(R.id.Help_AccountActivation_SectionTitle);
        h.setText(StringResource.Help_AccountActivationSectionTitle.getResourceValue());
        TextView d = rootView.findViewById(R.id.Help_AccountActivation_SectionDescription);
        d.setText(StringResource.Help_AccountActivationSectionDescription.getResourceValue());

        h = rootView.findViewById(R.id.Help_MultipleAccounts_SectionTitle);
        h.setText(StringResource.Help_MultipleAccountsSectionTitle.getResourceValue());
        d = rootView.findViewById(R.id.Help_MultipleAccounts_SectionDescription);
        d.setText(StringResource.Help_MultipleAccountsSectionDescription.getResourceValue());

        h = rootView.findViewById(R.id.Help_About_SectionTitle);
        h.setText(StringResource.Misc_About.getResourceValue());

        // The label and number are set on child views, but the click target is the whole row.
        final View v = rootView.findViewById(R.id.Help_AppVersion);
        ((TextView)v.findViewById(R.id.Help_AppVersionLabel)).setText(StringResource.Help_AppVersion.getResourceValue());
        ((TextView)v.findViewById(R.id.Help_AppVersionNumber)).setText(AppUtils.getAppVersion(activity));
        v.setOnClickListener(this);

        h = rootView.findViewById(R.id.Help_DeviceModelLabel);
        h.setText(StringResource.Help_DeviceModel.getResourceValue());
        h = rootView.findViewById(R.id.Help_DeviceModelInfo);
        h.setText(android.os.Build.MODEL);

        h = rootView.findViewById(R.id.Help_AndroidVersionLabel);
        h.setText(StringResource.Help_OSVersionAndroid.getResourceValue());
        h = rootView.findViewById(R.id.Help_AndroidVersionInfo);
        h.setText(android.os.Build.VERSION.RELEASE);

        h = rootView.findViewById(R.id.Help_MitekDisclaimer);
        // The row is shown only for a non-null, non-empty string; otherwise GONE removes it from
        // the layout entirely.
        String disclaimer = StringResource.Help_MiTekDisclaimer.getResourceValue();
        if ((disclaimer != null) && (!disclaimer.isEmpty())) {
            h.setText(disclaimer);
            h.setVisibility(View.VISIBLE);
        } else {
            h.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 1401 is handled; cancelled scans and other request codes
        // do nothing.
        if (requestCode == 1401 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // A missing "ResultText" extra yields null, which is passed to the validator as it
                // is.
                String result = extras.getString("ResultText");
                if (DeveloperOptions.isDeveloperTokenValid(activity, result)) {
                    // The flag is static on AppConfig, so it also changes how taps behave in later
                    // instances of this fragment.
                    AppConfig.reservedFlag = true;
                    activity.showDeveloperOptions();
                    Toast.makeText(activity, R.string.DeveloperOptions_Active, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
