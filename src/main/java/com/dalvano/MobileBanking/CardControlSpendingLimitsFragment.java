/*
 * Shows a card's per-transaction and monthly spending limits as currency fields, checks the edits,
 * and posts an update. newInstance stores the card in the arguments, and refresh reads it back and
 * posts a delayed OwnerRunnable. loadContent shows progress, and applyBackground hides it after
 * adding the description and the fields listed in the screen content's layoutOrder. The fields'
 * callbacks fill maxTxnAmountInput and monthlySpendLimitInput. hasChanges compares these with the
 * card to decide whether the Update menu item appears, and saveChanges sends a clone carrying
 * them. On success, UpdateCardCallback copies the result back into the held card.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs.CNTextField;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNLabel;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlCard;
import com.dalvano.MobileBanking.ConnectNative.Utilities.TypefaceSpan;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlSpendingLimits;
import com.dalvano.MobileBanking.Services.Models.CardControlUpdateCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.JsonConverter;

import java.math.BigDecimal;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardControlSpendingLimitsFragment extends BaseMobileBankingFragment {

  private static final String LOG_TAG = CardControlSpendingLimitsFragment.class.getSimpleName();

  private CNCardControlCard cardControlCard;

  private CNTextField monthlyLimitField;

  private LinearLayout cardControlContainer;

  public static CardControlSpendingLimitsFragment newInstance(Context context, CNCardControlCard card) {
    CardControlSpendingLimitsFragment fragment = new CardControlSpendingLimitsFragment();
    fragment.feature = new CardControlSpendingLimits(context);

    Bundle args = new Bundle();
    // This key must match the one refresh reads, which throws if the card is missing.
    args.putParcelable("CardControlCard", card);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Builds a caption label from a JSON spec and binds it into the container with no callback. If
   * JSON building fails, the error is logged and the label is skipped.
   */
  private void addDescription() {
    try {
      JSONObject json = new JSONObject();
      json.put("type", "caption1");
      json.put("styleKey", "subtext");
      json.put("text", StringResource. CardControl_SpendingLimits_Description.getResourceValue());

      CNLabel description = new CNLabel(json);
      description.bind(activity, cardControlContainer, null);
    } catch (JSONException e) {
      AppLogger.logErrorWithTag(LOG_TAG, e.getMessage());
    }
  }

  /**
   * The monthly field is kept in a member because hasChanges needs it to show or clear the limit
   * error. It is prefilled with the card's current monthly limit.
   */
  private void addMonthlyLimitField() {
    try {
      JSONObject json = new JSONObject();
      json.put("type", "TextField");
      json.put("formPayloadKey", "limitPerMonth");
      json.put("styleKey", "textFields");
      json.put("canClearInput", true);
      json.put("placeholder", StringResource.CardControl_SpendingLimits_EnterAmount.getResourceValue());

      JSONObject labelJson = new JSONObject();
      labelJson.put("text", StringResource.CardControl_SpendingLimits_LimitPerMonth.getResourceValue());
      json.put("label", labelJson);

      monthlyLimitField = new CNTextField(json, CNTextField.InputType.Currency);
      monthlyLimitField.bind(
              activity,
              cardControlContainer,
              new FilterMapCallback(this, "limitPerMonth"));
      monthlyLimitField.setValue(cardControlCard.getMonthlySpendLimit());
    } catch (JSONException e) {
      AppLogger.logErrorWithTag(LOG_TAG, e.getMessage());
    }
  }

  /**
   * Unlike the monthly field, this one is kept only locally, since no later code needs to reach
   * it. It is prefilled with the card's maximum transaction amount.
   */
  private void addTransactionLimitField() {
    try {
      JSONObject json = new JSONObject();
      json.put("type", "TextField");
      json.put("formPayloadKey", "limitPerTransaction");
      json.put("styleKey", "textFields");
      json.put("canClearInput", true);
      json.put("placeholder", StringResource.CardControl_SpendingLimits_EnterAmount.getResourceValue());

      JSONObject labelJson = new JSONObject();
      labelJson.put("text", StringResource.CardControl_SpendingLimits_LimitPerTransaction.getResourceValue());
      json.put("label", labelJson);

      CNTextField textField =
              new CNTextField(json, CNTextField.InputType.Currency);
      textField.bind(
              activity,
              cardControlContainer,
              new TextFieldValueCallback(this, "limitPerTransaction"));
      textField.setValue(cardControlCard.getMaxTxnAmount());
    } catch (JSONException e) {
      AppLogger.logErrorWithTag(LOG_TAG, e.getMessage());
    }
  }

  /**
   * Returns false whenever the card or the monthly field is missing. So if layoutOrder has no
   * "limitPerMonth" entry, no Update item is ever offered. Each call also clears or sets the
   * monthly field's error as a side effect.
   */
  private boolean hasChanges() {
    boolean hasChanges = false;

    if (cardControlCard != null && monthlyLimitField != null) {

      monthlyLimitField.setError(null);
      String originalLimit = cardControlCard.getMaxTxnAmount();
      String originalMonthly = cardControlCard.getMonthlySpendLimit();
      // Records whether the limit pair passed validation. While either
      // input is still null the check is skipped and it stays true.
      boolean limitsValid = true;

      if (maxTxnAmountInput != null && monthlySpendLimitInput != null) {

        BigDecimal spendLimit = new BigDecimal(monthlySpendLimitInput);
        BigDecimal txnLimit = new BigDecimal(maxTxnAmountInput);

        // intValue drops the fractions before comparing, and monthly must be strictly greater. For
        // example, monthly "500.75" and transaction "500.10" both become 500, and since 500 > 500
        // is false, the error is shown.
        limitsValid = spendLimit.intValue() > txnLimit.intValue();

        if (!limitsValid) {
          monthlyLimitField.setError(StringResource.CardControl_SpendingLimits_LimitPerMonthError.getResourceValue());
        }
      }

      // A change is a plain string difference from the card's values, so "100" against "100.00"
      // still counts as changed.
      if (limitsValid) {
        hasChanges = !originalLimit.equals(maxTxnAmountInput)
          || !originalMonthly.equals(monthlySpendLimitInput);
      }
    }

    return hasChanges;
  }

  @Override
  public final void refresh() {
    Bundle args = getArguments();
    cardControlCard = args.getParcelable("CardControlCard");
    if (cardControlCard == null) {
      throw new IllegalArgumentException(
        "Missing ARG_CARD_CONTROL_CARD bundled argument. Please provide the card control card.");
    }

    // The runnable is posted to the main thread and runs after 500 ms.
    new Handler(Looper.getMainLooper()).postDelayed(new OwnerRunnable(this), 500);
  }

  @Override
  public void bindViews() {

    cardControlContainer = rootView.findViewById(R.id.CardControlSpendingLimits);
  }

  @Override
  public void loadContent() {
    activity.showProgress();
  }

  public final void applyBackground() {
    addDescription();

    // optJSONArray gives null when the key is absent or not an array, and then only the
    // description is shown.
    JSONArray layoutOrder = screenContent.optJSONArray("layoutOrder");
    if (layoutOrder != null) {

      for (int position = 0; position < layoutOrder.length(); position++) {

        // Names are lowercased, so any casing of "limitPerMonth" or "limitPerTransaction" matches.
        // Unknown names are skipped, and the fields are added in array order below the
        // description.
        String field = layoutOrder.optString(position).toLowerCase();
        switch (field) {
          case "limitpertransaction":
            addTransactionLimitField();
            break;
          case "limitpermonth":
            addMonthlyLimitField();
            break;
          default:
        }
      }
    }

    activity.hideProgress();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Without this call, onCreateOptionsMenu would not be invoked for this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    // The Update item is rebuilt on each menu creation, and it appears only while the session is
    // active and the edits are valid and differ from the card.
    if (SessionState.sessionActive && hasChanges()) {
      Typeface font = ThemeUtility.getTypeface(context, ThemeUtility.FontWeightType.Regular);

      String title = StringResource.Misc_Update.getResourceValue();
      SpannableStringBuilder builder = new SpannableStringBuilder(title);
      TypefaceSpan span = new TypefaceSpan(font);
      // The span covers the whole title, so the item's text is drawn in the regular theme font.
      builder.setSpan(span, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

      MenuItem item = menu.add(builder);
      item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
        | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
      item.setOnMenuItemClickListener(new SettingsMenuListener(this));
    }
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {

    // Inflate the layout for this fragment
    return super.inflateContent(
      inflater, container, R.layout.cn_fragment_card_control_spending_limits);
  }

  @Override
  public void showErrorMessage(String message, String description) {
    // No need to figure out if we have an error message, this view just needs to know when
    // an error occurs
    if (description == null) {
      // Only the description is shown, and message is ignored. A null description becomes the
      // generic unknown error text.
      description = StringResource. CommonError_UnknownError.getResourceValue();
    }

    DialogHelper.showConfirmation(context, description);
  }

  private class UpdateCardCallback extends ServiceCallback<CNCardControlCard> {
    @Override
    public void onStart() {
      activity.showProgress();
    }

    @Override
    public void onSuccess2(CNCardControlCard resultObject) {
      // Copying the server result into the held card makes later hasChanges calls compare against
      // the saved limits.
      cardControlCard.setCardControlCard(resultObject);
      activity.hideProgress();
    }

    @Override
    public void onFailure(String message) {
      // The failure text is passed as the description, which is the part the dialog actually
      // shows.
      showErrorMessage(null, message);

      activity.hideProgress();
    }
  }

  // Values entered by the user, set by the text field callbacks.
  String maxTxnAmountInput;
  String monthlySpendLimitInput;
/**
 * hasChanges is run again here, so an invalid pair or unchanged values send nothing. The edits go
 * into a clone, so the held card keeps its old values until the server confirms. The request
 * carries the request type, the card's id and the clone as JSON.
 */
final void saveChanges() {
    try {
      hideKeyboard();

      if (hasChanges()) {
        CNCardControlCard update = cardControlCard.clone();

        update.setMonthlySpendLimit(monthlySpendLimitInput);
        update.setMaxTxnAmount(maxTxnAmountInput);

        String url = getString(R.string.WebApi_PostCardControlUpdateCard);
        JSONObject requestData = new JSONObject();
        requestData.put(
                "requestType",
                CardControlUpdateCard.RequestType.SpendingLimitControl.toString());

        requestData.put("cardControlCardId", update.getCardControlId());
        requestData.put(
                "card", JsonConverter.toJsonObject(update));

        service.request(
                context,
                url,
                CNCardControlCard.class,
                requestData,
                new UpdateCardCallback());
      }
    } catch (JSONException e) {
      // A JSON build error is logged and the generic error dialog is shown, and no request is
      // sent.
      AppLogger.logErrorWithTag(LOG_TAG, e.getMessage());
      showErrorMessage(null, null);
    }
  }
}
