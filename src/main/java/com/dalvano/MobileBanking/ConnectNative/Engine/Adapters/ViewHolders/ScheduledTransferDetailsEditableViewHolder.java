/*
 * Renders the editable details of one scheduled transfer: an elevated card with an amount field
 * and a title field, followed by a footer message shown only for inactive transfers. The callback
 * is fixed at construction. render stores the transfer JSON, which both helper methods then read,
 * so render must be called before setFooterVisible. Edits flow out through listener objects
 * created with this holder.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.ComponentDividers;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNLabelTextField;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNTextLabel;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduledTransferDetailsEditableViewHolder extends LinearViewHolder {

    private static final String logTag = ScheduledTransferDetailsEditableViewHolder.class.getSimpleName();
    Callback callback;

    private CNTextLabel deactivatedFooter;
    /**
     * Set by render and read by both helpers; null until render runs.
     */
    private JSONObject transfer;

    public interface Callback {
        void onAmountChanged(String amount);
        void onTitleChanged(String title);
    }

    // 	LIFECYCLE
    public ScheduledTransferDetailsEditableViewHolder(Context context, ViewGroup parent, boolean attachToRoot, Callback callback) {
        super(context, parent, LinearLayout.VERTICAL, attachToRoot);
        this.callback = callback;
    }

    public void render(ActivityMobileBanking activity, JSONObject scheduledTransfer) {
        this.transfer = scheduledTransfer;
        addDetailFields(activity, container);
        addDeactivatedFooter(activity, container);
    }

    private void addDetailFields(ActivityMobileBanking activity, ViewGroup parent) {

        // styles
        JSONObject fragment = ThemeUtility.getStyle(JsonUtility.getString(transfer, "styleKey"), transfer.optJSONObject("styles"));

        // view
        LinearLayout linear = new LinearLayout(activity);
        linear.setOrientation(LinearLayout.VERTICAL);

        // style
        String backgroundColor = JsonUtility.getFragmentString(fragment, "backgroundColor");
        // A background is applied only when the style has a color, and it is parsed directly with
        // Color.parseColor rather than the theme parser.
        if (backgroundColor != null) {
            linear.setBackgroundColor(Color.parseColor(backgroundColor));
        }
        // setElevation needs Android 5.0 or later; the value 4 is in pixels, not dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            linear.setElevation(4);
        }
        int margin = DialogHelper.dpToPixels(activity, 24);
        // The 24dp top and bottom margins go on the holder through setMargins, not on the inner
        // layout.
        setMargins(0, margin, 0, margin);

        JSONObject amountObject = transfer.optJSONObject("amount");
        // The amount field uses currency input; its JSON comes from "amount" and is null if that
        // key is absent.
        CNLabelTextField amountTextField = new CNLabelTextField(amountObject, CNLabelTextField.InputType.Currency);
        amountTextField.bind(activity, linear, new ScheduledTransferDetailsInputListener(this));

        new ComponentDividers(activity).addDivider(linear);

        JSONObject titleObject = transfer.optJSONObject("title");
        CNLabelTextField titleTextField = new CNLabelTextField(titleObject, CNLabelTextField.InputType.Text);
        // The title field gets a different listener class than the amount field.
        titleTextField.bind(activity, linear, new ScheduledTransferDetailsChangeListener(this));

        parent.addView(linear);
    }

    private void addDeactivatedFooter(ActivityMobileBanking activity, ViewGroup parent) {
        try {
            JSONObject footerJSON = new JSONObject();
            footerJSON.put("styleKey", "sectionFooter");
            footerJSON.put("text", transfer.optString("deactivatedMessage"));

            this.deactivatedFooter = new CNTextLabel(footerJSON);
            // A null callback leaves the footer display-only.
            this.deactivatedFooter.bind(activity, parent, null);

            // shown only for inactive transfers
            boolean isActive = transfer.optBoolean("isActive");
            // optBoolean defaults to false, so a transfer without "isActive" shows the footer.
            setFooterVisible(!isActive);
        } catch (JSONException ex) {
            // If a put fails, the footer is not added and the error is logged.
            AppLogger.logErrorWithTag(logTag, ex.getMessage());
        }
    }

    public final void setFooterVisible(boolean isVisible) {
        if (isVisible) {
            // GONE rather than INVISIBLE, so a hidden footer takes no space.
            this.deactivatedFooter.setVisibility(View.VISIBLE);
        } else {
            this.deactivatedFooter.setVisibility(View.GONE);
        }
    }
}
