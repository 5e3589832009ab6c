/*
 * Shows a PdfDownloader's progress on the owning document center fragment. The progress bar
 * appears when a download starts and is hidden on cancel or completion. When a file is produced,
 * it is opened through the app's content provider, and a null file is reported as a download
 * error.
 */
package com.dalvano.MobileBanking;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dalvano.MobileBanking.Loaders.PdfDownloader;
import com.dalvano.MobileBanking.Providers.FileProvider;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import java.io.File;

class DocumentCenterPdfDownloadListener implements PdfDownloader.IPdfDownloaderListener {
    final DocumentCenterFragment owner;

    DocumentCenterPdfDownloadListener(DocumentCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancel() {
        owner.progressBar.setVisibility(View.GONE);
        Toast.makeText(owner.activity, StringResource.FileManagement_DownloadCanceled.getResourceValue(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete(File outputFile) {
        // A null file means the download failed. Otherwise the title is restored and the file
        // opens with ACTION_VIEW on a URI formed by appending the file name to the provider's
        // content URI.
        owner.progressBar.setVisibility(View.GONE);
        if (outputFile == null) {
            DialogHelper.showMessage(StringResource.FileManagement_DownloadError.getResourceValue(), owner.activity);

        } else {
            // Download success, launch file...
            // Set title back to Document Center.
            owner.activity.setTitle(StringResource.DocumentCenter_Title.getResourceValue());

            // Launch next activity.
            owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FileProvider.CONTENT_URI + outputFile.getName())));
        }
    }

    @Override
    public void onProgress(Integer... progress) {
        // A first value of zero or less shows the progress bar again, and the value is then
        // forwarded to the activity's progress.
        AppLogger.logDebug("::PROGRESS UPDATE::" + progress);
        if (progress[0] <= 0)
            owner.progressBar.setVisibility(View.VISIBLE);
        owner.activity.setProgress(progress[0]);
    }
}
