/*
 * Tests the older envelope requests that MobileBankingService.sendRequest sends, using a fresh
 * BankServer started before and stopped after each test. A locator search with RequestType 8 must
 * come back as a Reply with status 1 and its nested search options. A history request with
 * RequestType 6, sent here without signing in, must end in onFailure with no value, and this must
 * still hold when it is sent while another request is pending. A server-ended session met while a
 * screen is shown must bring back the sign-in screen logged out. Replies are collected with
 * MobileBankingServiceTest.Result.
 */
package com.dalvano.MobileBanking.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.AppRun;
import com.dalvano.MobileBanking.EStatementDisclosureFragment;
import com.dalvano.MobileBanking.LoginFragment;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.AppRun;
import com.dalvano.MobileBanking.JsonObjects.HistoryRequest;
import com.dalvano.MobileBanking.JsonObjects.LocatorSearchRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Utilities.AppConfig;

import java.net.CookieHandler;
import java.net.URI;
import java.util.List;
import java.util.Map;

import org.jhfcu.MobileBanking.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.BankServer;

@RunWith(RobolectricTestRunner.class)
public class LegacyRequestTest
{
    private BankServer server;
    private MobileBankingService service;

    @Before
    public void startServer() throws Exception
    {
        server = BankServer.start(0);
        AppConfig.initialize(RuntimeEnvironment.getApplication());
        // AppConfig is initialised before the URL is replaced, so this test server is where every
        // request in the class goes.
        AppConfig.webServiceUrl = server.url();
        service = Robolectric.setupService(MobileBankingService.class);
    }

    @After
    public void stopServer()
    {
        server.stop();
    }

    @Test
    public void anEnvelopeComesBackAsItsReplyWithoutTheTerminators() throws Exception
    {
        // Each envelope is built with the service URL it is sent to.
        Request request = new Request(AppConfig.webServiceUrl);
        request.RequestType = 8;
        request.LocatorSearchRequest = new LocatorSearchRequest();
        MobileBankingServiceTest.Result<Reply> result = new MobileBankingServiceTest.Result<>();

        service.sendRequest(request, result);

        Reply reply = result.await();
        // The parsed reply has status 1, one locator reply and two search-by options, the second
        // of which has the value "Branch".
        assertEquals(1, reply.Status);
        assertEquals(1, reply.LocatorSearchReply.length);
        assertEquals("Branch", reply.LocatorSearchReply[0].LocatorSearchGetSearchByOptionsReply.LocatorSearchSearchByOption[1].Value);
        assertEquals(2, reply.LocatorSearchReply[0].LocatorSearchGetSearchByOptionsReply.LocatorSearchSearchByOption.length);
    }

    @Test
    public void aTimedOutSessionReachesOnFailure() throws Exception
    {
        Request request = new Request(AppConfig.webServiceUrl);
        request.RequestType = 6;
        request.HistoryRequest = new HistoryRequest();
        MobileBankingServiceTest.Result<Reply> result = new MobileBankingServiceTest.Result<>();

        service.sendRequest(request, result);

        // onSuccess never ran, so the value stays null, while the failed flag shows that onFailure
        // was reached.
        assertNull(result.await());
        assertTrue(result.failed);
    }

    @Test
    public void twoRequestsUnderWayEachGetTheirOwnReply() throws Exception
    {
        Request locations = new Request(AppConfig.webServiceUrl);
        locations.RequestType = 8;
        locations.LocatorSearchRequest = new LocatorSearchRequest();
        Request history = new Request(AppConfig.webServiceUrl);
        history.RequestType = 6;
        history.HistoryRequest = new HistoryRequest();
        MobileBankingServiceTest.Result<Reply> first = new MobileBankingServiceTest.Result<>();
        MobileBankingServiceTest.Result<Reply> second = new MobileBankingServiceTest.Result<>();

        // The second is sent before the first is answered, as when a screen opens while the last one still loads.
        service.sendRequest(locations, first);
        // The second request is sent straight after the first, with no await in between, so both
        // are pending at the same time.
        service.sendRequest(history, second);

        // Each callback receives the outcome of its own request: the locator reply reaches first,
        // and the history failure reaches second.
        assertEquals(1, first.await().LocatorSearchReply.length);
        assertNull(second.await());
        assertTrue(second.failed);
    }

    @Test
    public void status2FromTheServerEndsTheSessionOfTheShownScreen() throws Exception
    {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try
        {
            // The session cookie now names one the server does not know (as after a timeout).
            CookieHandler.getDefault().put(URI.create(run.server.url()), Map.of("Set-Cookie", List.of("StandInSession=expired; Path=/")));
            ((ActivityMobileBanking) run.screen).navigateToFragment(EStatementDisclosureFragment.newInstance("<p>Terms</p>"), false);
            // Accepting the disclosure sends a request under the unknown session. The server
            // answers with status 2, and the app must then show LoginFragment with
            // SessionState.loggedIn false.
            run.runUntilShown(EStatementDisclosureFragment.class).getView().findViewById(R.id.EStatementDisclosure_btnAccept).performClick();
            run.runUntilShown(LoginFragment.class);
            assertFalse(SessionState.loggedIn);
        }
        finally
        {
            run.stop();
        }
    }
}
