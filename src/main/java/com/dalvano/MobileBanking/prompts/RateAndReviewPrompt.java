/*
 * Decides when to show the rate-and-review dialog and records its history in preferences. show2
 * counts each successful action and shows the dialog when shouldPrompt allows. onPromptDismissed
 * updates the yearly and per-version prompt counts and resets the action count. postRateAndReview
 * reports the outcome to the web API. The config is read once into a static field, and the latest
 * feature set is kept statically between show2 and postRateAndReview.
 */
package com.dalvano.MobileBanking.prompts;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dalvano.MobileBanking.RateAppDialogFragment;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Services.Models.MobileConfigRateAndReview;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

public class RateAndReviewPrompt {
    private static final String TAG = "f";
    /**
     * Read when the class is initialized, so SessionState.mobileConfig must already be set, and
     * later config changes are not seen.
     */
    private static MobileConfigRateAndReview rateAndReviewConfig = SessionState.mobileConfig.getRateAndReviewConfig();
    private static String featureSet;

    public static void show2(FragmentActivity fragmentActivity, String newFeatureSet) {
        if (rateAndReviewConfig.isEnabled()) {
            featureSet = newFeatureSet;

            // Every call while the feature is enabled counts as one more successful action,
            // recorded before the threshold check.
            int actionsCount = AppPreferences.getRateReviewSuccessfulActionsCount(fragmentActivity) + 1;
            AppPreferences.setRateReviewSuccessfulActionsCount(fragmentActivity, actionsCount);

            if (shouldPrompt(fragmentActivity)) {
                new RateAppDialogFragment().show(fragmentActivity.getSupportFragmentManager(), "rateAndReview");
            }
        }
    }

    public static void onPromptDismissed(Context context, boolean dismissed) {
        AppPreferences.setRateReviewPromptSeen(context, dismissed);

        long lastPromptTimestamp = AppPreferences.getRateReviewPromptTimestamp(context);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        long lastYearMilliseconds = calendar.getTimeInMillis();

        // A last-prompt timestamp within the past year extends the yearly count; an older one
        // restarts it at 1.
        if (lastPromptTimestamp > lastYearMilliseconds) {
            AppPreferences.setRateReviewPromptsThisYear(context, AppPreferences.getRateReviewPromptsThisYear(context) + 1);
        }
        else {
            AppPreferences.setRateReviewPromptsThisYear(context, 1);
        }

        if (AppPreferences.isRateReviewForCurrentUser(context)) {
            AppPreferences.setRateReviewPromptsThisVersion(context, AppPreferences.getRateReviewPromptsThisVersion(context) + 1);
        }
        else {
            AppPreferences.setRateReviewPromptsThisVersion(context, 1);
        }

        // Resetting the action count means the minimum action count must be reached again before
        // the next prompt.
        AppPreferences.setRateReviewSuccessfulActionsCount(context, 0);
    }

    public static boolean shouldPrompt(Context context) {
        // All three conditions must hold. Once the prompt is marked seen, the yearly cap drops to
        // 1, so any yearly count of 1 or more blocks it. For example, with a minimum of 5 actions
        // and a stored count of 0, the fifth show2 call is the first that can pass.
        return AppPreferences.getRateReviewPromptsThisVersion(context) < rateAndReviewConfig.getPromptsPerVersion() &&
                (AppPreferences.getRateReviewPromptsThisYear(context) < (AppPreferences.isRateReviewPromptSeen(context) ? 1 : rateAndReviewConfig.getPromptsPerYear())) &&
                AppPreferences.getRateReviewSuccessfulActionsCount(context) >= rateAndReviewConfig.getMinimumActionCount();
    }

    public static void postRateAndReview(final Context context, boolean success) {
        try {
            JSONObject postData = new JSONObject();
            postData.put("datePrompted", SimpleDateFormat.getDateTimeInstance().format(new Date(AppPreferences.getRateReviewTimestamp(context))));
            postData.put("version", AppUtils.getAppVersion(context));
            postData.put("success", success);
            postData.put("featureSet", featureSet);

            // With a null callback the response is not handled; only JSON building errors are
            // logged.
            MobileBankingConnector.getInstance(context).getService().postJson(context, context.getString(R.string.WebApi_PostRateAndReview), Integer.class, postData, null);
        }
        catch (JSONException jsonException) {
            AppLogger.logErrorWithTag(TAG, jsonException.getMessage());
        }
    }
}
