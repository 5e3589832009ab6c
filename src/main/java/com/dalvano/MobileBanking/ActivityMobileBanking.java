package com.dalvano.MobileBanking;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvano.MobileBanking.Animators.SlideInBottomAnimator;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickBalance;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;
import com.dalvano.MobileBanking.Services.Models.MobileConfig;
import com.dalvano.MobileBanking.Services.Models.QuickAccountInfo;
import com.dalvano.MobileBanking.Services.Models.QuickBalances;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.StringResources;
import com.dalvano.MobileBanking.Services.Receivers.NotificationsReceiver;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.jhfcu.MobileBanking.R;

/**
 * The main screen: the content frame between the navigation menu drawer (start) and the quick
 * balances drawer (end), the app bar, the logout button, the developer options and the progress
 * overlay. Screens are shown through navigateToFragment; features open through FragmentNavigator.
 */
public class ActivityMobileBanking extends AppCompatActivity {

    public interface NavigationDrawerClosedCallback {
        void onDrawerClosed();
    }

    DrawerLayout drawerLayout;
    View contentFrame;
    View navigationMenuView;
    View quickBalancesView;
    View progressView;
    View logoutButton;
    View developerOptionsView;
    BottomNavigationView developerNavigation;
    NavigationDrawerToggle drawerToggle;
    NotificationsReceiver notificationsReceiver;

    /** True while a quick balances / quick account info load runs (the toggle starts no other). */
    boolean quickBalancesShown;
    boolean navigationDrawerEnabled;
    /** The back-stack choice for NavigationState.pendingFragment (MainActivityRunnable). */
    boolean addToBackStack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.initialize(this);
        if (AppConfig.portraitOnly) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // After the process was restarted the session no longer holds what the splash loaded.
        Intent intent = getIntent();
        if (SessionState.stringResources == null) {
            SessionState.stringResources = intent.getParcelableExtra("StringResources");
        }
        if (SessionState.mobileConfig == null) {
            SessionState.mobileConfig = intent.getParcelableExtra("MobileConfig");
        }

        setContentView(R.layout.mobile_banking);
        drawerLayout = findViewById(R.id.MobileBanking_Drawer);
        contentFrame = findViewById(R.id.MobileBanking_ContentFrame);
        navigationMenuView = findViewById(R.id.MobileBanking_NavigationMenu);
        quickBalancesView = findViewById(R.id.MobileBanking_QuickBalances);
        progressView = findViewById(R.id.MobileBanking_Progress);
        logoutButton = findViewById(R.id.MobileBanking_Logout);
        developerOptionsView = findViewById(R.id.MobileBanking_DeveloperOptions);
        developerNavigation = findViewById(R.id.MobileBanking_DeveloperMenu);

        ToolbarThemer.getInstance().attachToolbar(this, (ViewGroup) findViewById(R.id.MobileBanking_Main));
        drawerToggle = new NavigationDrawerToggle(this, this, drawerLayout, R.string.Drawer_Open, R.string.Drawer_Close);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportFragmentManager().addOnBackStackChangedListener(this::refreshActionBar);

        String backgroundColor = ThemeUtility.getThemeColor("backgroundColor");
        runOnUiThread(backgroundColor != null ? new BackgroundColorRunnable(this, ThemeUtility.parseColor(backgroundColor)) : new ClearBackgroundRunnable(this));

        logoutButton.setOnClickListener(v -> DialogHelper.showAlertWithTwoButtons(this, StringResource.Logout_ConfirmTitle.getResourceValue(),
                StringResource.Logout_ConfimMessage.getResourceValue(), StringResource.Misc_Ok.getResourceValue(), new BankingDialogClickListener(this),
                StringResource.Misc_Cancel.getResourceValue(), (dialog, which) -> dialog.dismiss()));
        logoutButton.setOnLongClickListener(new ActivityLongClickListener(this));
        ((Button) logoutButton).setText(StringResource.Misc_Logout.getResourceValue());
        findViewById(R.id.MobileBanking_DeveloperToggle).setOnClickListener(new VisibilityToggleListener(this));
        developerNavigation.setOnNavigationItemSelectedListener(new DeveloperMenuListener(this));
        developerOptionsView.setVisibility(AppConfig.reservedFlag ? View.VISIBLE : View.GONE);

        // The menu is there before sign-in too (its template shows the login actions then).
        navigationDrawerEnabled = AppConfig.navMenuEnabled;
        if (savedInstanceState == null) {
            buildNavigationMenu();
        }
        runOnUiThread(navigationDrawerEnabled ? new ViewActionRunnable(this, navigationMenuView) : new ShowViewRunnable(this, navigationMenuView));
        lockQuickBalanceUnlessEnrolled();
        refreshActionBar();

        if (savedInstanceState == null) {
            if (intent.getBooleanExtra("LoadContactUs", false)) {
                navigateToFragment(ContactUsFragment.newInstance(true), false);
            } else {
                openDeeplink(intent.getStringExtra("Deeplink"));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getStringExtra("Deeplink") != null) {
            openDeeplink(intent.getStringExtra("Deeplink"));
        }
    }

