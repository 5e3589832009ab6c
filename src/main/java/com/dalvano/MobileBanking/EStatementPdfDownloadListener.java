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

/**
 * Processes and handles the events the PDF downloader emits. Including
 * starting, updating progressbar, and downloading complete.
 *
 * @private
 *
 */
class EStatementPdfDownloadListener implements PdfDownloader.IPdfDownloaderListener {

    /**
     * The progress bar and the activity used for toasts, dialogs, title and progress all come from
     * this fragment.
     */
    final EStatementsFragment owner;

    /**
     * Constructs an instance of the download listener
     */
    EStatementPdfDownloadListener(final EStatementsFragment owner) {
        this.owner = owner;
    }

    // region PdfDownloader.IPdfDownloaderListener Implementation

    /**
     * Once the task is started, display the progress bar
     *
     */
    @Override
    public void onStart() {
        // On start make sure to show the progress bar
        owner.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Bring the progress bar visibility to gone and show a message that the download was cancelled.
     *
     */
    @Override
    public void onCancel() {
        // Hide the progress bar
        owner.progressBar.setVisibility(View.GONE);

        // Notify the user the download was cancelled
        Toast.makeText(owner.activity, StringResource.FileManagement_DownloadCanceled.getResourceValue(), Toast.LENGTH_SHORT).show();
    }

    /**
     * On complete leverage the result file in order to show the user the file is completed or there is an error.
     * @param file  - File that was completed with downloading process
     */
    @Override
    final public void onComplete(final File file) {
        // Hide the progress bar
        owner.progressBar.setVisibility(View.GONE);

        // Check that a file was downloaded
        if (file == null) {
            // A null file means no download result, so an error dialog is shown instead of opening
            // a viewer.
            DialogHelper.showMessage(StringResource.FileManagement_DownloadError.getResourceValue(), owner.activity);
        }
        else {
            // Rename the title
            owner.activity.setTitle(StringResource.EStatement_Title.getResourceValue());

            // Start the intent for this file to have viewed
            owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FileProvider.CONTENT_URI + file.getName())));
        }
    }

    /**
     * Update the progress bar each time an update is triggered.
     * @param vals  - number value of the total amount completed (in percentage)
     */
    @Override
    public void onProgress(Integer... vals) {
        AppLogger.logDebug("::PROGRESS UPDATE::" + vals);

        // Make sure the progress bar is set to visible since we made it gone on failed or canceled
        if (vals[0] <= 0) {
            // Only the first value is read; an empty vals array throws
            // ArrayIndexOutOfBoundsException.
            owner.progressBar.setVisibility(View.VISIBLE);
        }

        // Progress goes to the activity's window progress, not to owner.progressBar, whose
        // visibility is all this listener changes.
        owner.activity.setProgress(vals[0]);
    }

    // endregion

}
