/*
 * Row holder for choosing one of four statement periods. The constructor builds a fixed options
 * array of localized strings. bind shows the option at the component's selectedStatement index
 * with a chevron, and makes the inherited container clickable through a
 * TransactionStatementClickListener. showStatementSelector opens an action sheet listing the same
 * options and passes it a TransactionStatementSelectCallback built from this holder and the
 * caller's Callback.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.CNDialogFragmentActionSheet;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.FontIcons;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionStatementSelectRowViewHolder extends BaseViewHolder
{
    private static final String TAG = "TransactionStatementSelectRowViewHolder";

    private ImageView accessory;
    TextView label;
    /**
     * selectedStatement is read as a position in this array: 0 is recent activity, 1 the current
     * statement, 2 two statements ago and 3 three statements ago.
     */
    JSONArray options;

    public TransactionStatementSelectRowViewHolder(Context context, final ViewGroup parent, boolean attachToRoot)
    {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_transaction_statement_select_row, parent, attachToRoot));
    }

    // Lets the row's click listener open the statement selector.
    static void openStatementSelector(TransactionStatementSelectRowViewHolder holder, ActivityMobileBanking activity, Callback callback)
    {
        holder.showStatementSelector(activity, callback);
    }

    public interface Callback
    {
        void onOptionSelected(int selectedStatement);
    }

    private TransactionStatementSelectRowViewHolder(View view)
    {
        super(view, R.id.TransactionStatementSelectRow);

        label = (TextView)view.findViewById(R.id.TransactionStatementSelectRow_Label);
        accessory = (ImageView)view.findViewById(R.id.TransactionStatementSelectRow_Accessory);

        // The option strings are read once, when the holder is built, and then reused by every
        // bind and every action sheet opened from this holder.
        options = new JSONArray();

        options.put(StringResource.AccountHistory_RecentActivity.getResourceValue());
        options.put(StringResource.AccountHistory_CurrentStatement.getResourceValue());
        options.put(StringResource.AccountHistory_TwoStatementsAgo.getResourceValue());
        options.put(StringResource.AccountHistory_ThreeStatementsAgo.getResourceValue());
    }

    public void bind(final ActivityMobileBanking activity, JSONObject component, final Callback callback)
    {
        JSONObject style = ThemeUtility.getStyle(component.optString("styleKey"));

        String backgroundColor = JsonUtility.getFragmentString(style, "backgroundColor");

        container.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));
        // A new listener is built on every bind, so a reused holder passes on the activity and
        // callback from its latest bind.
        container.setOnClickListener(new TransactionStatementClickListener(this, activity, callback));

        // optInt gives 0 when the key is missing, so the row shows the first option. An index
        // outside 0 to 3 makes optString return an empty label.
        int selectedStatement = component.optInt("selectedStatement");

        label.setText(options.optString(selectedStatement));
        label.setTypeface(ThemeUtility.getTypeface(activity, ThemeUtility.FontWeightType.Regular));

        String fontColor = JsonUtility.getFragmentString(style, "fontColor");

        label.setTextColor(ThemeUtility.parseColor(fontColor));

        String foregroundColor = JsonUtility.getFragmentString(style, "foregroundColor");
        // The chevron is drawn at size 12 in the style's foreground color, passed as a color
        // string.
        Bitmap icon = FontIcons.createIconBitmap(activity, "chevron-right", foregroundColor, 12);

        accessory.setImageBitmap(icon);

        // Runs after the background and label are set, on every bind.
        elevate();
    }

    private void showStatementSelector(ActivityMobileBanking activity, final Callback callback)
    {
        try
        {
            JSONObject args = new JSONObject();

            // The title is a fixed literal, while the options come from string resources.
            args.put("title", "Select which statement");
            // The sheet gets the same array the row uses for its label, so positions in the sheet
            // match the indexes in options.
            args.put("options", options);

            // The sheet is shown through the activity's support fragment manager under the tag
            // StatementSelection.
            CNDialogFragmentActionSheet.newInstance(args, new TransactionStatementSelectCallback(this, callback)).show(activity.getSupportFragmentManager(), "StatementSelection");
        }
        catch (JSONException e)
        {
            // A JSONException while building args is only logged, and no sheet is shown.
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }
}
