/*
 * Binds a row that shows start and end label/description pairs plus a tappable accessory text,
 * inflated from a layout resource. The public constructor inflates the layout and hands the tree
 * to the private one, which looks up the five text views once. bind then fills them from viewData
 * and styles them from the theme entry named by its "styleKey". It attaches one click listener to
 * the accessory text and another to the whole row container; both listeners get this holder and
 * the callback.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

/*
  CONNECT NATIVE: SCHEDULE TRANSFER PERIOD DESCRIPTION ROW VIEW HOLDER
 */
public class ScheduleTransferPeriodDescriptionRowViewHolder  extends BaseViewHolder {

    private TextView startLabel;
    private TextView startDescription;
    private TextView endLabel;
    private TextView endDescription;
    private TextView accessoryLabel;


    //  LIFECYCLE
    public ScheduleTransferPeriodDescriptionRowViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        // Inflation happens inside the constructor call, so the views exist before any bind.
        this(
            LayoutInflater.from(context).inflate(
                R.layout.cn_template_schedule_transfer_period_description_row,
                parent, attachToRoot
            )
        );
    }
    private ScheduleTransferPeriodDescriptionRowViewHolder(View tree) {
        // The second argument is the id handed to the base holder; each child lookup below returns
        // null if the layout lacks that id.
        super(tree, R.id.ScheduleTransferPeriodDescription);
        startLabel = tree.findViewById(R.id.ScheduleTransferPeriodDescription_StartLabel);
        startDescription = tree.findViewById(R.id.ScheduleTransferPeriodDescription_StartDescription);
        endLabel = tree.findViewById(R.id.ScheduleTransferPeriodDescription_EndLabel);
        endDescription = tree.findViewById(R.id.ScheduleTransferPeriodDescription_EndDescription);
        accessoryLabel = tree.findViewById(R.id.ScheduleTransferPeriodDescription_Accessory);
    }

    public interface Callback {
        void onRowClicked();
        void onAccessoryClicked();
    }
    
    //  BIND
    public void bind(ActivityMobileBanking activity, JSONObject viewData, Callback callback) {
        // All five labels share the regular typeface and differ only in color.
        Typeface typeface = ThemeUtility.getTypeface(activity, ThemeUtility.FontWeightType.Regular);
        JSONObject fragment = ThemeUtility.getStyle(viewData.optString("styleKey"));
        String accessoryColor = JsonUtility.getFragmentString(fragment, "foregroundColor");
        // Labels use the style's "title" color, descriptions its "subtitle" color, and the
        // accessory its "foregroundColor".
        int titleColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(fragment, "title"));
        int subtitleColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(fragment, "subtitle"));

        // Missing keys give empty strings through optString, so an absent field shows as blank
        // text instead of failing.
        startLabel.setText(viewData.optString("startLabel"));
        startLabel.setTypeface(typeface);
        startLabel.setTextColor(titleColor);

        startDescription.setText(viewData.optString("startDescription"));
        startDescription.setTypeface(typeface);
        startDescription.setTextColor(subtitleColor);

        endLabel.setText(viewData.optString("endLabel"));
        endLabel.setTypeface(typeface);
        endLabel.setTextColor(titleColor);

        endDescription.setText(viewData.optString("endDescription"));
        endDescription.setTypeface(typeface);
        endDescription.setTextColor(subtitleColor);

        accessoryLabel.setText(viewData.optString("accessory"));
        accessoryLabel.setTypeface(typeface);
        accessoryLabel.setTextColor(ThemeUtility.parseColor(accessoryColor));
        accessoryLabel.setOnClickListener(new PeriodRowSecondaryClickListener(this, callback));

        // Row taps and accessory taps go to separate listeners; because the accessory is itself
        // clickable, a tap on it is consumed by its own listener.
        container.setOnClickListener(new PeriodRowPrimaryClickListener(this, callback));
    }

}
