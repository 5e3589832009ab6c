/*
 * Builds the accounts screen as a list of sections from screen templates and up to three fetched
 * payloads: name, accounts and targeted-marketing promotions. refresh bumps a generation counter,
 * clears the payloads and starts the requests. Each callback remembers the generation it was
 * created in, drops results from older rounds, stores its payload and calls runInitialization.
 * runInitialization waits until both name and accounts are present, then rebuilds the adapter from
 * buildSections. Promotions that arrive later trigger another rebuild that can include a promotion
 * banner. addSection picks each template's data source from the first segment of its dataSource
 * and keeps only sections whose showIf holds and, for some types, whose items are non-empty.
 */
package com.dalvano.MobileBanking;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.SectionListAdapter;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.PromotionBanner;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.Section;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ParserUtility;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Accounts;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Marketing;
import com.dalvano.MobileBanking.Services.LocationProvider;
import com.dalvano.MobileBanking.Services.Models.GetPromotionsRequest;
import com.dalvano.MobileBanking.Services.Models.GetPromotionsResponse;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.JsonConverter;

import java.util.ArrayList;
import java.util.Date;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountsFragment extends BaseMobileBankingFragment {
   private static final String TAG = "Ua";

   private SwipeRefreshLayout swipeRefresh;

   /**
    * Latest payloads for the current request generation; null means not yet received, or cleared
    * by refresh.
    */
   private JSONObject nameJson;
   private JSONObject accountsJson;
   private JSONObject promotionsJson;

   /**
    * Incremented by each refresh; callbacks compare their captured value against it to discard
    * late responses.
    */
   private int requestGeneration;

   public static AccountsFragment newInstance() {
      AccountsFragment fragment = new AccountsFragment();
      fragment.feature = new Accounts();
      return fragment;
   }

   /**
    * Called by every successful callback, so it can run up to three times per refresh; each run
    * re-applies the colors and listener and installs a fresh adapter. Promotions are optional: if
    * they come first, this returns early and the later name or accounts call includes them.
    */
   public final void runInitialization() {
      if (nameJson == null || accountsJson == null)
         return;

      // Initialize the layout
      int brandingColor = BrandingColors.getPrimaryColor(context);
      // Passing the same color three times makes the refresh spinner cycle through the branding
      // color only.
      swipeRefresh.setColorSchemeColors(brandingColor, brandingColor, brandingColor);
      swipeRefresh.setOnRefreshListener(new AccountsRefreshListener(this));

      try {
         // If buildSections throws, the error is only logged and the list keeps its previous
         // adapter, but progress is still hidden and the refresh indicator stopped below.
         RecyclerView accountsList = (RecyclerView) rootView.findViewById(R.id.Accounts_List);
         accountsList.setLayoutManager(new LinearLayoutManager(context));
         accountsList.setAdapter(new SectionListAdapter(activity, AccountsFragment.this, buildSections()));
      } catch (JSONException e) {
         AppLogger.logError(e.getMessage());
      }

      activity.hideProgress();

      swipeRefresh.setRefreshing(false);
   }

   @Override
   public void bindViews() {
      swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.Accounts_SwipeToRefresh);
   }

   @Override
   public void loadContent() {
      activity.showProgress();
   }

   @Override
   public final void refresh() {
      // Clearing all three payloads first makes runInitialization wait for fresh name and accounts
      // data, and responses from earlier generations are ignored, so old and new are never mixed.
      ++requestGeneration;
      nameJson = null;
      accountsJson = null;
      promotionsJson = null;

      JSONObject section;

      // Request the name data
      if ((section = screenParams.optJSONObject("name")) != null)
         loadData(section, JSONObject.class, new NameCallback());

      // Request accounts
      if ((section = screenParams.optJSONObject("accounts")) != null)
         loadData(section, JSONObject.class, new AccountsCallback());

      // Request promotions
      if ((section = screenParams.optJSONObject("promotions")) != null) {
         // Only the TargetedMarketing type sends a request; any other type, or no configured URL,
         // leaves promotionsJson null, so PromotionBanner sections are skipped.
         if (section.optString("type").equalsIgnoreCase("TargetedMarketing")) {
            String url = Marketing.getConfig().getTargetedMarketingUrl();

            if (url != null) {
               GetPromotionsRequest request = new GetPromotionsRequest();
               request.setMarketingToken(AppPreferences.getDeviceGuid(context));
               // Only one slot is requested, and PromotionsCallback reads just the first returned
               // container.
               request.setImageContainerNames(new String[]{"MobileAccounts_Slot_1"});

               Location location = LocationProvider.getInstance(context).getLastLocation();
               // Written as a well-known-text point with longitude first, e.g. longitude -122.4
               // and latitude 37.8 give "POINT(-122.4 37.8)". Without a last known location the
               // field is simply not set.
               if (location != null)
                  request.setGeoLocation("POINT(" + location.getLongitude() + " " + location.getLatitude() + ")");

               MobileBankingConnector.getInstance(this.context).getClient().postRequest(context, url, GetPromotionsResponse.class, request, new PromotionsCallback());
            }
         }
      }
   }

   /**
    * The optional header comes first, followed by the content entries in array order; a template
    * yields zero or more sections depending on its type and conditions.
    */
   private ArrayList<Section> buildSections() throws JSONException {
      ArrayList<Section> newSections = new ArrayList<>();

      JSONObject template;

      if ((template = screenContent.optJSONObject("header")) != null)
         addSection(newSections, template);

      JSONArray contentArray = screenContent.optJSONArray("content");

      for (int i = 0; i < contentArray.length(); ++i)
         addSection(newSections, contentArray.optJSONObject(i));

      return newSections;
   }

   private void addSection(ArrayList<Section> sections, JSONObject sectionTemplate) throws JSONException {
      String dataSource = sectionTemplate.optString("dataSource");

      // Select the data source for the new section
      JSONObject source;

      String rootSource = ParserUtility.firstSegment(dataSource);
      // Java throws on a switch over a null String, so a missing segment is mapped to "" and falls
      // into the default branch.
      if (rootSource == null)
         rootSource = "";

      switch (rootSource) {
         case "name":
            source = nameJson;
            break;
         case "accounts":
            source = accountsJson;
            break;
         case "promotions":
            source = promotionsJson;
            break;
         // Templates with no recognised root get a combined object holding all three payloads
         // under their own keys, plus a common block. In org.json a null value passed to put
         // removes the key, so payloads not yet loaded are just absent.
         default:
            source = new JSONObject();

            source.put("name", nameJson);
            source.put("accounts", accountsJson);
            source.put("promotions", promotionsJson);

            // Add framework data
            JSONObject commonData = new JSONObject();
            // Date.toString text in the device's default time zone, produced fresh on every
            // rebuild.
            commonData.put("currentTime", new Date(System.currentTimeMillis()).toString());
            source.put("common", commonData);
            break;
      }

      // Have to create sections based on loaded data
      switch (TemplateType.getEnum(sectionTemplate.optString("type"))) {
         case PromotionBanner:
            if (promotionsJson != null) {
               Section newSection = new PromotionBanner(sectionTemplate, source);

               if (ParserUtility.evaluateCondition(newSection.getTemplate().opt("showIf"), source))
                  sections.add(newSection);
            }
            break;
         // ListCard and StackedContainer also need at least one item; ImageWithButtonCard and
         // ResponsiveBanner need only the showIf condition.
         case ListCard:
            Section listSection = new Section(sectionTemplate, source);

            if (ParserUtility.evaluateCondition(listSection.getTemplate().opt("showIf"), source))
               if (listSection.getItems() != null && listSection.getItems().length() > 0)
                  sections.add(listSection);
            break;
         case StackedContainer:
            Section stackedSection = new Section(sectionTemplate, source);

            if (ParserUtility.evaluateCondition(stackedSection.getTemplate().opt("showIf"), source))
               if (stackedSection.getItems() != null && stackedSection.getItems().length() > 0)
                  sections.add(stackedSection);
            break;
         case ImageWithButtonCard:
            Section imageSection = new Section(sectionTemplate, source);

            if (ParserUtility.evaluateCondition(imageSection.getTemplate().opt("showIf"), source))
               sections.add(imageSection);
            break;
         case ResponsiveBanner:
            // Once SessionState records the banner as dismissed, it stays out of every rebuild.
            if (!SessionState.isResponsiveBannerDismissed) {
               Section bannerSection = new Section(sectionTemplate, source);

               if (ParserUtility.evaluateCondition(bannerSection.getTemplate().opt("showIf"), source))
                  sections.add(bannerSection);
            }
            break;
         case RepeatedSection:
            JSONObject actualTemplate = sectionTemplate.optJSONObject("sectionTemplate");

            if (actualTemplate != null) {
               // The last segment of dataSource chooses which array in accountsJson to repeat
               // over; any other value adds nothing.
               switch (ParserUtility.lastSegment(dataSource)) {
                  case "householdingAccounts":
                     JSONArray accountsArray = accountsJson.optJSONArray("householdingAccounts");

                     for (int i = 0; accountsArray != null && i < accountsArray.length(); ++i) {
                        JSONObject account = accountsArray.optJSONObject(i);
                        // This writes into the account object held inside accountsJson, so
                        // templates evaluated against one account can reach the payload's shared
                        // "data"; later rebuilds just overwrite the same key.
                        account.put("data", accountsJson.opt("data"));

                        JSONArray sectionTemplateArray = actualTemplate.optJSONArray("sections");

                        // Each account gets one section per template in "sections", so two
                        // accounts with three templates give up to six sections, grouped by
                        // account.
                        for (int j = 0; j < sectionTemplateArray.length(); ++j) {
                           JSONObject currentSectionTemplate = sectionTemplateArray.optJSONObject(j);
                           Section newSection = new Section(currentSectionTemplate, account);

                           if (ParserUtility.evaluateCondition(newSection.getTemplate().opt("showIf"), account)) {
                              if (newSection.getItems() != null && newSection.getItems().length() > 0)
                                 sections.add(newSection);
                           }
                        }
                     }
                     break;
                  // Unlike householding accounts, each note is rendered with actualTemplate
                  // itself, using the note object as its source.
                  case "summaryNotes":
                     JSONArray notesArray = accountsJson.optJSONArray("summaryNotes");

                     for (int i = 0; i < notesArray.length(); ++i) {
                        JSONObject noteObj = notesArray.optJSONObject(i);
                        Section newSection = new Section(actualTemplate, noteObj);

                        if (ParserUtility.evaluateCondition(newSection.getTemplate().opt("showIf"), noteObj)) {
                           if (newSection.getItems() != null && newSection.getItems().length() > 0)
                              sections.add(newSection);
                        }
                     }
                     break;
               }
            }
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return super.inflateContent(inflater, container, R.layout.cn_fragment_accounts);
   }

   @Override
   public final void showMessage(String message) {
      super.showMessage(message);
      // swipeRefresh stays null until bindViews runs, and a message can arrive before that.
      if (swipeRefresh != null) {
         swipeRefresh.setRefreshing(false);
      }
   }

   private class NameCallback extends ServiceCallback<JSONObject> {
      /**
       * Initialised when the callback is constructed in refresh, which is after the counter has
       * been incremented, so it holds that refresh's generation.
       */
      private final int generation = requestGeneration;

      @Override
      public void onSuccess(JSONObject result) {
         if (generation != requestGeneration)
            return;
         if (result != null) {
            nameJson = result;
            runInitialization();
         } else {
            // A null payload is handled like a failure with no message.
            onFailure(null);
         }
      }

      @Override
      public void onFailure(String errorMessage) {
         // The payload stays null, so runInitialization does not build the list for this round.
         showMessage(errorMessage);
      }
   }

   private class AccountsCallback extends ServiceCallback<JSONObject> {
      private final int generation = requestGeneration;

      @Override
      public void onSuccess(JSONObject result) {
         if (generation != requestGeneration)
            return;
         if (result != null) {
            accountsJson = result;
            runInitialization();
         } else {
            onFailure(null);
         }
      }

      @Override
      public void onFailure(String errorMessage) {
         showMessage(errorMessage);
      }
   }

   private class PromotionsCallback extends ServiceCallback<GetPromotionsResponse> {
      private final int generation = requestGeneration;

      @Override
      public void onSuccess(GetPromotionsResponse result) {
         if (generation != requestGeneration)
            return;
         // A missing or empty container list leaves promotionsJson null and triggers no rebuild.
         if (result != null && result.getContainers() != null && result.getContainers().size() > 0) {
            try {
               promotionsJson = JsonConverter.toJsonObject(result.getContainers().get(0));

               runInitialization();
            } catch (JSONException e) {
               AppLogger.logErrorWithTag(TAG, e.getMessage());
            }
         }
      }

      /**
       * Promotion failures are silent; the screen renders without a promotion banner.
       */
      @Override
      public void onFailure(String errorMessage) {
      }
   }
}
