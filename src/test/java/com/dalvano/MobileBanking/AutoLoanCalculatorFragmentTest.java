/*
 * Signs a member in, opens the auto loan calculator and the rates screens through their deep
 * links, and checks that each loads the page under the server's base URL with the expected title.
 * Stopping in finally waits for the app's work, then shuts the server down.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoLoanCalculatorFragmentTest {
    @Test
    public void calculatorAndRatesOpenTheirConfiguredPages() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            String base = app.server.url();
            AutoLoanCalculatorFragment calculator = app.open("auto-loan-calculator", AutoLoanCalculatorFragment.class);
            // Waits until WebMoneyScreensTest.loaded gives a value for the fragment, then compares
            // it below.
            app.until(() -> WebMoneyScreensTest.loaded(calculator) != null);
            assertEquals(base + "web/loans/calculator", WebMoneyScreensTest.loaded(calculator));
            assertEquals("Auto loan calculator", WebMoneyScreensTest.title(base + "web/loans/calculator"));
            RatesFragment rates = app.open("rates", RatesFragment.class);
            app.until(() -> WebMoneyScreensTest.loaded(rates) != null);
            assertEquals(base + "web/rates", WebMoneyScreensTest.loaded(rates));
            assertEquals("Rates", WebMoneyScreensTest.title(base + "web/rates"));
        } finally {
            // Runs even when an assertion fails, so pending requests don't reach the next test's
            // app.
            app.stop();
        }
    }
}
