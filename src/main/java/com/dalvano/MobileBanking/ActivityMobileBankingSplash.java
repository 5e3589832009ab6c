/*
 * Runs the launch screen: it shows a greeting and a progress indicator, then sends GET requests
 * for the code bundle (only when any CN feature is enabled), string resources, disclosures and the
 * mobile config. Each response callback records its own readiness flag and calls proceedIfReady.
 * That method moves on only when strings, config and bundle are all ready and no error has been
 * shown. It then shows a deprecation dialog, starts the AppShield check, or opens the main
 * activity with the loaded data. Any failure goes through showError, which swaps the progress
 * indicator for a message, a Retry button and, if contact info is stored, Contact Us. Retry checks
 * the network and then restarts loading. ThemeUtility styles the screen at start and again once
 * the bundle and config have both arrived.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalvano.MobileBanking.ConnectNative.Bundle.UpdateManager;
import com.dalvano.MobileBanking.ConnectNative.Updates.Models.Update;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Security.AppShield.AppShieldCommander;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AppMessages;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AppShield;
import com.dalvano.MobileBanking.Services.Connections.IConnectionListener;
import com.dalvano.MobileBanking.Services.Models.MobileConfig;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.StringResources;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.io.IOException;
import java.io.InputStream;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

/**
 * Acts as its own connection listener, so onConnected can start loading once the connector comes
 * up, and as the click handler for the banner, Retry and Contact Us.
 */
public class ActivityMobileBankingSplash extends AppCompatActivity implements IConnectionListener, View.OnClickListener {
    private static final String TAG = ActivityMobileBankingSplash.class.getSimpleName();

    /**
     * Tells a ResourcesCallback which request it serves: only Strings counts toward readiness, and
     * only an empty Strings response is treated as a failure.
     */
    private enum ResourceSet {
        Strings, Disclosures
    }

    /**
     * Kept so applyTheme can set the splash background image on it.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private View rootView;
    private ImageView bannerImage;
    private ImageView progressImage;
    private ProgressBar progressSpinner;
    private Button retryButton;
    private Button contactUsButton;
    private TextView statusMessage;
    private TextView appVersionText;
    private TextView memberGreeting;
    private MobileBankingConnector serviceClient;
    private long startTime;
    /**
     * Banner taps left before the URL-change scanner opens; it counts down from 7 and is not
     * reset, so the seventh tap and each later one opens the scanner.
     */
    private int changeUrlTapCount = 7;
    /**
     * Set once applyTheme has installed the animated vector spinner; startLoading then shows
     * progressImage instead of the ProgressBar.
     */
    private boolean spinnerAnimated;
    /**
     * While true, proceedIfReady does nothing, so a late successful response cannot leave the
     * error screen; only startLoading clears it.
     */
    private boolean errorShown;
    /**
     * Readiness flags read by proceedIfReady and cleared by startLoading; in this class
     * bundleReady is set only when no CN feature is enabled.
     */
    boolean configLoaded;
    boolean bundleReady;
    /** The bundle step is done (installed or nothing new); its theme loads once the config has named the default theme. */
    boolean bundleInstalled;
    private boolean stringsLoaded;
    /**
     * proceedIfReady checks it so a second deprecation dialog is not stacked on a showing one.
     */
    AlertDialog currentDialog;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Banner: {
                // The banner shortcut is ignored entirely when AppConfig.reservedFlag is set.
                if (!AppConfig.reservedFlag) {
                    // Pre-decrement: taps one to six take the count from 7 down to 1, and the
                    // seventh brings it to 0 and opens the scanner.
                    if (--changeUrlTapCount <= 0) {
                        Intent intent = new Intent(this, ActivityMobileBankingBarcodeScanner.class);
                        intent.putExtra("ScannerMode", ActivityMobileBankingBarcodeScanner.ScannerMode.SplashChangeURL);
                        // Request code 1401 is matched in onActivityResult.
                        this.startActivityForResult(intent, 1401);
                    }
                }
                break;
            }
            case R.id.Retry: {
                // When offline, ensureNetwork only rewrites the status text and returns false, so
                // no request is sent.
                if (ensureNetwork()) {
                    startLoading();
                }
                break;
            }
            case R.id.ContactUs: {
                // Skips any loading still in progress and opens the main activity with whatever
                // SessionState holds now, asking it to show Contact Us.
                openMainActivity(true);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launcher start that lands on top of an existing task is dropped here, so the running
        // task stays in front instead of the launch flow starting again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();

            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        // AppConfig must be initialized before portraitOnly or any other AppConfig value is read
        // below.
        AppConfig.initialize(this);

        if (AppConfig.portraitOnly) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Cleared before any request goes out, because the callbacks below fill
        // SessionState.stringResources and SessionState.mobileConfig.
        SessionState.clearSession();

        ViewGroup contentView = this.findViewById(android.R.id.content);
        // With a non-null parent, inflate attaches the layout and returns the parent itself, so
        // rootView is the content frame.
        rootView = getLayoutInflater().inflate(R.layout.mobile_banking_splash, contentView);
        this.initViews();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismissed on pause so the dialog window does not outlive the paused activity.
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resuming repeats the AppShield check whenever a config is already loaded and AppShield
        // is licensed, so returning to this screen runs it again.
        if (SessionState.mobileConfig != null && AppShield.getConfig().isLicensedEnabled(this)) {
            checkAppShield();
        }
    }

