/*
 * Runs a full-screen camera scanner and interprets each decoded barcode according to a mode taken
 * from the launching intent's "ScannerMode" extra. The camera starts in onResume, or after the
 * permission callback grants access, and stops in onPause. handleResult branches on the mode:
 * Default returns the text to the caller, SplashChangeURL can restart the screen in developer
 * mode, and DeveloperChangeURL offers a dialog for the scanned value.
 */
package com.dalvano.MobileBanking;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvano.MobileBanking.Data.Models.WebServiceURL;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.DeveloperOptions;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QRCodes;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.Permissions;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.jhfcu.MobileBanking.R;

public class ActivityMobileBankingBarcodeScanner extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    public enum ScannerMode {
        Default,
        DeveloperChangeURL,
        SplashChangeURL
    }

    private ScannerMode scannerMode = ScannerMode.Default;
    ZXingScannerView scannerView;

    /**
     * A matched code gets an OK/Cancel dialog showing the mapped URL. The scanner holds its
     * preview after delivering a result, so an unmatched code needs resumeCameraPreview before
     * scanning can go on.
     */
    private void showChangeUrlDialog(Result result) {
        String url = findWebServiceUrl(result);
        if (url != null && !url.isEmpty()) {
            DialogHelper.showAlertWithTwoButtons(this, StringResource.DeveloperOptions_ChangeUrl_Title.getResourceValue(), url, getString(R.string.CommonGeneric_OK), new ServiceBarcodeClickListener(this, url)
                    , getString(R.string.CommonGeneric_Cancel), new BarcodeScannerClickListener(this));
        }
        else {
            // Unknown code: keep scanning
            scannerView.resumeCameraPreview(this);
        }
    }

    /**
     * Shows the raw decoded text instead of a mapped URL; handleResult uses it in developer mode
     * when the configuration is missing or older than the version threshold.
     */
    @Deprecated
    private void showRawResultDialog(Result result) {
        DialogHelper.showAlertWithTwoButtons(this, StringResource.DeveloperOptions_ChangeUrl_Title.getResourceValue(), result.getText(), getString(R.string.CommonGeneric_OK), new BarcodeScannerDialogClickListener(this, result)
                , getString(R.string.CommonGeneric_Cancel), new BarcodeScannerClickListener(this));
    }

    /**
     * Compares the scanned text case-insensitively with each known identifier and returns the
     * first match's URL, or null when nothing matches; a scan of "abc" matches an identifier
     * "ABC".
     */
    private String findWebServiceUrl(Result result) {
        for (WebServiceURL url : QRCodes.getWebServiceURLs()) {
            if (url.getUrlIdentifier().equalsIgnoreCase(result.getText())) {
                return url.getUrl();
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras the mode stays Default; recreate() reuses this intent, so a mode written
        // in handleResult is read here.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            scannerMode = (ScannerMode) extras.getSerializable("ScannerMode");
        }
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only a grant for request code 0 starts the camera; a denial leaves the view without a
        // preview.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scannerView.startCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        if (!Permissions.isGranted(this, Permissions.PermissionType.Camera)) {
            Permissions.requestPermission(this, Permissions.PermissionType.Camera);
        }
        else {
            scannerView.startCamera();
        }
    }

    @Override
    public void handleResult(Result result) {
        switch (scannerMode) {
            case Default:
                finishWithResult(result.getText());
                break;
            case SplashChangeURL:
                // A valid developer token rewrites the mode in the intent and restarts in
                // developer mode; any other code goes back to the caller like a normal scan.
                if (DeveloperOptions.isDeveloperTokenValid(this, result.getText())) {
                    Toast.makeText(this, R.string.DeveloperOptions_Authorized, Toast.LENGTH_LONG).show();
                    getIntent().putExtra("ScannerMode", ScannerMode.DeveloperChangeURL);
                    recreate();
                }
                else {
                    finishWithResult(result.getText());
                }
                break;
            case DeveloperChangeURL:
                // A configuration at version 2017.2 or newer gets the URL lookup dialog; a missing
                // or older configuration gets the raw-text dialog.
                if (SessionState.mobileConfig != null && SessionState.mobileConfig.getApplicationVersionNumber() >= 2017.2) {
                    showChangeUrlDialog(result);
                }
                else {
                    showRawResultDialog(result);
                }
                break;
        }
    }

    void finishWithResult(String result) {
        // The text is returned under "ResultText" in the launching intent, which is reused as the
        // result data with RESULT_OK.
        getIntent().putExtra("ResultText", result);
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
