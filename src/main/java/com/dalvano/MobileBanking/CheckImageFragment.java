/*
 * Web-view screen for check images. newInstance stores the image URL and check number as
 * arguments, and loadUrl attaches a CheckImageDownloadListener before each load so that downloads
 * started from the page are handled.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;

import com.dalvano.MobileBanking.Loaders.PdfDownloader;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AccountsHistoryCheckImages;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

/**
 * Shows a check's images from the bank's image page; a download from the page is saved and
 * opened.
 */
public class CheckImageFragment extends MobileBankingWebViewFragment {
    PdfDownloader.IPdfDownloaderListener downloadListener = new PdfDownloadCallback(this);

    public static CheckImageFragment newInstance(String checkImageUrl, String checkNumber) {
        CheckImageFragment fragment = new CheckImageFragment();
        fragment.feature = new AccountsHistoryCheckImages();
        Bundle args = new Bundle();
        args.putString("url", checkImageUrl);
        args.putString("CheckNumber", checkNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadUrl(String url) {
        // The listener is set before super.loadUrl so that a download triggered by the first page
        // load is already handled.
        webView.setDownloadListener(new CheckImageDownloadListener(this));
        super.loadUrl(url);
    }
}
