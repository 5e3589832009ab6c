/*
 * Displays one account in the quick-balance preference list as a white card with its description
 * and a radio icon showing whether quick info is on. Both tinted radio bitmaps are built once per
 * holder, so bind only picks one. bind wires taps to an AccountClickListener that passes the
 * account and the holder's adapter position to the Callback. It also uses the first and last flags
 * to give the group outer margins and to drop the divider under the last card.
 */
package com.dalvano.MobileBanking.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.Services.Models.QuickAccountInfoSubAccount;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import org.jhfcu.MobileBanking.R;

public class QuickAccountInfoPreferenceViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout accountLayout;
    private TextView titleText;
    private ImageView statusIcon;

    /**
     * Built once in the constructor and reused on every bind, so rebinding doesn't create new
     * bitmaps.
     */
    private Bitmap radioOffBitmap;
    private Bitmap radioOnBitmap;

    public QuickAccountInfoPreferenceViewHolder(Context context, ViewGroup parent, boolean attachToParent) {
        this(LayoutInflater.from(context).inflate(R.layout.list_item_quickaccountinfo_preference, parent, attachToParent), context);
    }

    private QuickAccountInfoPreferenceViewHolder(View parent, Context context) {
        super(parent);

        accountLayout = (LinearLayout) parent.findViewById(R.id.QuickAccountInfoPreference_Account);
        titleText = (TextView) parent.findViewById(R.id.QuickAccountInfoPreference_AccountTitle);
        statusIcon = (ImageView) parent.findViewById(R.id.QuickAccountInfoPreference_StatusIcon);

        // The same tint value is applied to both radio bitmaps.
        int resId = BrandingColors.getIconTintColor(context);
        radioOffBitmap = ImageUtils.getTintedBitmap(context, R.drawable.ic_action_radio_off, resId);
        radioOnBitmap = ImageUtils.getTintedBitmap(context, R.drawable.ic_action_radio_on, resId);

        accountLayout.setBackgroundColor(Color.WHITE);
    }

    /**
     * Runs only on API 21 and up, where setElevation exists; on older devices the divider keeps
     * the visibility it was inflated with.
     */
    private void setDividerHidden(boolean dividerHidden) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            accountLayout.setElevation(4.0F);
            View dividerView = accountLayout.findViewById(R.id.QuickAccountInfoPreference_ListItemDivider);
            if (dividerHidden) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A null callback is allowed; AccountClickListener then ignores taps.
     */
    public void bind(Context context, QuickAccountInfoSubAccount account, boolean first, boolean last, final Callback callback) {
        titleText.setTextColor(BrandingColors.getTitleFontColor(context));
        titleText.setText(account.getDescription());

        // Reflects the account's current quick-info flag, so the caller must rebind after toggling
        // it for the icon to change.
        Bitmap image = account.isQuickInfoEnabled() ? radioOnBitmap : radioOffBitmap;
        statusIcon.setImageBitmap(image);
        // A new listener captures this bind's account, so a recycled holder reports the account it
        // now shows.
        accountLayout.setOnClickListener(new AccountClickListener(this, callback, account));

        applyMargins(context, first, last);
        setDividerHidden(last);
    }

    private void applyMargins(Context context, boolean first, boolean last) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) accountLayout.getLayoutParams();
        // Middle rows reset to zero so a recycled holder drops a margin from its earlier first or
        // last row. When a row is both first and last, the bottom margin set second replaces the
        // top one.
        if (first || last) {
            int elevation = DialogHelper.dpToPixels(context, 4);
            if (first) {
                marginLayoutParams.setMargins(0, elevation, 0, 0);
            }
            if (last) {
                marginLayoutParams.setMargins(0, 0, 0, elevation);
            }
        } else {
            marginLayoutParams.setMargins(0, 0, 0, 0);
        }
    }

    /**
     * Receives the tapped account and the holder's position in the adapter at tap time.
     */
    public interface Callback {
        void onAccountSelected(QuickAccountInfoSubAccount account, int position);
    }
}
