/*
 * Starts a PDF download when the WebView begins one, saving it under "DownloadedCheckImages_" plus
 * the fragment's CheckNumber argument, e.g. check 1052 gives "DownloadedCheckImages_1052"; user
 * agent, MIME type and length go unused.
 */
package com.dalvano.MobileBanking;

import android.webkit.DownloadListener;

import com.dalvano.MobileBanking.Loaders.PdfDownloader;

class CheckImageDownloadListener implements DownloadListener {

    final CheckImageFragment fragment;

    CheckImageDownloadListener(CheckImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String checkNumber = fragment.arguments.getString("CheckNumber");
        new PdfDownloader(fragment.context, fragment.downloadListener).execute(url, "DownloadedCheckImages_" + checkNumber);
    }
}
