/*
 * Web view fragment that ignores the URL argument and always loads the configured
 * RelevantSolutions URL. If location permission is missing and has not been answered yet, it
 * requests the permission and loads nothing. The permission result sets locationGranted and calls
 * loadUrl again. With permission granted, a LocationUrlRunnable is posted five seconds later;
 * without it, showUrlOrError loads the configured URL or shows an error screen when the URL is
 * empty.
 */
package com.dalvano.MobileBanking;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.RelevantSolutions;
import com.dalvano.MobileBanking.Services.LocationProvider;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.Permissions;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class RelevantSolutionsFragment extends MobileBankingWebViewFragment {

    String url3;
    /**
     * Becomes true once permission is found granted or any permission response arrives, so later
     * loadUrl calls do not ask again.
     */
    private boolean locationGranted;

    public static RelevantSolutionsFragment newInstance () {
        RelevantSolutionsFragment target = new RelevantSolutionsFragment();
        target.feature = new RelevantSolutions();
        return target;
    }

    @Override
    public void loadUrl(String url) {
        // The configured URL is re-read on every call, replacing whatever url3 held.
        url3 = RelevantSolutions.getConfig().getUrl();
        if (!Permissions.isGranted(activity, Permissions.PermissionType.Location)) {
            if (!locationGranted) {
                Permissions.requestPermission(this, Permissions.PermissionType.Location);
            }
        } else {
            locationGranted = true;
        }
        if (locationGranted){
            if(Permissions.isGranted(activity, Permissions.PermissionType.Location)) {
                LocationProvider locationProvider = LocationProvider.getInstance(activity);
                // new Handler() binds to the calling thread's looper, and the runnable runs after
                // 5000 ms.
                new Handler().postDelayed(new LocationUrlRunnable(this, locationProvider), 5000);
            } else {
                // Reached when a permission response arrived but permission is still not granted;
                // the page then loads without location.
                showUrlOrError(url3);
            }
        }
    }

    final void showUrlOrError (String url) {
        if (url != null && !url.isEmpty()) {
            super.loadUrl(url);
        } else {
            // A null or empty URL sends the user to the error fragment with the unknown-error text
            // instead of loading.
            navigateTo(ErrorHandlerFragment.newInstance(null, StringResource.CommonError_UnknownError.getResourceValue()), false);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // The grant results are not examined, so a denial also sets locationGranted and
                // then leads to the branch that loads without location.
                locationGranted = true;
                loadUrl(null);
        }
    }
}
