/*
 * Shows the document center in a web view and downloads PDFs from it. loadUrl makes this fragment
 * the web view's download listener, allows third-party cookies on Lollipop and later, then
 * requests the document center address from the service. DocumentUrlCallback loads that address,
 * or reports an error and leaves the screen. Downloads started from the page reach
 * onDownloadStart, which hands them to a PdfDownloader that reports to
 * DocumentCenterPdfDownloadListener.
 */
package com.dalvano.MobileBanking;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;

import com.dalvano.MobileBanking.Loaders.PdfDownloader;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.DocumentCenter;
import com.dalvano.MobileBanking.Services.Models.DocumentCenterUrl;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

import org.jhfcu.MobileBanking.R;

public class DocumentCenterFragment extends MobileBankingWebViewFragment implements DownloadListener {
    /**
     * Holds the most recent downloader; it is replaced each time a download starts.
     */
    protected PdfDownloader pdfDownloader;
    /**
     * One listener instance is shared by every download this fragment starts.
     */
    private PdfDownloader.IPdfDownloaderListener downloadListener = new DocumentCenterPdfDownloadListener(this);

    public static DocumentCenterFragment newInstance() {
        DocumentCenterFragment fragment = new DocumentCenterFragment();
        fragment.feature = new DocumentCenter();
        return fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        AppLogger.logDebug("::WEB VIEW URL::" + webView.getUrl());
        AppLogger.logDebug("::DOWNLAOD URL::" + url);
        // Downloads only when a PDF viewer is installed; otherwise shows a dialog offering a store
        // listing for a viewer app.
        if (AppUtils.hasPdfViewer(activity)) {
            pdfDownloader = new PdfDownloader(activity, downloadListener);
            // Fixed name passed to the downloader together with the download URL.
            String outputFileName = "DownloadedDocument_";
            pdfDownloader.execute(url, outputFileName);

        } else {
            DialogHelper.showRateAppDialog(activity,
                    "com.adobe.reader",
                    StringResource.FileManagement_NoPDFViewerTitle.getResourceValue(),
                    StringResource.FileManagement_NoPDFViewer.getResourceValue());
        }
    }

    private void loadDocumentCenter() {
        // The web method format string is filled with the active preferences value, and the result
        // is fetched with a GET request.
        String webMethod = getString(R.string.WebApi_GetDocumentCenter, AppPreferences.getActivePreferences(activity));
        MobileBankingConnector connector = MobileBankingConnector.getInstance(activity);
        connector.getService().getRequest(activity, webMethod, DocumentCenterUrl.class, new DocumentUrlCallback());
    }

    @Override
    public void loadUrl(String token) {
        // The token argument is not used; the page address comes from the service call instead.
        webView.setDownloadListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        // Load the Document Center URL.
        loadDocumentCenter();
    }

    private class DocumentUrlCallback extends ServiceCallback<DocumentCenterUrl> {
        @Override
        public void onStart() { }

        @Override
        public void onSuccess2(DocumentCenterUrl response) {
            // A null or empty address is treated as a failure, so the user gets the error dialog
            // and leaves the screen.
            if (response.getValue() != null && !response.getValue().isEmpty())
                DocumentCenterFragment.super.loadContent(response.getValue(), new MobileBankingWebViewClient(), null);
            else
                onFailure(null);
        }

        @Override
        public void onFailure(String message) {
            // Uses the unknown-error text when no message is given, then leaves the screen in
            // either case.
            DialogHelper.showMessage(message == null ? StringResource.CommonError_UnknownError.getResourceValue() : message, activity);
            navigateBack(false);
        }
    }
}
