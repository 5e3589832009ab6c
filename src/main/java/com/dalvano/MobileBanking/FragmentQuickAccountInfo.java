/*
 * Shows a list of quick account balances and decides how to get them. onActivityCreated uses info
 * from the arguments or from the SessionState cache if it has any. Otherwise it fetches directly
 * when quick access is on, or first fetches a stored token. verifyAuthToken posts that token for
 * checking, and a passing check leads to fetchQuickAccountInfo. SessionState.quickAccountInfo is
 * shared between these paths, and displayAccounts both writes and filters it. The optional
 * Callback is told when the accounts are ready or the fetch has failed.
 */
package com.dalvano.MobileBanking;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.Adapters.QuickAccountInfoAdapter;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.AuthenticationMethod;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.MethodType;
import com.dalvano.MobileBanking.Services.Models.AuthenticationMethodCheck;
import com.dalvano.MobileBanking.Services.Models.QuickAccountInfo;
import com.dalvano.MobileBanking.Services.Models.QuickAccountInfoSubAccount;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.util.Iterator;

import org.jhfcu.MobileBanking.R;

public class FragmentQuickAccountInfo extends Fragment {
   private View rootView;
   private QuickAccountInfoAdapter adapter;
   ActivityMobileBanking activity;
   /**
    * Set by createInstance, not kept in the arguments, so it is lost if the system recreates the
    * fragment. Every use first checks it for null.
    */
   Callback callback;

   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.activity = (ActivityMobileBanking)this.getActivity();
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         // createInstance always sets arguments, so a null info passed to it clears any cached
         // value here and forces a fetch.
         SessionState.quickAccountInfo = (QuickAccountInfo)arguments.getParcelable("QuickAccountInfo");
      }

      // Info already loaded is shown at once, and no network call is made.
      if (SessionState.quickAccountInfo != null) {
         this.hideProgress();
         this.displayAccounts(SessionState.quickAccountInfo);
         if (this.callback != null) {
            this.callback.onAccountsReady();
         }
      } else if (SessionState.quickAccessEnabled) {
         this.showLoadingIndicator();
         this.fetchQuickAccountInfo();
      } else {
         this.requestAuthToken();
      }

   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R.layout.fragment_quickaccountinfo, container, false);
      return this.rootView;
   }

   final void requestAuthToken() {
      AppPreferences.fetchQuickAccessAuthToken(this.activity, new QuickAccountSecretCallback(this));
   }

   final void hideProgress() {
      // A null message hides the whole progress area.
      this.showProgressMessage((String)null);
   }

   private void showLoadingIndicator() {
      ProgressBar progressBar = (ProgressBar)this.rootView.findViewById(R.id.QuickAccountInfo_ProgressBar);
      progressBar.getIndeterminateDrawable().setColorFilter(BrandingColors.getThemePrimaryColor(this.activity), PorterDuff.Mode.SRC_IN);
      TextView textView = (TextView)this.rootView.findViewById(R.id.QuickAccountInfo_ProgressLabel);
      textView.setText(StringResource.QuickBalance_Loading.getResourceValue());
      textView.setTextColor(BrandingColors.getThemePrimaryColor(this.activity));
      // 0 is View.VISIBLE; here the spinner and its label are shown together.
      this.rootView.findViewById(R.id.QuickAccountInfo_Progress).setVisibility(0);
   }

   private void fetchQuickAccountInfo() {
      // The URL comes from a string resource with the device GUID filled in.
      String url = this.activity.getString(R.string.WebApi_GetQuickAccountInfoAccounts, AppPreferences.getDeviceGuid(this.activity));
        MobileBankingConnector.getInstance(this.activity).getService().get((Activity)this.activity, url, QuickAccountInfo.class, this.new QuickAccountInfoCallback());
   }

   final void showProgressMessage(String message) {
      if (message != null) {
         this.rootView.findViewById(R.id.QuickAccountInfo_Progress).setVisibility(0);
         // 8 is View.GONE: the spinner is hidden so only the message shows.
         this.rootView.findViewById(R.id.QuickAccountInfo_ProgressBar).setVisibility(8);
         TextView textView = (TextView)this.rootView.findViewById(R.id.QuickAccountInfo_ProgressLabel);
         // Puts each sentence on its own line, e.g. "Error. Try later" becomes "Error.\nTry
         // later".
         textView.setText(message.replace(". ", ".\n"));
         if (this.adapter != null) {
            // Redraws all existing rows while the message is showing.
            this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount());
         }
      } else {
         this.rootView.findViewById(R.id.QuickAccountInfo_Progress).setVisibility(8);
      }

   }

   public static FragmentQuickAccountInfo createInstance(QuickAccountInfo quickAccountInfo, Callback callback) {
      FragmentQuickAccountInfo fragment = new FragmentQuickAccountInfo();
      fragment.callback = callback;
      Bundle arguments = new Bundle();
      arguments.putParcelable("QuickAccountInfo", quickAccountInfo);
      fragment.setArguments(arguments);
      return fragment;
   }

   void displayAccounts(QuickAccountInfo quickAccountInfo) {
      // Stores the same object that is then filtered, so the cache also loses the disabled
      // accounts.
      SessionState.quickAccountInfo = quickAccountInfo;
      Iterator<QuickAccountInfoSubAccount> iterator = quickAccountInfo.getAccounts().iterator();

      // only accounts enabled for quick info are shown
      while(iterator.hasNext()) {
         QuickAccountInfoSubAccount subAccount = iterator.next();
         if (!subAccount.isQuickInfoEnabled()) {
            // Removing through the iterator avoids a ConcurrentModificationException during the
            // loop.
            iterator.remove();
         }
      }

      // If every account was filtered out, the list is not built and the activity's
      // showQuickBalances is called.
      if (quickAccountInfo.getAccounts().size() <= 0) {
         this.activity.showQuickBalances();
      } else {
         RecyclerView recyclerView = (RecyclerView)this.rootView.findViewById(R.id.QuickAccountInfo);
         // The adapter is created once per list view. Later calls on the same list only refresh it,
         // since it already holds the same info object.
         if (this.adapter == null || recyclerView.getAdapter() != this.adapter) {
            this.adapter = new QuickAccountInfoAdapter(this.activity, quickAccountInfo, new QuickAccountHeaderCallback(this));
            recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
            recyclerView.setAdapter(this.adapter);
         } else {
            this.adapter.notifyDataSetChanged();
         }

         this.activity.hideProgress();
      }
   }

   void verifyAuthToken(String quickAccessToken) {
      AuthenticationMethod authenticationMethod = new AuthenticationMethod();
      // The check sends the token together with the device name, screen size code and GUID.
      authenticationMethod.setMethodType(MethodType.Token.toString());
      authenticationMethod.setToken(quickAccessToken);
      authenticationMethod.setDeviceNickname(AppUtils.getDeviceName());
      authenticationMethod.setDeviceSize(AppUtils.getScreenSizeCode(this.activity));
      authenticationMethod.setDeviceIdentifier(AppPreferences.getDeviceGuid(this.activity));
      String url = this.activity.getString(R.string.WebApi_PostCheckAuthenticationMethod);
      // Only a reply whose isSuccess is true goes on to fetch the accounts.
      MobileBankingConnector.getInstance(this.activity).getService().post((Activity)this.activity, url, AuthenticationMethodCheck.class, authenticationMethod, this.new AuthenticationCheckCallback());
   }

   class QuickAccountInfoCallback extends ServiceCallback<QuickAccountInfo> {
       final FragmentQuickAccountInfo fragment = FragmentQuickAccountInfo.this;
      // keeps the loading indicator visible for at least this long
      private long minimumDelayMillis = 2000L;
      private long startTime;

       public void onStart() {
           this.startTime = System.currentTimeMillis();
       }

       public void onSuccess(QuickAccountInfo result) {
           if (result != null) {
               long elapsedTime = System.currentTimeMillis() - this.startTime;
               long delayTime = Math.max(0L, this.minimumDelayMillis - elapsedTime);
               (new Handler()).postDelayed(new QuickAccountInfoUpdater(this, result), delayTime);
           } else {
               this.onFailure((String)null);
           }
       }

      public void onFailure(String errorMessage) {
         // Leaves a non-null cache with a retrieval time, so the next onActivityCreated takes the
         // cached branch instead of fetching again.
         if (SessionState.quickAccountInfo == null) {
            SessionState.quickAccountInfo = new QuickAccountInfo();
         }

         SessionState.quickAccountInfo.setRetrievalDateTimeMillis(System.currentTimeMillis());
         String quickAccountError = StringResource.QuickBalance_Error_RetrievingAccountsMessage.getResourceValue();
         FragmentQuickAccountInfo.this.showProgressMessage(quickAccountError);
         if (FragmentQuickAccountInfo.this.callback != null) {
            // The caller is notified even on failure, so it does not wait for accounts that will
            // not come.
            FragmentQuickAccountInfo.this.callback.onAccountsReady();
         }
      }
   }

   private class AuthenticationCheckCallback extends ServiceCallback<AuthenticationMethodCheck> {
      public void onStart() {
          // The spinner is shown only when no list has been built yet, so existing rows stay
          // visible during the check.
          if (FragmentQuickAccountInfo.this.adapter == null) {
              FragmentQuickAccountInfo.this.showLoadingIndicator();
          }
      }

      public void onSuccess(AuthenticationMethodCheck authenticationMethodCheck) {
         if (authenticationMethodCheck != null && authenticationMethodCheck.isSuccess()) {
            FragmentQuickAccountInfo.this.fetchQuickAccountInfo();
         } else {
            this.onFailure((String)null);
         }

      }

      /**
       * It shows the error but does not call the callback, unlike the fetch callback's failure
       * path.
       */
      public void onFailure(String errorMessage) {
         String quickAccountError = StringResource.QuickBalance_Error_RetrievingAccountsMessage.getResourceValue();
         FragmentQuickAccountInfo.this.showProgressMessage(quickAccountError);
      }
   }

   /**
    * Called in the cached path and after a failed fetch in onActivityCreated and
    * QuickAccountInfoCallback.
    */
   public interface Callback {
      void onAccountsReady();
   }
}
