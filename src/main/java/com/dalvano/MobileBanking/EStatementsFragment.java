/*
 * Shows electronic statements in a web view: on load it asks the banking service for an eDocument
 * entry, then either opens a disclosure screen or loads the returned URL. PDF links and downloads
 * from the page go to a PdfDownloader after checking that a PDF viewer is installed, with a
 * verification dialog first for links that need a code. Downloaded files share a name prefix so
 * they can be removed when the fragment is destroyed. The downloadPending flag links a started
 * download with the web client's error handling.
 */
package com.dalvano.MobileBanking;

import android.app.AlertDialog;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.JsonObjects.EDocumentRequest;
import com.dalvano.MobileBanking.JsonObjects.EDocumentsGetEDocs;
import com.dalvano.MobileBanking.JsonObjects.EDocumentsReply;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Loaders.PdfDownloader;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.EStatements;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

import org.jhfcu.MobileBanking.R;

public class EStatementsFragment extends MobileBankingWebViewFragment implements DownloadListener
{
	/**
	 * Holds the most recently started downloader; each new download replaces it.
	 */
	protected PdfDownloader pdfDownloader;
	/**
	 * Set when the web view starts a download and cleared on every URL override, so errors during
	 * a download can be filtered.
	 */
	private boolean downloadPending;
	/**
	 * PDF path taken from the last pdfverification link, read later by downloadVerifiedStatement.
	 */
	private String verifiedPdfUrl;
	private PdfDownloader.IPdfDownloaderListener downloadCallback = new EStatementPdfDownloadListener(this);

	/**
	 * Factory that assigns the EStatements feature; creating the fragment with the bare
	 * constructor leaves feature unset.
	 */
	public static EStatementsFragment newInstance()
	{
		EStatementsFragment fragment = new EStatementsFragment();
		fragment.feature = new EStatements();
		return fragment;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Removes every app file whose name starts with the download prefix, so statements do not
		// outlive the screen.
		deleteStatementFiles();
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		downloadPending = true;
		// Without a PDF viewer nothing is downloaded; a dialog naming a viewer package is shown
		// instead.
		if(AppUtils.hasPdfViewer(activity))
		{
			pdfDownloader = new PdfDownloader(activity, downloadCallback);
			// The prefix argument must match the one deleteStatementFiles looks for.
			pdfDownloader.execute(url, "DownloadedStatement_");
		}
		else
		{
			DialogHelper.showRateAppDialog(activity, "com.adobe.reader", StringResource.FileManagement_NoPDFViewerTitle.getResourceValue(), StringResource.FileManagement_NoPDFViewer.getResourceValue());
		}
		// Navigate back from the marketing and document listing pages once the download has started.
		if(webView.getUrl() != null && (webView.getUrl().contains("/bit/DisplayMarketing.aspx") || webView.getUrl().contains("/bit/includes/showdocuments.aspx")))
		{
			webView.goBack();
		}
	}

	private void deleteStatementFiles()
	{
		for(String fileName: activity.fileList())
		{
			if(fileName.startsWith("DownloadedStatement_"))
			{
				activity.deleteFile(fileName);
			}
		}
	}

	/**
	 * Sends a fixed eDocument request to the web service; the reply arrives in EDocumentsCallback,
	 * which decides what to show.
	 */
	private void requestEDocuments()
	{
		Request request = new Request(AppConfig.webServiceUrl);
		request.RequestType = 21;
		request.EDocumentRequest = new EDocumentRequest();
		request.EDocumentRequest.ActionToTake = 0;
		MobileBankingConnector.getInstance(activity).getService().sendRequest(request, new EDocumentsCallback());
	}