    public boolean isAirplaneModeOn() {
        // A missing setting reads as 0, meaning off; any other value means on.
        return Settings.Global.getInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * Called by each success callback; only the call that finds all three flags set gets past the
     * guard. For example, config arriving first returns at once, and the later strings response
     * passes only if the bundle is also ready.
     */
    public final void proceedIfReady() {
        if (!errorShown && bundleReady && stringsLoaded && configLoaded) {
            boolean proceed = true;

            // Either deprecation state blocks moving on while the user still wants the messages;
            // the dialog is shown only if none is already showing.
            if (AppMessages.isDeprecationWarned() || AppMessages.isDeprecated()) {
                if (AppPreferences.shouldShowDeprecatedMessages(this)) {
                    proceed = false;

                    if (currentDialog == null || !currentDialog.isShowing()) {
                        showDeprecationDialog();
                    }
                }
            } else {
                // With no deprecation message in force, the opt-out is reset so a later
                // deprecation is shown even if the user once ticked "don't show again".
                AppPreferences.setShowDeprecatedMessages(this, true);
            }

            if (proceed) {
                // A licensed AppShield runs its check instead of opening the main activity
                // directly.
                if (SessionState.mobileConfig != null && AppShield.getConfig().isLicensedEnabled(this)) {
                    checkAppShield();
                } else {
                    this.openMainActivity(false);
                }
            }
        }
    }

    @Override
    public void onConnected() {
        // startLoading checks the connection again, so a spurious call just registers the listener
        // again.
        this.startLoading();
    }

    @Override
    public void onDisconnected() {
    }

    public void initViews() {
        // Must be set before startLoading runs, since startLoading calls isConnected on it first.
        serviceClient = MobileBankingConnector.getInstance(this);

        bannerImage = this.findViewById(R.id.Banner);
        bannerImage.setImageResource(R.drawable.img_logo);
        bannerImage.setOnClickListener(this);

        memberGreeting = findViewById(R.id.MemberGreeting);
        String displayName = AppPreferences.getDisplayName(this);
        // The greeting is hidden for a null or empty stored name; otherwise the name is put into
        // the fixed two-line welcome text.
        if (displayName == null || displayName.isEmpty()) {
            memberGreeting.setVisibility(View.GONE);
        } else {
            String greeting = "Hello " + displayName + ",\nWelcome Back!";
            memberGreeting.setText(greeting);
        }

        progressImage = this.findViewById(R.id.ProgressImage);
        // Loading starts with the plain ProgressBar; the animated image replaces it only if
        // applyTheme enables it.
        progressImage.setVisibility(View.INVISIBLE);

        progressSpinner = this.findViewById(R.id.ProgressSpinner);
        progressSpinner.setVisibility(View.VISIBLE);

        statusMessage = this.findViewById(R.id.StatusMessage);
        statusMessage.setVisibility(View.INVISIBLE);

        appVersionText = this.findViewById(R.id.AppVersion);
        appVersionText.setText(AppUtils.getAppVersion(this));

        retryButton = this.findViewById(R.id.Retry);
        retryButton.setText(R.string.CommonGeneric_Retry);
        retryButton.setOnClickListener(this);
        retryButton.setVisibility(View.INVISIBLE);

        // setElevation exists only from API 21, hence the version check here and for Contact Us.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            retryButton.setElevation(6f);
        }

        contactUsButton = this.findViewById(R.id.ContactUs);
        contactUsButton.setText(R.string.Menu_ContactUs);
        contactUsButton.setOnClickListener(this);
        contactUsButton.setVisibility(View.INVISIBLE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            contactUsButton.setElevation(6f);
        }

        ThemeUtility.loadTheme(this, new SplashThemeCallback(this));
    }

