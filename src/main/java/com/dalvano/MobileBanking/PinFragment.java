/*
 * Quick-access PIN screen that builds an optional banner header and a PIN form from screen
 * templates, then watches the digits as they are typed. verifyPin fetches the stored quick-access
 * token and passes it, with the entered PIN, to a result handler. onPinVerified retitles the
 * screen with the feature's title, rebuilds the menu and opens the keyboard after a delay, while
 * shakePinError clears the input and signals the failed attempt. A themed Cancel menu item is
 * added only when a theme config exists.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.BannerViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.LoginPinViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.Section;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.TypefaceSpan;
import com.dalvano.MobileBanking.Security.AppShield.AppShieldCommander;
import com.dalvano.MobileBanking.Security.Authenticator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccessPin;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quick-access PIN screen shown before SessionState.feature is opened.
 */
public class PinFragment extends BaseMobileBankingFragment {
   private ViewGroup headerContainer;
   private ViewGroup contentContainer;
   private ViewGroup footerContainer;

   private Vibrator vibrator;
   Authenticator.Callback authCallback = new AuthenticatorResultCallback(this);

   /**
    * Null until addPinForm runs; verifyPin and shakePinError dereference it, so the content must
    * hold a LoginPinForm section. With several such sections it refers to the last one.
    */
   LoginPinViewHolder pinHolder;

   public static PinFragment newInstance() {
      PinFragment fragment = new PinFragment();
      fragment.feature = new QuickAccessPin();
      return fragment;
   }

   final void onPinVerified() {
      setTitle(SessionState.feature.getFeatureTitle());
      activity.invalidateOptionsMenu();

      // The keyboard runnable is posted 500 ms later on the looper of the calling thread.
      new Handler().postDelayed(new ShowKeyboardRunnable(this), 500);

      activity.hideProgress();
   }

   private void addPinWatcher() {
      pinHolder.pinInput.addTextChangedListener(new PinDigitsWatcher(this));
   }

   @Override
   public void bindViews() {
      headerContainer = (ViewGroup) rootView.findViewById(R.id.ResponsiveScreen_Header);
      contentContainer = (ViewGroup) rootView.findViewById(R.id.ResponsiveScreen_Content);
      footerContainer = (ViewGroup) rootView.findViewById(R.id.ResponsiveScreen_Footer);
   }

   @Override
   public void loadContent() {
      activity.showProgress();
   }

   public final void applyBackground() {
      try {
         JSONObject headerTemplate = screenContent.optJSONObject("header");

         if (headerTemplate != null) {
            // Only a Banner header is rendered; other header types leave the header container
            // empty.
            switch (TemplateType.getEnum(headerTemplate.optString("type"))) {
               case Banner:
                  // The banner is bound from its template alone, with no data source.
                  Section headerSection = new Section(headerTemplate, null);
                  BannerViewHolder bannerHolder = new BannerViewHolder(context, headerContainer, true);
                  bannerHolder.bind(activity, headerSection);
                  // The cast requires the holder's view to carry RelativeLayout parameters; 32 dp
                  // is added above and below the banner.
                  RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerHolder.itemView.getLayoutParams();
                  int sizeInPixels = DialogHelper.dpToPixels(context, 32);
                  params.setMargins(0, sizeInPixels, 0, sizeInPixels);
                  break;
            }
         }

         // Unlike the header, content is required: if it is missing, getJSONArray throws, the
         // error is logged and any header already added stays.
         JSONArray contentArray = screenContent.getJSONArray("content");

         for (int i = 0; i < contentArray.length(); ++i) {
            JSONObject section = contentArray.optJSONObject(i);

            // Only LoginPinForm entries create views; other content types are ignored.
            switch (TemplateType.getEnum(section.optString("type"))) {
               case LoginPinForm:
                  addPinForm(section);
                  break;
            }
         }
      } catch (JSONException e) {
         AppLogger.logError(e.getMessage());
      }

      // Posted even after a JSON error, so the update step always runs.
      rootView.post(new UpdateRunnable(this));
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);

      setHasOptionsMenu(true);

      // The vibrator is fetched only on API 23 and above; on older devices shakePinError animates
      // without vibrating.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
      }
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      super.onCreateOptionsMenu(menu, inflater);

      // Without a theme config no Cancel item is added at all.
      if (SessionState.themeConfig != null) {
         Typeface typeface = FontResolver.getTypeface(context, SessionState.themeConfig.optString("fontFamily"), null);

         SpannableStringBuilder builder = new SpannableStringBuilder(StringResource.Misc_Cancel.getResourceValue());
         // The span covers the whole label so the Cancel text is drawn in the theme's font.
         builder.setSpan(
                  new TypefaceSpan(typeface),
                  0,
                  builder.length(),
                  Spanned.SPAN_EXCLUSIVE_INCLUSIVE
         );
         MenuItem item = menu.add(builder);
         item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
         item.setOnMenuItemClickListener(new ApplyMenuItemListener(this));
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return super.inflateContent(inflater, container, R.layout.cn_fragment_responsive_screen);
   }

   private void addPinForm(JSONObject pinFormTemplate) {
      pinHolder = new LoginPinViewHolder(context, contentContainer, false);
      pinHolder.bind(activity, pinFormTemplate);

      addPinWatcher();

      // The secure keyboard is enabled only when AppShieldCommander reports it as on; the digit
      // watcher is attached either way.
      if (AppShieldCommander.isSecureKeyboardEnabled())
         AppShieldCommander.enableSecureKeyboard(pinHolder.pinInput);

      contentContainer.addView(pinHolder.itemView);
   }

   @Override
   public final void refresh() {
      activity.runOnUiThread(new ApplyContentRunnable(this));
   }

   final void verifyPin(String pin) {
      // Clears the message from any earlier attempt before the new check starts.
      pinHolder.message.setText(null);
      AppPreferences.fetchQuickAccessAuthToken(activity, new SecretResultHandler(this, pin));
   }

   final void shakePinError() {
      // Clearing the input leaves the user to re-enter all digits after a failed attempt.
      pinHolder.pinInput.setText(null);
      pinHolder.pinDigits.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));

      if (vibrator != null) {
         // Vibrates for 250 ms.
         vibrator.vibrate(250);
      }
   }
}