	/**
	 * Registers this fragment as download listener and allows third-party cookies before the
	 * eDocument request, since the page is loaded only from its reply.
	 */
	@Override
	public void loadUrl(String url)
	{
		webView.setDownloadListener(this);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			// setAcceptThirdPartyCookies exists only from API 21, hence the version check.
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}
		requestEDocuments();
	}

	/**
	 * Uses verifiedPdfUrl, so it must follow a pdfverification link that set it.
	 */
	final void downloadVerifiedStatement()
	{
		pdfDownloader = new PdfDownloader(activity, downloadCallback);
		pdfDownloader.execute(verifiedPdfUrl, "DownloadedStatement_");
	}

	private void showVerificationDialog(final WebView view, final String verificationText)
	{
		LayoutInflater inflater = getLayoutInflater(new Bundle());
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(StringResource.EStatementVerification_Title.getResourceValue());
		View dialogView = inflater.inflate(R.layout.dialog_accountstatements_verification, null);
		((TextView)dialogView.findViewById(R.id.EStatementsVerification_Confirm)).setText(StringResource.EStatementVerification_Confirm.getResourceValue());
		((EditText)dialogView.findViewById(R.id.EStatementsVerification_Input)).setHint(StringResource.EStatementVerification_Input.getResourceValue());
		builder.setView(dialogView);
		builder.setPositiveButton(StringResource.Misc_Confirm.getResourceValue(), null);
		builder.setNegativeButton(StringResource.Misc_Cancel.getResourceValue(), null);
		AlertDialog dialog = builder.create();
		// The buttons get null listeners here; the dialog, verification text and web view are
		// handed to WebDialogShowListener when the dialog shows.
		dialog.setOnShowListener(new WebDialogShowListener(this, dialog, verificationText, view));
		dialog.show();
	}

	private class EStatementsWebViewClient extends MobileBankingWebViewClient
	{
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
		{
			progressBar.setVisibility(View.GONE);
			dismissProgress();
			// While a PDF download is pending, an unknown error is not reported.
			if(!downloadPending || errorCode != ERROR_UNKNOWN)
			{
				Toast.makeText(activity, description, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, String url)
		{
			// Any new navigation means the earlier download is no longer pending.
			downloadPending = false;

			if(url.startsWith("pdfverification:") || url.startsWith("pdfpopup:"))
			{
				if(AppUtils.hasPdfViewer(activity))
				{
					if(url.startsWith("pdfverification:"))
					{
						// The text after the scheme is parsed as a query; the looked-up keys
						// include a trailing colon, so the link must use them exactly.
						UrlQuerySanitizer pdfData = new UrlQuerySanitizer(url.substring("pdfverification:".length()));
						verifiedPdfUrl = pdfData.getValue("pdfpath:");
						String verificationText = pdfData.getValue("verificationtext:");
						// The statement is downloaded once the code is confirmed.
						showVerificationDialog(view, verificationText);
						return true;
					}
					else if(url.startsWith("pdfpopup:"))
					{
						// Strips the pdfpopup prefix so the rest is used as the download URL.
						url = url.substring("pdfpopup:".length());
					}
					pdfDownloader = new PdfDownloader(activity, downloadCallback);
					pdfDownloader.execute(url, "DownloadedStatement_");
				}
				else
				{
					DialogHelper.showRateAppDialog(activity, "com.adobe.reader", StringResource.FileManagement_NoPDFViewerTitle.getResourceValue(), StringResource.FileManagement_NoPDFViewer.getResourceValue());
				}
				// Both branches consume the link so the web view never tries to load the custom
				// scheme itself.
				return true;
			}
			else
			{
				return super.shouldOverrideUrlLoading(view, url);
			}
		}
	}

	/**
	 * Handles the eDocument reply on behalf of the fragment.
	 */
	class EDocumentsCallback extends ServiceCallback<Reply>
	{
		// Owning fragment, reached by EStatementsSettingsHandler
		final EStatementsFragment fragment = EStatementsFragment.this;

		@Override
		public void onStart()
		{
			showNotice(StringResource.Misc_Loading.getResourceValue());
		}

		@Override
		public void onSuccess2(Reply reply)
		{
			// Only the first reply and its first document entry are read; any null or empty level
			// ends in the unknown-error failure.
			EDocumentsReply eDocsReply[] = reply.EDocumentsReply;
			if(eDocsReply != null && eDocsReply.length != 0)
			{
				if(eDocsReply[0] != null)
				{
					if(eDocsReply[0].EDocumentsGetEDocs != null && eDocsReply[0].EDocumentsGetEDocs.length != 0 && eDocsReply[0].EDocumentsGetEDocs[0] != null)
					{
						EDocumentsGetEDocs eDocResponse = eDocsReply[0].EDocumentsGetEDocs[0];
						// A disclosure type opens the disclosure fragment; a redirect loads its
						// URL with this fragment's web client and settings handler, and an empty
						// URL counts as failure.
						switch(eDocResponse.GetEDocumentTypeEnum())
						{
							case DisclosureHTML:
								EStatementDisclosureFragment disclosureFragment = EStatementDisclosureFragment.newInstance(eDocResponse.DisclosureHTML);
								navigateTo(disclosureFragment, false);
								break;
							case Redirect:
								if(eDocResponse.URL != null && !eDocResponse.URL.isEmpty())
								{
									loadContent(eDocResponse.URL, new EStatementsWebViewClient(), new EStatementsSettingsHandler(this));
								}
								else
								{
									onFailure(null);
								}
								break;
						}
					}
					else
					{
						onFailure(null);
					}
				}
				else
				{
					onFailure(null);
				}
			}
			else
			{
				onFailure(null);
			}
		}

		@Override
		public void onFailure(String errorMessage)
		{
			if(errorMessage == null || errorMessage.isEmpty())
			{
				// A null or empty message becomes the generic unknown-error text before the
				// feature fragment shows it.
				errorMessage = StringResource.CommonError_UnknownError.getResourceValue();
			}
			dismissProgress();
			showFeatureFragment(errorMessage, false);
		}
	}
}
