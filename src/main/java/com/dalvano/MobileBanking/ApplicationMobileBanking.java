package com.dalvano.MobileBanking;

import android.webkit.CookieSyncManager;

import androidx.multidex.MultiDexApplication;

import java.net.CookieHandler;
import java.net.CookiePolicy;

import com.dalvano.MobileBanking.Utilities.WebkitCookieManagerProxy;

import org.jhfcu.MobileBanking.R;

import protection.runtime.core.setup.ProtectionInitializer;

/**
 * Base {@link Application} for the Mobile Banking app that will ensure the
 * Application dependencies are initialized.
 */
 public class ApplicationMobileBanking extends MultiDexApplication {

  /**
   * Sets up the cookies using the WebkitCookieManagerProxy.
   */
  @SuppressWarnings("deprecation")
  private void configureCookies() {

    // setup the context for the cookie implementation
    CookieSyncManager.createInstance(this);

    // check the implementation
    if (CookieHandler.getDefault() == null) {

      // set the default cookie handler
      CookieHandler.setDefault(new WebkitCookieManagerProxy(null, CookiePolicy.ACCEPT_ALL));
    }
  }

  /**
   * The cookie handler is installed only when no default exists, so an existing one is kept.
   * Protection starts only when the key resource holds text.
   */
  @Override
  public void onCreate() {

    // ensure the base is called to setup the application environment
    super.onCreate();

    // setup cookies
    configureCookies();

    // the preference getters read the converted layout only once the legacy files were migrated
    com.dalvano.MobileBanking.Utilities.AppPreferences.migrateLegacyPreferences(this);

    // the image pipeline behind the SimpleDraweeViews (promotions, banners)
    com.facebook.drawee.backends.pipeline.Fresco.initialize(this);

     // start the app protection only when a key is configured
     if(!getString(R.string.Config_AppShieldKey).isEmpty()) {
       ProtectionInitializer.start(this);
     }
  }
}
