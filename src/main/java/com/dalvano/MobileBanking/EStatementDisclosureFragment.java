package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.dalvano.MobileBanking.JsonObjects.EDocumentRequest;
import com.dalvano.MobileBanking.JsonObjects.EDocumentsAcceptDisclosure;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.EStatementsDisclosure;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Welcome;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.JsonRequester;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.lang.ref.WeakReference;

import org.jhfcu.MobileBanking.R;

/**
 * Shows the e-statement disclosure HTML with Accept and Decline buttons. Accept posts the
 * acceptance, and the reply either opens statements or replaces the page with status content where
 * only Close is left.
 */
public class EStatementDisclosureFragment extends BaseFragment implements View.OnClickListener
{
    private Button acceptButton;
    private Button declineButton;
    private Button closeButton;
    private String disclosureHtml;
    private WebView webView;

    /**
     * The HTML is stored under the key read in onActivityCreated. A null or empty value is
     * replaced there with a fixed message.
     */
    public static EStatementDisclosureFragment newInstance(String html)
    {
        // create the fragment and the bundle
        EStatementDisclosureFragment fragment = new EStatementDisclosureFragment();
        fragment.feature = new EStatementsDisclosure();
        Bundle args = new Bundle();

        // add the arguments to the bundle
        args.putSerializable("EStatementDisclosureHtml", html);

        // set the arguments on the fragment that will be fetched in onActivityCreated()
        fragment.setArguments(args);

        // return the new instance
        return fragment;
    }

    /**
     * The listener is held weakly, so a pending reply does not keep this fragment alive. The
     * result arrives in onReply.
     */
    private void submitAcceptance()
    {
        Request request = new Request(AppConfig.webServiceUrl);
        request.RequestType = 21;
        request.EDocumentRequest = new EDocumentRequest();
        request.EDocumentRequest.ActionToTake = 1;
        requester.execute2(activity, request, new WeakReference<JsonRequester.IJsonRequestListener>(this), null);
    }

    @Override
    public void onReplyReceived(Reply reply)
    {
        // Each level of the nested reply is checked. A missing or empty array or a null first
        // element shows the generic error and leaves the buttons unchanged.
        if(reply.EDocumentsReply == null || reply.EDocumentsReply.length == 0 ||
           reply.EDocumentsReply[0] == null || reply.EDocumentsReply[0].EDocumentsAcceptDisclosure == null ||
           reply.EDocumentsReply[0].EDocumentsAcceptDisclosure.length == 0 || reply.EDocumentsReply[0].EDocumentsAcceptDisclosure[0] == null)
        {
            // unknown reply
            DialogHelper.showMessage(StringResource.CommonError_UnknownError.getResourceValue(), activity);
            return;
        }

        // get the status of the disclosure
        EDocumentsAcceptDisclosure disclosure = reply.EDocumentsReply[0].EDocumentsAcceptDisclosure[0];
        // Any status other than Accepted or Pending leaves the screen as it is.
        switch(disclosure.GetDisclosureStatusEnum())
        {
            case Accepted:
                // move on to statements
                navigateTo(EStatementsFragment.newInstance(), false);
                break;
            case Pending:
                // show the returned status content
                disclosureHtml = disclosure.EDocumentDisclosureStatusHTML;
                // Pending swaps in the server's status HTML. Only Close stays visible, and it
                // leaves the same way Decline does.
                webView.loadDataWithBaseURL(null, disclosureHtml, "text/html", "utf-8", null);

                // update the buttons and show WebView only
                acceptButton.setVisibility(View.GONE);
                declineButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
                break;
            default:
                // unhandled
                break;
        }
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // call the base class method
        super.onActivityCreated(savedInstanceState);

        // set the HTML content of the e-statements disclosure page
        if(arguments != null)
        {
            // Stored with putSerializable and read back with getString, which works because the
            // value is a String.
            disclosureHtml = arguments.getString("EStatementDisclosureHtml");
        }
        // Missing content is logged, and the screen still loads with the fallback text.
        if(disclosureHtml == null || disclosureHtml.isEmpty() || disclosureHtml.equals(""))
        {
            // log the error and show a fallback message
            AppLogger.logError("EStatements Disclosure HTML was not passed.");

            disclosureHtml = "EStatements are unavailable at this time.";
        }

        // setup up the views
        acceptButton = (Button)rootView.findViewById(R.id.EStatementDisclosure_btnAccept);
        acceptButton.setText(StringResource.Misc_Accept.getResourceValue());
        acceptButton.setOnClickListener(this);
        declineButton = (Button)rootView.findViewById(R.id.EStatementDisclosure_btnDecline);
        declineButton.setText(StringResource.Misc_Decline.getResourceValue());
        declineButton.setOnClickListener(this);
        closeButton = (Button)rootView.findViewById(R.id.EStatementDisclosure_btnClose);
        closeButton.setText(StringResource.Misc_Close.getResourceValue());
        closeButton.setOnClickListener(this);

        // show accept and decline, hide close
        acceptButton.setVisibility(View.VISIBLE);
        declineButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);

        // get the WebView and the disclosure content
        webView = (WebView)rootView.findViewById(R.id.EStatementDisclosure_wvEStatementDisclosure);

        // check the saved instance state for a previous state
        if(savedInstanceState != null)
        {
            // restore the previous state
            webView.setVisibility(View.INVISIBLE);
            // On recreation the WebView restores its saved state instead of reloading.
            // configureWebView is not run on this path.
            webView.restoreState(savedInstanceState);
        }
        else
        {
            // configure and load the web content
            configureWebView(webView, disclosureHtml);

            // go ahead and dismiss the progress dialog
            dismissProgress();
        }

        // set the web view client
        webView.setWebViewClient(new DomainWhitelistWebViewClient(this));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.EStatementDisclosure_btnAccept:
                // submit the acceptance to the member service
                submitAcceptance();
                break;
            // Close and Decline share one exit. Its destination depends on whether the Welcome
            // feature is enabled.
            case R.id.EStatementDisclosure_btnClose:
            case R.id.EStatementDisclosure_btnDecline:
            {
                // navigate away if they choose Decline button or Close button.
                if (Welcome.getConfig().isEnabled())
                {
                    navigateTo(WebLoginFragment.newInstance(), false);
                }
                else
                {
                    navigateTo(AccountSummaryFragment.newInstance(), false);
                }
            }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.estatement_disclosure);
    }

    /**
     * Writes the WebView state into the bundle that onActivityCreated restores from.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // call the base class method
        super.onSaveInstanceState(outState);

        // check if the WebView is not null
        if(webView != null)
        {
            // set the bundle state on the web view so it reloads properly
            webView.saveState(outState);
        }
    }

    /**
     * Sets up and configures the web view with the contents.
     *
     * @param webView  The WebView to configure.
     * @param contents The content for the web view to show.
     */
    private void configureWebView(WebView webView, String contents)
    {
        // setup transparent background
        webView.setBackgroundColor(0);

        // setup zooming
        webView.getSettings().setLightTouchEnabled(true);

        // setup file access
        webView.getSettings().setAllowFileAccess(false);

        // disallow auto save funtion
        webView.getSettings().setGeolocationEnabled(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);

        // allow zoom
        webView.getSettings().setBuiltInZoomControls(true);

        // disable javascript
        webView.getSettings().setJavaScriptEnabled(false);

        // set the content
        webView.loadDataWithBaseURL(null, contents, "text/html", "utf-8", null);
    }
}
