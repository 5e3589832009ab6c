/*
 * Tests the JSON web-API methods of MobileBankingService against a fresh BankServer for each test.
 * get, post, put and delete return objects of the requested response class, getList returns a list
 * of its element class, and failures reach onFailure. Calls that need a session sign in first
 * through the password check in signIn. The nested Result callback records the value, any failure
 * and the finish, and its await drives the main looper until onFinish has run; the other service
 * tests in this package use it as well.
 */
package com.dalvano.MobileBanking.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNUserDevice;
import com.dalvano.MobileBanking.Data.Models.CardControlDevice;
import com.dalvano.MobileBanking.Data.Models.CardControlDeviceLocationState;
import com.dalvano.MobileBanking.Data.Models.MemberAccounts;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.AuthenticationMethod;
import com.dalvano.MobileBanking.Services.Models.AuthenticationMethodCheck;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.BankServer;

@RunWith(RobolectricTestRunner.class)
public class MobileBankingServiceTest
{
    private BankServer server;
    private Context context;
    private MobileBankingService service;

    @Before
    public void startServer() throws Exception
    {
        server = BankServer.start(0);
        context = RuntimeEnvironment.getApplication();
        AppConfig.initialize(context);
        AppConfig.webServiceUrl = server.url();
        service = Robolectric.setupService(MobileBankingService.class);
    }

    @After
    public void stopServer()
    {
        server.stop();
    }

    @Test
    public void getPostPutAndDeleteComeBackAsTheResponseClass() throws Exception
    {
        signIn();

        Result<MemberAccounts> accounts = new Result<>();
        // The accounts endpoint string resource is formatted with "Summary".
        service.get(context, context.getString(R.string.WebApi_GetAccounts, "Summary"), MemberAccounts.class, accounts);
        assertFalse(accounts.await().getShares().isEmpty());

        CardControlDevice device = new CardControlDevice();
        device.setLatitude(35.15);
        device.setLongitude(-90.05);
        Result<CardControlDeviceLocationState> location = new Result<>();
        // put sends the device object as the body and must return an instance of exactly the
        // requested response class.
        service.put(context, context.getString(R.string.WebApi_PutCardControlUpdateDeviceLocation), CardControlDeviceLocationState.class, device, location);
        assertEquals(CardControlDeviceLocationState.class, location.await().getClass());

        Result<Integer> delete = new Result<>();
        // With Integer as the response class, delete returns 200. The linked-accounts list read
        // afterwards then holds one account.
        service.delete(context, "api/v1/linkedaccounts/LNK2/delete", Integer.class, delete);
        assertEquals(Integer.valueOf(200), delete.await());
        Result<JSONObject> linked = new Result<>();
        service.get(context, "api/v1/linkedaccounts", JSONObject.class, linked);
        assertEquals(1, linked.await().getJSONArray("accounts").length());
    }

    @Test
    public void anArrayComesBackAsAListOfTheResponseClass() throws Exception
    {
        signIn();
        Result<ArrayList<CNUserDevice>> devices = new Result<>();

        // getList takes the element class rather than a list class; the device at index 1 must
        // carry the nickname "Work phone".
        service.getList(context, context.getString(R.string.WebApi_GetUserDevices, "2"), CNUserDevice.class, devices);

        assertEquals("Work phone", devices.await().get(1).getNickname());
    }

    @Test
    public void aServerErrorReachesOnFailure() throws Exception
    {
        Result<MemberAccounts> accounts = new Result<>();
        // No signIn runs in this test, so the accounts request fails, leaving a null value and
        // failed set to true.
        service.get(context, context.getString(R.string.WebApi_GetAccounts, "Summary"), MemberAccounts.class, accounts);

        assertNull(accounts.await());
        assertTrue(accounts.failed);

        server.stop(); // no reply at all: no message, and the caller shows its own
        Result<MemberAccounts> unanswered = new Result<>();
        service.get(context, context.getString(R.string.WebApi_GetAccounts, "Summary"), MemberAccounts.class, unanswered);
        unanswered.await();
        assertTrue(unanswered.failed);
        // When the server does not answer at all, onFailure still runs, but with a null message.
        assertNull(unanswered.message);
    }

    private void signIn() throws InterruptedException
    {
        AuthenticationMethod signIn = new AuthenticationMethod();
        signIn.setMethodType("Password");
        signIn.setUsername("alice");
        signIn.setPassword("Passw0rd!");
        Result<AuthenticationMethodCheck> check = new Result<>();
        // Posts the password method to the check endpoint and requires success; the calls that
        // follow in the same test rely on the session this sign-in creates.
        service.post(context, context.getString(R.string.WebApi_PostCheckAuthenticationMethod), AuthenticationMethodCheck.class, signIn, check);
        assertTrue(check.await().isSuccess());
    }

    /** Records what the service hands back, running the main looper until it has finished. */
    static class Result<T> extends ServiceCallback<T>
    {
        /**
         * value stays null unless onSuccess runs, which is why await returns null after a failure.
         */
        T value;
        boolean failed;
        String message;
        /**
         * Only onFinish sets this flag, so await returns only if the service calls onFinish after
         * either success or failure.
         */
        boolean finished;

        @Override
        public void onSuccess(T response)
        {
            value = response;
        }

        @Override
        public void onFailure(String message)
        {
            failed = true;
            this.message = message;
        }

        @Override
        public void onFinish()
        {
            finished = true;
        }

        T await() throws InterruptedException
        {
            // The loop runs at most 1000 rounds. Each round runs whatever is queued on the main
            // looper and then sleeps 10 ms so network threads can progress, which makes roughly
            // ten seconds of sleeping before the assertion below fails.
            for (int i = 0; i < 1000 && !finished; i++)
            {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer from the server", finished);
            return value;
        }
    }
}