    /** Opens the feature of a deep link ("cn://host..."); none opens the accounts. */
    private void openDeeplink(String deeplink) {
        if (deeplink != null) {
            runOnUiThread(new OpenUriRunnable(this, deeplink));
        } else {
            FragmentNavigator.navigate(this, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The push service's broadcasts are addressed to this package only (targetSdk 34 needs the flag).
        notificationsReceiver = new NotificationsReceiver(new DeeplinkCallback(this));
        IntentFilter filter = new IntentFilter("IntentFilterPushNotification");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notificationsReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notificationsReceiver, filter);
        }
        if (!AppConfig.reservedFlag) {
            runOnUiThread(new ActivityRefreshRunnable(this));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (notificationsReceiver != null) {
            unregisterReceiver(notificationsReceiver);
            notificationsReceiver = null;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && !drawerToggle.isDrawerIndicatorEnabled()) {
            onBackPressed();
            return true;
        }
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(navigationMenuView) || drawerLayout.isDrawerOpen(quickBalancesView)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The developer menu's scanner: a URL identifier replaces the service URL, and the session
        // starts again against it.
        if (requestCode == 1401 && resultCode == RESULT_OK && data != null && data.getExtras() != null
                && data.getExtras().getSerializable("ScannerMode") == ActivityMobileBankingBarcodeScanner.ScannerMode.DeveloperChangeURL) {
            AppConfig.webServiceUrl = data.getExtras().getString("ResultText");
            logoutWithMessage(null);
        }
    }

    // ---------------------------------------------------------------- navigation

    /** Shows the fragment in the content frame; callable from any thread. */
    public void navigateToFragment(Fragment fragment, boolean addToBackStack) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            NavigationState.pendingFragment = fragment;
            this.addToBackStack = addToBackStack;
            runOnUiThread(new MainActivityRunnable(this));
            return;
        }
        if (fragment == null || isFinishing()) {
            return;
        }
        drawerLayout.closeDrawers();
        hideKeyboard();
        FragmentTransaction transaction = createContentTransaction();
        // Screens are tagged with their feature's tag (other screens find them by it), else by class.
        com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature feature = fragment instanceof com.dalvano.MobileBanking.Widgets.BaseFragment
                ? ((com.dalvano.MobileBanking.Widgets.BaseFragment) fragment).feature
                : fragment instanceof BaseMobileBankingFragment ? ((BaseMobileBankingFragment) fragment).getFeature() : null;
        transaction.replace(R.id.MobileBanking_ContentFrame, fragment, feature != null && feature.getFeatureTag() != null ? feature.getFeatureTag() : fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /** A transaction for the content frame, with the screen-change animation. */
    public FragmentTransaction createContentTransaction() {
        return getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** Closes the menu drawer, then runs the callback (at once if it is closed already). */
    public void closeNavigationDrawer(NavigationDrawerClosedCallback callback) {
        if (!drawerLayout.isDrawerOpen(navigationMenuView)) {
            callback.onDrawerClosed();
            return;
        }
        drawerLayout.addDrawerListener(new DrawerClosedListener(this, callback));
        runOnUiThread(new ViewAttachRunnable(this, navigationMenuView));
    }

    /** Builds the menu drawer afresh from its template, which shows the actions of a signed-in or a signed-out member. */
    void buildNavigationMenu() {
        if (navigationDrawerEnabled) {
            runOnUiThread(() -> getSupportFragmentManager().beginTransaction()
                    .replace(R.id.MobileBanking_NavigationMenu, NavigationMenuFragment.newInstance()).commitAllowingStateLoss());
        }
    }

    /** Locks both drawers closed (during the sign-in steps). */
    public void lockDrawer() {
        runOnUiThread(new ShowViewRunnable(this, navigationMenuView));
        runOnUiThread(new ShowViewRunnable(this, quickBalancesView));
    }

    /** Back arrow when screens are stacked, else the drawer button; menus are rebuilt. */
    public void refreshActionBar() {
        boolean stacked = getSupportFragmentManager().getBackStackEntryCount() > 0;
        drawerToggle.setDrawerIndicatorEnabled(navigationDrawerEnabled && !stacked);
        ToolbarThemer.getInstance().setHomeAsUpEnabled(stacked || navigationDrawerEnabled);
        invalidateOptionsMenu();
    }

    public void updateTitle(String title) {
        ToolbarThemer.getInstance().setStyledTitle(this, title != null ? title : "");
    }

    /** Reloads the theme of the named bundle theme, then restarts the current screen. */
    public void applyTheme(String themeName) {
        AppPreferences.setSelectedTheme(this, themeName);
        showProgress();
        ThemeUtility.loadTheme(this, new ThemeCallback(this));
    }

    // ---------------------------------------------------------------- progress and messages

    public void showProgress() {
        runOnUiThread(() -> progressView.setVisibility(View.VISIBLE));
    }

    public void hideProgress() {
        runOnUiThread(() -> progressView.setVisibility(View.GONE));
    }

    public void showMessage(String message) {
        DialogHelper.showMessage(message, this);
    }

    /** Result of a background refresh (AppConfig.STATUS_SUCCESS or STATUS_FAILURE). */
    public void showStatusDialog(int status) {
        DialogHelper.showMessage(status == AppConfig.STATUS_SUCCESS ? StringResource.Misc_Ok.getResourceValue()
                : StringResource.CommonError_UnknownError.getResourceValue(), this);
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            DialogHelper.hideKeyboard(this, focus.getWindowToken());
        }
    }

    // ---------------------------------------------------------------- session

    /** Ends the session: back to the sign-in of the accounts, with the message if one is given. */
    public void logoutWithMessage(String message) {
        SessionState.loggedIn = false;
        buildNavigationMenu();
        lockQuickBalanceUnlessEnrolled();
        hideLogoutButton();
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (message != null) {
            showMessage(message);
        }
        showProgress();
        runOnUiThread(new FragmentNavigationRunnable(this, null));
    }

    /** The full sign-in screen (user name and password). */
    public void returnToLogin() {
        navigateToFragment(LoginFragment.newInstance(), false);
    }

    /** Signed in: the drawers open again, the menu shows the signed-in actions and the logout button shows. */
    public void onLoginStepsFinished() {
        if (navigationDrawerEnabled) {
            runOnUiThread(new ViewActionRunnable(this, navigationMenuView));
        }
        buildNavigationMenu();
        if (QuickBalance.isEnrolled(this)) {
            enableQuickBalance();
        }
        showLogoutButton();
        runOnUiThread(this::refreshActionBar);
    }

    public void showLogoutButton() {
        if (SessionState.loggedIn) {
            runOnUiThread(() -> {
                logoutButton.setVisibility(View.VISIBLE);
                logoutButton.animate().alpha(1f).setListener(null);
            });
        }
    }

    public void hideLogoutButton() {
        runOnUiThread(() -> logoutButton.animate().alpha(0f).setListener(new HideOnAnimationEndListener(this)));
    }

    // ---------------------------------------------------------------- quick balances

    /** Lets the quick balances drawer open. */
    public void enableQuickBalance() {
        runOnUiThread(new ViewActionRunnable(this, quickBalancesView));
    }

    /** Signed out, the quick balances drawer opens for a member enrolled in them on this device. */
    void lockQuickBalanceUnlessEnrolled() {
        runOnUiThread(SessionState.mobileConfig != null && QuickBalance.isEnrolled(this) ? new ViewActionRunnable(this, quickBalancesView) : new ShowViewRunnable(this, quickBalancesView));
    }

    /** Locks the quick balances drawer closed. */
    public void disableQuickBalance() {
        runOnUiThread(new ShowViewRunnable(this, quickBalancesView));
    }

    /** Loads the quick balances into their drawer (null fetches them). */
    public void showQuickBalancesFragment(QuickBalances quickBalances) {
        quickBalancesShown = true;
        getSupportFragmentManager().beginTransaction().replace(R.id.MobileBanking_QuickBalances,
                FragmentQuickBalances.newInstance(quickBalances, new QuickBalancesCallback(this))).commitAllowingStateLoss();
    }

    /** Loads the quick account info into the quick balances drawer (null fetches it). */
    public void showQuickAccountInfoFragment(QuickAccountInfo quickAccountInfo) {
        quickBalancesShown = true;
        getSupportFragmentManager().beginTransaction().replace(R.id.MobileBanking_QuickBalances,
                FragmentQuickAccountInfo.createInstance(quickAccountInfo, new QuickAccountInfoCallback(this))).commitAllowingStateLoss();
    }

    /** No quick balance accounts to show: closes their drawer and opens the quick balance preferences. */
    public void showQuickBalances() {
        runOnUiThread(new ViewAttachRunnable(this, quickBalancesView));
        navigateToFragment(QuickBalance.getConfig().isQuickAccountInfoEnabled() ? QuickBalancePreferencesFragment.newInstance()
                : QuickBalancePreferencesFragment2.newInstance(), true);
    }

    // ---------------------------------------------------------------- developer options

    public void showDeveloperOptions() {
        SlideInBottomAnimator animator = new SlideInBottomAnimator();
        animator.setStartListener(new ActivityAnimationStartListener(this));
        developerOptionsView.startAnimation(animator.createAnimation(this));
    }

    public void hideDeveloperOptions() {
        developerOptionsView.setVisibility(View.GONE);
        developerNavigation.setVisibility(View.GONE);
    }

    public void showDeveloperMenu() {
        developerNavigation.setVisibility(View.VISIBLE);
    }

    public void hideDeveloperMenu() {
        developerNavigation.setVisibility(View.GONE);
    }

    public void showAppInfo() {
        String info = "Version: " + AppUtils.getAppVersion(this) + "\nService URL: " + AppConfig.webServiceUrl;
        DialogHelper.showMessage(info, this);
    }
}
