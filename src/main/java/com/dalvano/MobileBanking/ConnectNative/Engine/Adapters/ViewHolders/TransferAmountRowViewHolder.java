/*
 * Row holder for entering a transfer amount, with a clear button and a message that fades in and
 * out. bind styles the label and the CNEditTextCurrency input, fills the input with the
 * component's input text or 0, and wires a TransferAmountCallback, an AmountFocusChangeListener
 * and a ClearAmountClickListener to this holder. hideMessage and showMessage fade the message
 * between alpha 0 and 1 over 200 ms, and HideOnAnimationEndListener is attached to the fade-out.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNEditTextCurrency;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import java.math.BigDecimal;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class TransferAmountRowViewHolder extends RecyclerView.ViewHolder
{
    private ViewGroup container;
    private TextView amountLabel;
    CNEditTextCurrency amountInput;
    ImageView clearAmount;
    TextView message;
    private Typeface regularTypeface;
    private Typeface semiBoldTypeface;

    public TransferAmountRowViewHolder(Context context, final ViewGroup parent, boolean attachToRoot)
    {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_transfer_amount_row, parent, attachToRoot));
    }

    public interface Callback
    {
        void onAmountChanged(BigDecimal amount);
    }

    public final void hideMessage()
    {
        // Skips a message that is already GONE. Otherwise it fades to alpha 0 with a listener that
        // showMessage later clears.
        if (message.getVisibility() != View.GONE)
        {
            message.animate().alpha(0).setListener(new HideOnAnimationEndListener(this)).setDuration(200);
        }
    }

    public final void showMessage()
    {
        // A GONE or INVISIBLE message is first made visible at alpha 0 so the fade-in starts from
        // transparent. A message that is already visible fades up from its current alpha.
        if (message.getVisibility() != View.VISIBLE)
        {
            message.setAlpha(0);
            message.setVisibility(View.VISIBLE);
        }
        // A ViewPropertyAnimator keeps its listener across animations, so the hide listener
        // from hideMessage is cleared here. Otherwise it would also fire when a running fade-out
        // is replaced, or at the end of this fade-in.
        message.animate().setListener(null).alpha(1).setDuration(200);
    }

    private TransferAmountRowViewHolder(View view)
    {
        super(view);

        container = (ViewGroup)view.findViewById(R.id.TransferAmountRow);
        amountLabel = (TextView)view.findViewById(R.id.TransferAmountRow_AmountLabel);
        amountInput = (CNEditTextCurrency)view.findViewById(R.id.TransferAmountRow_AmountInput);
        clearAmount = (ImageView)view.findViewById(R.id.TransferAmountRow_ClearAmount);
        message = (TextView)view.findViewById(R.id.TransferAmountRow_Message);
    }

    public final void bind(ActivityMobileBanking activity, JSONObject component, final Callback callback)
    {
        JSONObject style = ThemeUtility.getStyle(JsonUtility.getString(component, "styleKey"), component.optJSONObject("styles"));

        // Typefaces are cached on the first bind and reused on later binds, whatever fontFamily
        // the later style names.
        if (regularTypeface == null)
            regularTypeface = FontResolver.getTypeface(activity, style.optString("fontFamily"), null);

        if (semiBoldTypeface == null)
            semiBoldTypeface = FontResolver.getTypeface(activity, style.optString("fontFamily"), "semi-bold");

        String backgroundColor = JsonUtility.getFragmentString(style, "backgroundColor");

        container.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

        // Elevation is only available from API 21, and older devices show the row flat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            container.setElevation(4);
        }

        int fontColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "fontColor"));
        // The message color comes from the theme's warningColor, not from the component style.
        int fontColor2 = ThemeUtility.parseColor(ThemeUtility.getThemeColor("warningColor"));

        amountLabel.setText(component.optString("label"));
        amountLabel.setTypeface(semiBoldTypeface);
        amountLabel.setTextColor(fontColor);
        amountLabel.setTextSize(16);

        // optString gives an empty string for a missing key, so a component without input shows 0.
        String text = component.optString("input");

        if (text == null || text.isEmpty())
            text = "0";

        amountInput.setText(text);
        amountInput.setTypeface(regularTypeface);
        amountInput.setTextColor(fontColor);
        // The set* calls replace any listener set earlier, so a reused holder reports only to the
        // callback from its latest bind.
        amountInput.setCallbackListener(new TransferAmountCallback(this, callback));
        amountInput.setOnFocusChangeListener(new AmountFocusChangeListener(this));

        // INVISIBLE hides the clear icon but keeps its layout space, so the row does not shift.
        // bind hides it on every call.
        clearAmount.setVisibility(View.INVISIBLE);
        // The clear icon uses the times-circle glyph from the bundled solid icon font, size 16, in
        // the branding primary font color.
        clearAmount.setImageBitmap(FontIcons.createIconBitmap(activity, "times-circle", "fonts/fa-solid-900.otf", BrandingColors.getFontPrimaryColor(activity), 16));
        clearAmount.setOnClickListener(new ClearAmountClickListener(this));

        message.setText(component.optString("message"));
        message.setTextColor(fontColor2);
    }

    /**
     * Writes the integer as plain text: 25 becomes the text 25, with no decimal part.
     */
    public final void setAmount(int amount)
    {
        amountInput.setText(String.valueOf(amount));
    }

    public final void setMessage(String value)
    {
        message.setText(value);
    }

    /**
     * Casts to LinearLayout.LayoutParams, so this only works while the container's parent is a
     * LinearLayout. The values are pixels.
     */
    public final void setMargins2(int left, int top, int right, int bottom)
    {
        ((LinearLayout.LayoutParams)container.getLayoutParams()).setMargins(left, top, right, bottom);
    }
}
