/*
 * Row holder for an account in a transfer list, or for a secondary header. bind resolves the
 * style, caches two typefaces, fills the label, title and balance texts, and sets up the icon. The
 * icon is an ellipsis with its own click listener when the component carries an account object,
 * and a chevron with no listener otherwise. The expanded flag tracks the icon's rotation, so
 * toggle, expand and collapse animate only on a real change of state. bind resets both to the
 * unrotated, collapsed state for every non-header row.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class TransferAccountRowViewHolder extends RecyclerView.ViewHolder
{
    private TextView accountLabel;
    private TextView accountTitle;
    private TextView balance;
    private TextView balanceLabel;
    /**
     * True once the icon has turned 90 degrees. expand, collapse and bind keep it matched to the
     * icon's rotation.
     */
    private boolean expanded;
    private ImageView icon;
    private Typeface regularTypeface;
    private ViewGroup row;
    private Typeface semiBoldTypeface;

    public TransferAccountRowViewHolder(Context context, final ViewGroup parent, boolean attachToRoot)
    {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_transfer_account_row, parent, attachToRoot));
    }

    public interface Callback
    {
        void onEllipsisClicked(JSONObject account);
        void onAccountClicked(JSONObject account);
    }

    /**
     * Goes through collapse or expand so the flag and the quarter-turn animation change together.
     */
    final void toggle()
    {
        if (expanded)
            collapse();
        else
            expand();
    }

    public final void collapse()
    {
        // Rotating by -90 only when expanded stops repeated collapse calls from turning the icon
        // below 0. The flag is cleared either way.
        if (expanded)
        {
            icon.animate().rotationBy(-90).setDuration(200).start();
        }

        expanded = false;
    }

    public final void expand()
    {
        // Mirrors collapse: calling expand twice still leaves the icon at 90 degrees, because the
        // second call only sets the flag.
        if (!expanded)
        {
            icon.animate().rotationBy(90).setDuration(200).start();
        }

        expanded = true;
    }

    private TransferAccountRowViewHolder(View view)
    {
        super(view);

        row = (ViewGroup)view.findViewById(R.id.TransferAccountRow);
        accountLabel = (TextView)view.findViewById(R.id.TransferAccountRow_AccountLabel);
        accountTitle = (TextView)view.findViewById(R.id.TransferAccountRow_AccountTitle);
        balance = (TextView)view.findViewById(R.id.TransferAccountRow_Balance);
        balanceLabel = (TextView)view.findViewById(R.id.TransferAccountRow_BalanceLabel);
        icon = (ImageView)view.findViewById(R.id.TransferAccountRow_Icon);
    }

    public final void bind(Context context, JSONObject component, final Callback callback)
    {
        JSONObject account = component.optJSONObject("account");
        JSONObject style = ThemeUtility.getStyle(JsonUtility.getString(component, "styleKey"), component.optJSONObject("styles"));

        // Both typefaces are cached on the first bind and reused later, whatever fontFamily later
        // components name.
        if (regularTypeface == null)
            regularTypeface = FontResolver.getTypeface(context, style.optString("fontFamily"), null);

        if (semiBoldTypeface == null)
            semiBoldTypeface = FontResolver.getTypeface(context, style.optString("fontFamily"), "semi-bold");

        String backgroundColor = JsonUtility.getFragmentString(style, "backgroundColor");

        // parseColor takes the style's backgroundColor string. Both branches below keep this
        // background.
        row.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

        int fontColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "fontColor"));
        // balanceLabel's color comes from the theme's grayColor3, not from the component style.
        int fontColor2 = ThemeUtility.parseColor(ThemeUtility.getThemeColor("grayColor3"));
        int foregroundColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "foregroundColor"));

        accountLabel.setText(component.optString("accountLabel"));
        accountLabel.setTypeface(semiBoldTypeface);
        accountLabel.setTextColor(fontColor);
        // setTextSize(float) uses scaled pixels, so 16 means 16 sp.
        accountLabel.setTextSize(16);

        // For a secondary header only accountLabel is set. The other text views are cleared, the
        // click listeners are removed and the icon is left as it is.
        boolean isSecondaryHeader = component.optBoolean("isSecondaryHeader");

        if (!isSecondaryHeader)
        {
            accountTitle.setText(component.optString("accountTitle"));
            accountTitle.setTypeface(regularTypeface);
            accountTitle.setTextColor(fontColor);

            balance.setText(component.optString("balance"));
            balance.setTypeface(regularTypeface);
            balance.setTextColor(fontColor);

            balanceLabel.setText(component.optString("balanceLabel"));
            balanceLabel.setTypeface(regularTypeface);
            balanceLabel.setTextColor(fontColor2);

            if (account != null)
            {
                // A reused holder may arrive rotated from an earlier expand. Resetting the
                // rotation and the flag together keeps the next toggle from animating from the
                // wrong angle.
                icon.setRotation(0);

                expanded = false;

                // The glyph is looked up by resource name at runtime. getIdentifier returns 0 if
                // no string named ellipsis_v exists.
                int glyph = context.getResources().getIdentifier("ellipsis_v", "string", context.getPackageName());

                icon.setImageBitmap(FontIcons.createIconBitmap(context, glyph, foregroundColor, 16));
                // The listener is given this holder, the callback and this row's account JSON.
                icon.setOnClickListener(new TransferAccountClickListener(this, callback, account));
            }
            else
            {
                // Without an account, only a chevron is shown and the icon listener is removed.
                icon.setRotation(0);

                expanded = false;

                icon.setOnClickListener(null);
                // Removing the listener can leave the view clickable, so clickable is turned off
                // separately.
                icon.setClickable(false);

                int glyph = context.getResources().getIdentifier("chevron_right", "string", context.getPackageName());

                icon.setImageBitmap(FontIcons.createIconBitmap(context, glyph, foregroundColor, 16));
            }

            // The row listener is set in both icon branches and gets account, which is null in the
            // chevron branch.
            row.setOnClickListener(new TransferAccountRowClickListener(this, account, callback));
        }
        else
        {
            // On a reused holder, this clearing keeps texts from an earlier account row from
            // showing beside the header.
            accountTitle.setText("");
            balance.setText("");
            balanceLabel.setText("");

            icon.setOnClickListener(null);
            row.setOnClickListener(null);
        }
    }
}
