package com.dalvano.MobileBanking;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.SplitRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNLabelType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that lists account details from a JSON object in one of two formats. With "version"
 * equal to "v2" (any case), it uses title, description and items objects. Otherwise it uses the
 * older flat format with named balance fields.
 */
public class AccountInfoBottomSheet extends BottomSheetDialogFragment {

	private static final String TAG = "ka";

	private JSONObject details;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// details is set only by newInstance and is not saved in a Bundle. Retaining the instance
		// keeps it across configuration changes; a recreated fragment would otherwise have null
		// details.
		setRetainInstance(true);
		// The Material dialog theme exists only on API 21 and up; older devices keep the default
		// style.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
		}
	}

	@Override
	public final BottomSheetDialog onCreateDialog(Bundle saveInstanceState) {
		AppCompatActivity parent = (AppCompatActivity)getActivity();
		// The dialog is built from the activity's inflater and context, so it cannot be created
		// while detached.
		if (parent == null) {
			throw new IllegalStateException("The activity is missing!");
		}

		LayoutInflater inflater = parent.getLayoutInflater();
		View root = inflater.inflate(R.layout.cn_dialog_account_info, (ViewGroup)getView());

		BottomSheetDialog dialog = new BottomSheetDialog(parent);
		dialog.setContentView(root);

		// After setContentView the layout sits inside the dialog's own container. Making that
		// container transparent lets the layout's background show through.
		View parentView = (View)root.getParent();
		parentView.setBackgroundColor(getResources()
				.getColor(android.R.color.transparent));

		bindTitle(parent, root);
		bindSubtitle(parent, root);

		// Any version other than "v2", including a missing one, uses the old field format.
		if (details.optString("version").equalsIgnoreCase("v2")) {
			// Get a reference to the ViewGroup that will house the account details items
			ViewGroup detailListView = root.findViewById(R.id.AccountInfo_Details);

			bindItems(parent, detailListView);
		}
		else {
			// Get a reference to the ViewGroup that will house the account details items
			ViewGroup detailListView = root.findViewById(R.id.AccountInfo_Details);

			bindDetails(parent, detailListView);
		}

		// Get a reference to the close button
		bindCloseButton(root, dialog);

		return dialog;
	}

	/**
	 * details must be non-null, because every bind step reads it.
	 */
	public static AccountInfoBottomSheet newInstance(JSONObject details) {
		AccountInfoBottomSheet fragment = new AccountInfoBottomSheet();
		fragment.details = details;
		return fragment;
	}

	//region Adapters

	private void bindTitle(Context activity, View root) {
		// Get a reference to the title text view
		TextView titleView = root.findViewById(R.id.AccountInfo_Title);
		JSONObject style = ThemeUtility.getStyle("subtextSemiEmphasized");
		applyLabelStyle(activity, titleView,
				CNLabelType.Title2);
		titleView.setTextColor(ThemeUtility.parseColor(JsonUtility.getFragmentString(style,
				"fontColor")));

		// Update the title text with the appropriate data
		if (details.optString("version").equalsIgnoreCase("v2")) {
			// Updated data format: the title is a JSON object holding the text
			titleView.setText(details.optJSONObject("title").optString("text"));
		} else {
			// Old data format: the description is just a string
			titleView.setText(details.optString("description"));
		}
	}

	private void bindSubtitle(Context parent, View root) {
		// Get a reference to the description text view
		TextView descriptionView = root.findViewById(R.id.AccountInfo_Subtitle);

		// Update the description with the appropriate data
		if (details.optString("version").equalsIgnoreCase("v2")) {
			JSONObject style = ThemeUtility.getStyle("subtext");
			applyLabelStyle(parent, descriptionView,
					CNLabelType.Caption1);
			descriptionView.setTextColor(ThemeUtility.parseColor(JsonUtility.getFragmentString(style,
					"fontColor")));
			// Updated data format: the description is a JSON object holding the text
			descriptionView.setText(details.optJSONObject("description").optString("text"));
		}
		else {
			// The old data format has no subtitle, so hide it
			descriptionView.setVisibility(View.GONE);
		}
	}

	/**
	 * Constructs and adds the account details items to the ViewGroup for the old data format.
	 * @param parent       The context used to build the rows.
	 * @param detailsView  The ViewGroup that the account details will be added to.
	 */
	private void bindDetails(Context parent, ViewGroup detailsView) {
		// Extract the account type and values from the JSON object
		String type = details.optString("type");
		// A null result marks a field as absent, and its row is skipped.
		String available = JsonUtility.getString(details, "availableBalance");
		String balance = JsonUtility.getString(details, "totalBalance");
		String payoffAmount = JsonUtility.getString(details, "payoffAmount");
		String paymentDue = JsonUtility.getString(details, "paymentDue");
		String dueDate = JsonUtility.getString(details, "dueDate");
		String transferLimitValue = JsonUtility.getString(details, "effectiveLimit");
		String regDView = JsonUtility.getString(details, "remainingRegDTransferCount");


		// Rows follow a fixed order, and isFinalRow is true only when no later field is present.
		// For example, with only availableBalance and totalBalance set, the available row gets
		// false and the balance row gets true.
		if (available != null) {
			boolean isFinalRow = !(balance != null || payoffAmount != null ||
					(paymentDue != null || dueDate != null ||
							(transferLimitValue != null || regDView != null)));
			addRow(parent, detailsView,
					StringResource.AccountDetails_Available.getResourceValue(),
					AppUtils.formatCurrency(available), isFinalRow);
		}

		if (balance != null) {
			boolean isFinalRow = !(payoffAmount != null || (paymentDue != null ||
							dueDate != null || transferLimitValue != null ||
							regDView != null));
			addRow(parent, detailsView, StringResource.AccountDetails_Balance.getResourceValue(),
					AppUtils.formatCurrency(balance), isFinalRow);
		}

		if (payoffAmount != null) {
			boolean isFinalRow = !((paymentDue != null || dueDate != null ||
					transferLimitValue != null || regDView != null));
			addRow(parent, detailsView,
					StringResource.AccountDetails_PayoffAmount.getResourceValue(),
					AppUtils.formatCurrency(payoffAmount), isFinalRow);
		}

		// Payment due and due date rows appear only for the "loan" or "crossLoan" types (any
		// case).
		if (type.equalsIgnoreCase("loan") || type.equalsIgnoreCase("crossLoan")) {
			if (paymentDue != null) {
				boolean isFinalRow = !(dueDate != null || transferLimitValue != null ||
						regDView != null);
				addRow(parent, detailsView,
						StringResource.AccountDetails_PaymentDue.getResourceValue(),
						AppUtils.formatCurrency(paymentDue), isFinalRow);
			}

			if (dueDate != null) {
				boolean isFinalRow = !(transferLimitValue != null || regDView != null);
				// The due date is shown as given, while the amount rows go through currency
				// formatting.
				addRow(parent, detailsView,
						StringResource.AccountDetails_DueDate.getResourceValue(), dueDate,
						isFinalRow);
			}
		}

		if (transferLimitValue != null) {
			boolean isFinalRow = !(regDView != null);
			addRow(parent, detailsView,"Transfer Limit",
					AppUtils.formatCurrency(transferLimitValue), isFinalRow);
		}

		if (regDView != null) {
			// The Reg D row is always the last one, so it is always final; its count is shown
			// unformatted.
			addRow(parent, detailsView, "Reg D Limit", regDView, true);
		}
	}

	//endregion

	//region Button Events

	private void bindCloseButton(View root, BottomSheetDialog dialog) {
		// Get a reference to the button that will close the dialog
		Button closeButton = root.findViewById(R.id.AccountInfo_Close);
		// Keeps the resource string's own casing instead of the button's default all-caps.
		closeButton.setAllCaps(false);
		closeButton.setText(StringResource.Misc_Close.getResourceValue());
		closeButton.setOnClickListener(new DismissOnClickListener(this, dialog));

		JSONObject style = ThemeUtility.getStyle("highlightedTextSemiEmphasized");
		closeButton.setTextColor(ThemeUtility.parseColor(
				JsonUtility.getFragmentString(style, "fontColor")));
	}

	//endregion

	//region Helper Methods

	private void bindItems(Context parent, ViewGroup parentView) {
		// v2 expects an "items" array whose entries supply "title" and "text"; every row is passed
		// true for isFinalRow.
		JSONArray items = details.optJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			addRow(parent, parentView, item.optString("title"), item.optString("text"), true);
		}
	}

	/**
	 * Constructs the appropriate row format and add it to the ViewGroup
	 * @param parent  The context used to build the row
	 * @param parentView   The ViewGroup that the row is being added to
	 * @param heading  The heading text
	 * @param value    The value text that will be displayed next to the heading text
	 * @param isFinalRow  Whether no further rows follow this one
	 */
	private void addRow(Context parent, ViewGroup parentView, String heading,
						String value, boolean isFinalRow) {
		// A JSONException while building the row data is logged and only that row is skipped; rows
		// added earlier remain.
		try {
			JSONObject data = new JSONObject();
			// The holder is bound to a split label row, with the heading on the left and the value
			// on the right.
			data.put("styleKey", "splitLabelRow");
			data.put("left", heading);
			data.put("right", value);

			SplitRowViewHolder holder = new SplitRowViewHolder(parent, parentView, false);
			holder.bind(parent, data, isFinalRow);
			parentView.addView(holder.itemView);
		} catch (JSONException exception) {
			AppLogger.logErrorWithTag(TAG, exception.getMessage());
		}
	}

	private void applyLabelStyle(Context parent, TextView label, CNLabelType labelType) {
		// Every label type uses the regular weight and only the size varies; unknown types fall
		// back to the medium font size.
		Typeface typeface = ThemeUtility.getTypeface(parent,
				ThemeUtility.FontWeightType.Regular);
		switch (labelType) {
			case Body:
				label.setTypeface(typeface);
				// getDimension already returns pixels, so the size is set in px to avoid scaling
				// it a second time.
				label.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getResources()
						.getDimension(R.dimen.fontBody));
				break;
			case Caption1:
				label.setTypeface(typeface);
				label.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getResources()
						.getDimension(R.dimen.fontCaption1));
				break;
			case Caption2:
				label.setTypeface(typeface);
				label.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getResources()
						.getDimension(R.dimen.fontCaption2));
				break;
			case Footnote:
				label.setTypeface(typeface);
				label.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getResources()
						.getDimension(R.dimen.fontFootnote));
				break;
			case Title1:
				label.setTypeface(typeface);
				label.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getResources()
						.getDimension(R.dimen.fontXLarge));
				break;
			case Title2:
				label.setTypeface(typeface);
				label.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getResources()
						.getDimension(R.dimen.fontTitle2));
				break;
			default:
				label.setTypeface(typeface);
				label.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getResources()
						.getDimension(R.dimen.fontMedium));
				break;
		}
	}

	//endregion
}