    /**
     * Hands the activity and a SplashShieldCallback to AppShieldCommander.
     */
    final void checkAppShield() {
        AppShieldCommander.start(this, new SplashShieldCallback(this));
    }

    final void startLoading() {
        // Offline: registers for the connection event and returns without resetting anything;
        // onConnected calls back into this method.
        if (!serviceClient.isConnected()) {
            serviceClient.addConnectionListener(this);
            return;
        }

        // UpdateCallback subtracts this from the response time to get the bundle request's elapsed
        // time.
        startTime = System.currentTimeMillis();

        // Restores whichever progress indicator the theme chose and hides the error controls left
        // by showError.
        if (spinnerAnimated) {
            progressImage.setVisibility(View.VISIBLE);
            progressSpinner.setVisibility(View.INVISIBLE);
        } else if (progressSpinner != null) {
            progressImage.setVisibility(View.INVISIBLE);
            progressSpinner.setVisibility(View.VISIBLE);
        }

        if (retryButton != null) {
            retryButton.setVisibility(View.INVISIBLE);
        }

        if (statusMessage != null) {
            statusMessage.setText(null);
            statusMessage.setVisibility(View.INVISIBLE);
        }

        if (contactUsButton != null) {
            contactUsButton.setVisibility(View.INVISIBLE);
        }

        // All flags are cleared so a retry waits for fresh responses; bundleInstalled is cleared
        // too, so the bundle theme reload waits for the new bundle result.
        errorShown = false;
        bundleReady = false;
        bundleInstalled = false;
        stringsLoaded = false;
        configLoaded = false;

        // Without CN features no bundle is requested, so the bundle counts as ready at once and
        // the greeting is hidden.
        if (AppConfig.isAnyCnFeatureEnabled()) {
            fetchBundle();
        } else {
            memberGreeting.setVisibility(View.GONE);
            bundleReady = true;
        }

        // These three requests are always sent. Each callback sets its own flag, so readiness does
        // not depend on which response comes first.
        fetchStringResources();
        fetchDisclosures();
        fetchMobileConfig();
    }

    /** The downloaded bundle is installed: its theme is loaded next. */
    final void onUpdateInstalled() {
        // Posting to the UI thread keeps this flag and the configLoaded check in step with
        // MobileConfigCallback. Whichever of bundle and config finishes last then triggers
        // checkThemeUpdate.
        runOnUiThread(() -> {
            bundleInstalled = true;
            if (configLoaded) checkThemeUpdate();
        });
    }

    final void checkThemeUpdate() {
        // Reloads the theme through a SplashBundleThemeCallback once both the bundle and the
        // default theme name are in place.
        ThemeUtility.loadTheme(this, new SplashBundleThemeCallback(this));
    }

