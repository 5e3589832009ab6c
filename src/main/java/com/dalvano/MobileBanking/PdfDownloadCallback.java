/*
 * Drives the check image fragment's UI through a PDF download. onStart shows a loading notice, and
 * onCancel or onComplete dismisses it. A finished file is then opened with a VIEW intent on a
 * content URI, while a cancel gives a toast and a null result gives an error dialog.
 */
package com.dalvano.MobileBanking;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dalvano.MobileBanking.Loaders.PdfDownloader;
import com.dalvano.MobileBanking.Providers.FileProvider;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import java.io.File;

class PdfDownloadCallback implements PdfDownloader.IPdfDownloaderListener {
    final CheckImageFragment host;

    PdfDownloadCallback(CheckImageFragment host) {
        this.host = host;
    }

    @Override
    public void onStart() {
        this.host.showNotice(StringResource.Misc_Loading.getResourceValue());
    }

    @Override
    public void onProgress(Integer... values) {
    }

    @Override
    public void onCancel() {
        this.host.dismissProgress();
        Toast.makeText(
                this.host.activity,
                StringResource.FileManagement_DownloadCanceled.getResourceValue(),
                Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public final void onComplete(File result) {
        this.host.dismissProgress();
        // A null result is how a failed download arrives here.
        if (result == null) {
            DialogHelper.showMessage(
                    StringResource.FileManagement_DownloadError.getResourceValue(),
                    this.host.activity);
        } else {
            Intent intent = new Intent("android.intent.action.VIEW");
            // Only the file name is used. For example, a file named check.pdf becomes
            // FileProvider.CONTENT_URI followed by "check.pdf", and its directory is dropped.
            Uri photoURI = Uri.parse(FileProvider.CONTENT_URI + result.getName());
            intent.setData(photoURI);
            this.host.startActivity(intent);
        }
    }
}
