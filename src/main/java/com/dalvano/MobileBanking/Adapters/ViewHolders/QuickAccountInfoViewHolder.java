/*
 * Renders one entry of a RecyclerView list: a group heading, the sub-account description with a
 * headline value, and extra name/value rows. The private constructor looks up the fixed views once
 * and styles the container. bind() then runs for each position on those same views, clears the
 * rows the previous bind appended, and rebuilds them from the sub-account's display info. The
 * first display-info entry fills the fixed title, balance and label views, and each later entry
 * becomes an inflated row appended to the container.
 */
package com.dalvano.MobileBanking.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Services.Models.QuickAccountInfoSubAccount;
import com.dalvano.MobileBanking.Services.Models.SubAccountDisplayInfo;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class QuickAccountInfoViewHolder extends RecyclerView.ViewHolder {
    /**
     * attachToRoot is passed straight to inflate(), and the inflated view goes to the private
     * constructor.
     */
    public QuickAccountInfoViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(context, LayoutInflater.from(context).inflate(R.layout.list_item_quickaccountinfo, parent, attachToRoot));
    }

    private QuickAccountInfoViewHolder(Context context, View view) {
        super(view);
        groupTitle = (TextView) view.findViewById(R.id.QuickAccountInfo_Group);
        accountContainer = (LinearLayout) view.findViewById(R.id.QuickAccountInfo_Account);
        accountTitle = (TextView) view.findViewById(R.id.QuickAccountInfo_AccountTitle);
        accountBalance = (TextView) view.findViewById(R.id.QuickAccountInfo_AccountBalance);
        balanceLabel = (TextView) view.findViewById(R.id.QuickAccountInfo_AccountBalance_Label);
        divider = view.findViewById(R.id.QuickAccountInfo_ListItemDivider);

        // Cached so bind() can reuse the secondary color for the balance label and for the values
        // of extra rows.
        textColor = BrandingColors.getSecondaryTextColor(context);

        groupTitle.setTextColor(textColor);
        accountContainer.setBackgroundColor(Color.WHITE);
        // Elevation exists only from API 21, so older devices get a flat white container.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            accountContainer.setElevation(4.0f);
        }
    }

    /**
     * groupData[0] is the heading text, or null to hide the heading. groupData[1] is read only
     * when display info is not empty and the API is 21 or higher, and a case-insensitive "bottom"
     * marks the last item of a group. With an empty display-info list the loop does nothing, so
     * the fixed title and balance views keep whatever the previous bind set.
     */
    public final void bind(Context context, QuickAccountInfoSubAccount subAccount, String[] groupData) {
        int brandingColor = BrandingColors.getPrimaryTextColor(context);
        Typeface typeface = ThemeUtility.getTypeface(context, ThemeUtility.FontWeightType.SemiBold);

        if (groupData[0] == null) {
            groupTitle.setVisibility(View.GONE);
        } else {
            groupTitle.setText(groupData[0]);
            groupTitle.setVisibility(View.VISIBLE);
        }

        // keep the first three fixed children, drop rows added by a previous bind
        int childCount = accountContainer.getChildCount();
        accountContainer.removeViews(3, childCount-3);

        ArrayList<SubAccountDisplayInfo> displayInfoList = subAccount.getDisplayInfo();
        int displayInfoSize = displayInfoList.size();

        for (int i=0; i<displayInfoSize; i++) {
            // The divider and margin settings do not depend on i, so each pass applies them the
            // same way. A bottom item hides the divider and gets a 4 dp bottom margin. Any other
            // value restores the divider and a zero margin, so a recycled holder does not keep the
            // gap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (groupData[1] != null && groupData[1].equalsIgnoreCase("bottom")) {
                    divider.setVisibility(View.GONE);
                    ((ViewGroup.MarginLayoutParams) accountContainer.getLayoutParams()).setMargins(0, 0, 0, DialogHelper.dpToPixels(context, 4));
                } else {
                    divider.setVisibility(View.VISIBLE);
                    ((ViewGroup.MarginLayoutParams) accountContainer.getLayoutParams()).setMargins(0, 0, 0, 0);
                }
            }

            SubAccountDisplayInfo item = displayInfoList.get(i);

            // The first entry is the headline: its value becomes the large balance and its name
            // the balance label. The title shows the sub-account description rather than an entry
            // field.
            if (i == 0) {
                accountTitle.setTypeface(typeface);
                accountTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.getResources().getDimension(R.dimen.fontXSmall));
                accountTitle.setTextColor(brandingColor);
                accountTitle.setText(subAccount.getDescription());

                accountBalance.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.getResources().getDimension(R.dimen.fontLarge));
                accountBalance.setTextColor(brandingColor);
                accountBalance.setText(item.getValue());

                balanceLabel.setTextColor(this.textColor);
                balanceLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.getResources().getDimension(R.dimen.fontSmall));
                balanceLabel.setText(item.getName());
            } else {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                // Inflated without a parent, so the row root's layout attributes are dropped and
                // the container's default layout params apply when it is added.
                View view = layoutInflater.inflate(R.layout.list_item_quickaccountinfo_subaccountdisplayinfo, null);

                TextView name = (TextView) view.findViewById(R.id.SubAccountDisplayInfo_Name);
                TextView value = (TextView) view.findViewById(R.id.SubAccountDisplayInfo_Value);

                name.setTypeface(typeface);
                name.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.getResources().getDimension(R.dimen.fontXSmall));
                name.setTextColor(brandingColor);
                name.setText(item.getName());

                value.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.getResources().getDimension(R.dimen.fontXSmall));
                value.setTextColor(this.textColor);
                value.setText(item.getValue());

                accountContainer.addView(view);
            }
        }
    }

    private TextView groupTitle;
    private LinearLayout accountContainer;
    private TextView accountTitle;
    private TextView accountBalance;
    private TextView balanceLabel;
    private View divider;

    private int textColor;
}