    final void applyTheme() {
        // All styling below comes from the "splash" style. Each image is optional, and an
        // IOException from one is logged without stopping the rest.
        JSONObject theme = ThemeUtility.getStyle("splash");

        try {
            String uriString = JsonUtility.getString(theme, "backgroundImage");
            // The image is named by a URI string that BundleLoader opens; the stream is closed
            // after the drawable is decoded.
            if (uriString != null) {
                InputStream inputStream = com.dalvano.MobileBanking.ConnectNative.Bundle.BundleLoader.openStream(this, uriString);
                rootView.setBackground(Drawable.createFromStream(inputStream, null));
                inputStream.close();
            }
        } catch (IOException exception) {
            AppLogger.logErrorWithTag(TAG, exception.getMessage());
        }

        try {
            String uriString = JsonUtility.getString(theme, "logoImage");
            if (uriString != null) {
                InputStream inputStream = com.dalvano.MobileBanking.ConnectNative.Bundle.BundleLoader.openStream(this, uriString);
                bannerImage.setImageDrawable(Drawable.createFromStream(inputStream, null));
                inputStream.close();
            }
        } catch (IOException exception) {
            AppLogger.logErrorWithTag(TAG, exception.getMessage());
        }

        try {
            // The animated vector spinner needs API 23 for registerAnimationCallback. Any
            // exception here falls back to the plain ProgressBar and clears spinnerAnimated.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // optBoolean gives false for a missing key, so the animated spinner is used only
                // when the theme asks for it.
                if (theme.optBoolean("isSpinnerAnimVectorEnabled")) {
                    AnimatedVectorDrawable avd = (AnimatedVectorDrawable) getDrawable(R.drawable.spinner_avd);
                    if (avd != null) {
                        avd.registerAnimationCallback(new SplashAnimationCallback(this, avd));
                        progressImage.setImageDrawable(avd);
                        avd.start();
                        spinnerAnimated = true;
                        progressImage.setVisibility(View.VISIBLE);
                        progressSpinner.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } catch (Exception exception) {
            AppLogger.logError(exception.getMessage());
            spinnerAnimated = false;
            progressImage.setVisibility(View.INVISIBLE);
            progressSpinner.setVisibility(View.VISIBLE);
        }

        // SRC_IN replaces the spinner's own color with the theme color while keeping its shape.
        String spinnerColor = JsonUtility.getFragmentString(theme, "spinnerColor");
        if (spinnerColor != null) {
            progressSpinner.getIndeterminateDrawable().setColorFilter(ThemeUtility.parseColor(spinnerColor), PorterDuff.Mode.SRC_IN);
        }

        String fontFamily = theme.optString("fontFamily");
        // One typeface is resolved once and applied to all five text views.
        Typeface typeface = FontResolver.getTypeface(this, fontFamily, null);
        memberGreeting.setTypeface(typeface);
        statusMessage.setTypeface(typeface);
        appVersionText.setTypeface(typeface);
        retryButton.setTypeface(typeface);
        contactUsButton.setTypeface(typeface);

        String fontColor = JsonUtility.getFragmentString(theme, "fontColor");
        if (fontColor != null) {
            int color = ThemeUtility.parseColor(fontColor);
            memberGreeting.setTextColor(color);
            statusMessage.setTextColor(color);
            appVersionText.setTextColor(color);
            retryButton.setTextColor(color);
            contactUsButton.setTextColor(color);
        }

        String buttonColor = JsonUtility.getFragmentString(theme, "buttonColor");
        if (buttonColor != null) {
            // mutate gives this activity its own copy, so the color filter does not tint other
            // users of shape_rect_rnd. Both buttons then share that one tinted copy.
            Drawable buttonBackground = this.getResources().getDrawable(R.drawable.shape_rect_rnd).mutate();
            buttonBackground.setColorFilter(ThemeUtility.parseColor(buttonColor), PorterDuff.Mode.SRC_ATOP);
            retryButton.setBackground(buttonBackground);
            contactUsButton.setBackground(buttonBackground);
        }
    }

    /**
     * Hands the session strings and config, the Contact Us flag and any Deeplink extra from the
     * launch intent to the main activity. finish then removes the splash from the back stack.
     */
    void openMainActivity(boolean openContactUs) {
        Intent intent = new Intent(ActivityMobileBankingSplash.this, ActivityMobileBanking.class);
        intent.putExtra("StringResources", SessionState.stringResources);
        intent.putExtra("MobileConfig", SessionState.mobileConfig);
        intent.putExtra("LoadContactUs", openContactUs);
        intent.putExtra("Deeplink", getIntent().getStringExtra("Deeplink"));
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    private void fetchBundle() {
        int cachedVersion = AppPreferences.getConnectNativeBundleVersion(this);
        // The cached bundle version is formatted into the request URI.
        String serviceUri = getString(R.string.WebApi_GetConnectNativeBundle, cachedVersion);
        serviceClient.getService().sendGetRequest(this, serviceUri, Update.class, new UpdateCallback());
    }

    private void fetchStringResources() {
        String serviceUri = getString(R.string.WebApi_GetStringResources);
        serviceClient.getService().sendGetRequest(this, serviceUri, StringResources.class, new ResourcesCallback(ResourceSet.Strings));
    }

    private void fetchDisclosures() {
        String serviceUri = getString(R.string.WebApi_GetDisclosures);
        serviceClient.getService().sendGetRequest(this, serviceUri, StringResources.class, new ResourcesCallback(ResourceSet.Disclosures));
    }

    private void fetchMobileConfig() {
        String deviceId = AppPreferences.getDeviceGuid(this);
        // The stored device GUID is formatted into the config request URI.
        String serviceUri = getString(R.string.WebApi_GetMobileConfig, deviceId);
        serviceClient.getService().sendGetRequest(this, serviceUri, MobileConfig.class, new MobileConfigCallback());
    }

    void showError(String errorMessage) {
        // Set first so proceedIfReady stays blocked even if other responses succeed afterwards.
        errorShown = true;

        // A null or empty message falls back to the ServiceError_404 string.
        if (errorMessage == null || errorMessage.isEmpty()) {
            errorMessage = getString(R.string.ServiceError_404);
        }

        if (progressImage != null) {
            progressImage.setVisibility(View.INVISIBLE);
        }

        if (progressSpinner != null) {
            progressSpinner.setVisibility(View.INVISIBLE);
        }

        if (retryButton != null) {
            retryButton.setVisibility(View.VISIBLE);
        }

        if (statusMessage != null) {
            statusMessage.setText(errorMessage);
            statusMessage.setVisibility(View.VISIBLE);
        }

        // Contact Us appears only when contact info has been stored.
        if (contactUsButton != null && AppPreferences.hasContactUsInfo(this)) {
            contactUsButton.setVisibility(View.VISIBLE);
        }
    }

    private boolean ensureNetwork() {
        // When offline, the message tells airplane mode apart from a plain lack of connection.
        if (!isNetworkAvailable()) {
            if (isAirplaneModeOn()) {
                statusMessage.setText(R.string.NetworkError_AirplaneModeEnabled);
            } else {
                statusMessage.setText(R.string.NetworkError_NoConnection);
            }

            return false;
        }

        return true;
    }

    private boolean isNetworkAvailable() {
        // Stays false when the connectivity service is unavailable or there is no active network.
        boolean networkIsAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            networkIsAvailable = networkInfo != null && networkInfo.isConnected();
        }

        return networkIsAvailable;
    }

    private void showDeprecationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Full deprecation gets the "Android <release>" not-supported title; a warning gets the
        // generic warning title.
        if (AppMessages.isDeprecated()) {
            builder.setTitle("Android " + Build.VERSION.RELEASE + " " + StringResource.Misc_NotSupported.getResourceValue());
            builder.setMessage(AppMessages.getDeprecatedMessage());
        } else {
            builder.setTitle(StringResource.Misc_Warning.getResourceValue());
            builder.setMessage(AppMessages.getDeprecatedWarningMessage());
        }
        builder.setPositiveButton(StringResource.Misc_Ok.getResourceValue(), new SplashDialogClickListener(this));
        View doNotShowAgainView = View.inflate(this, R.layout.dialog_do_not_show_again, null);
        CheckBox doNotShowAgain = doNotShowAgainView.findViewById(R.id.CheckBox_DoNotShowAgain);
        doNotShowAgain.setText(StringResource.Misc_DontShowAgain.getResourceValue());
        doNotShowAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // The stored flag is the inverse of the box, so ticking it stops proceedIfReady
                // from blocking on later launches.
                AppPreferences.setShowDeprecatedMessages(ActivityMobileBankingSplash.this, !isChecked);
            }
        });
        builder.setView(doNotShowAgainView);
        // Not cancelable, so only the positive button closes the dialog.
        builder.setCancelable(false);

        runOnUiThread(new SplashDialogRunnable(this, builder));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles 1401 from the banner scanner and 1601, a code not started in this class.
        switch (requestCode) {
            case 1401:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        ActivityMobileBankingBarcodeScanner.ScannerMode scannerMode = (ActivityMobileBankingBarcodeScanner.ScannerMode) extras.getSerializable("ScannerMode");

                        // Only a DeveloperChangeURL result changes AppConfig.webServiceUrl;
                        // recreate then restarts the splash against the new URL.
                        if (scannerMode == ActivityMobileBankingBarcodeScanner.ScannerMode.DeveloperChangeURL) {
                            AppConfig.webServiceUrl = data.getExtras().getString("ResultText");
                            recreate();
                        }
                    }
                }
                break;

            case 1601:
                // From API 23, missing overlay permission closes the splash; below that nothing
                // happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Used for both the Strings and Disclosures requests; both merge into the one
     * SessionState.stringResources.
     */
    private class ResourcesCallback extends ServiceCallback<StringResources> {
        private ResourceSet resourceSet;

        ResourcesCallback(ResourceSet type) {
            resourceSet = type;
        }

        @Override
        public void onSuccess2(StringResources resources) {
            // A null or empty Strings set fails with the default error text. An empty Disclosures
            // set is dropped silently and blocks nothing.
            if (resources == null || resources.getResources().size() <= 0) {
                if (resourceSet == ResourceSet.Strings) {
                    onFailure(null);
                }

                return;
            }

            resources.optimize();

            // Created on first use, so whichever set arrives first creates it and the other adds
            // to it.
            if (SessionState.stringResources == null) {
                SessionState.stringResources = new StringResources();
            }

            SessionState.stringResources.addResources(resources.getResources());

            // Disclosures never gate moving on; only the string set sets a flag.
            if (resourceSet == ResourceSet.Strings) {
                stringsLoaded = true;
                proceedIfReady();
            }
        }

        @Override
        public void onFailure(String errorMessage) {
            showError(errorMessage);
        }

        @Override
        public void onStart() {
        }
    }

    class MobileConfigCallback extends ServiceCallback<MobileConfig> {
        final ActivityMobileBankingSplash splash = ActivityMobileBankingSplash.this;

        private MobileConfigCallback() {
        }

        @Override
        public void onSuccess2(MobileConfig mobileConfig) {
            if (mobileConfig != null) {
                SessionState.mobileConfig = mobileConfig;
                // The default theme name is stored before any theme load, so the loads below and
                // in checkThemeUpdate can read it.
                AppPreferences.setDefaultTheme(ActivityMobileBankingSplash.this, SessionState.mobileConfig.getConnectNativeConfig().getDefaultTheme());

                // Without CN features the theme is loaded through SplashConfigThemeCallback;
                // configLoaded is not set in this branch.
                if (!AppConfig.isAnyCnFeatureEnabled()) {
                    ThemeUtility.loadTheme(ActivityMobileBankingSplash.this, new SplashConfigThemeCallback(this));
                } else {
                    configLoaded = true;
                    // If the bundle finished first, the theme reload runs now; otherwise
                    // onUpdateInstalled starts it later.
                    if (bundleInstalled) checkThemeUpdate();
                    proceedIfReady();
                }
            } else {
                // A null config is treated as a failure and shows the default error text.
                this.onFailure(null);
            }
        }

        @Override
        public void onFailure(String errorMessage) {
            showError(errorMessage);
        }

        @Override
        public void onStart() {
        }
    }

    class UpdateCallback extends ServiceCallback<Update> {
        final ActivityMobileBankingSplash activity = ActivityMobileBankingSplash.this, outer = ActivityMobileBankingSplash.this;

        private UpdateCallback() {
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void onSuccess2(Update update) {
            // Time since startLoading, handed to the install runnable.
            long elapsedTime = System.currentTimeMillis() - startTime;

            // A valid update is handled on its own max-priority thread. Anything else is treated
            // as already installed, so the theme step can go on.
            if (UpdateManager.isValidUpdate(update)) {
                Thread thread = new Thread(new UpdateLaunchRunnable(this, update, elapsedTime));
                thread.setPriority(Thread.MAX_PRIORITY);

                thread.start();
            } else {
                onUpdateInstalled();
            }
        }

        @Override
        public void onFailure(String errorMessage) {
            showError(errorMessage);
        }

        @Override
        public void onStart() {
        }
    }
}
