/*
 * Inflates a checkbox row and styles it from JSON row data. bind resolves the style named by
 * styleKey, colors the row background, label text and checkbox tint from it, and sets the label
 * text and change listener. setChecked and setMargins adjust the bound row afterwards.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class CheckboxRowViewHolder extends RecyclerView.ViewHolder
{
    private AppCompatCheckBox checkBox;
    private TextView label;
    private ViewGroup row;
    private Typeface typeface;

    public CheckboxRowViewHolder(Context context, ViewGroup parent, boolean attachToRoot)
    {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_checkbox_row, parent, attachToRoot));
    }
    private CheckboxRowViewHolder(View view)
    {
        super(view);

        row = view.findViewById(R.id.CheckboxRow);
        label = view.findViewById(R.id.CheckboxRow_Label);
        checkBox = view.findViewById(R.id.CheckboxRow_CheckBox);
    }

    public final void bind(Context context, JSONObject rowData, CompoundButton.OnCheckedChangeListener listener)
    {
        String styleKey = JsonUtility.getString(rowData, "styleKey");
        JSONObject styleData = rowData.optJSONObject("styles");
        JSONObject style = ThemeUtility.getStyle(styleKey, styleData);

        // Resolved once per holder, so rebinding with a different fontFamily keeps the first
        // typeface.
        if (typeface == null)
            this.typeface = FontResolver.getTypeface(context, style.optString("fontFamily"), "semi-bold");
        String fontColorHex = JsonUtility.getFragmentString(style, "fontColor");
        int fontColor = ThemeUtility.parseColor(fontColorHex);
        String backgroundColor = JsonUtility.getFragmentString(style, "backgroundColor");
        row.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));
        // Elevation applies only on API 21 and later, so older devices show the row flat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            row.setElevation(4f);
        }

        label.setText(JsonUtility.getString(rowData, "text"));
        label.setTypeface(this.typeface);
        label.setTextColor(fontColor);
        // A fixed size in scaled pixels, because setTextSize(float) uses sp; the style does not
        // set it.
        label.setTextSize(16);

        // The checkbox tint comes from a separate iconColor entry, independent of fontColor.
        String iconColorHex = JsonUtility.getFragmentString(style, "iconColor");
        int iconColor = ThemeUtility.parseColor(iconColorHex);
        ThemeUtility.tintCheckBox(checkBox, iconColor);
        // CompoundButton.setChecked notifies this listener when the state changes, so calling
        // setChecked after bind fires it.
        checkBox.setOnCheckedChangeListener(listener);
    }
    public final void setChecked(boolean isChecked)
    {
        checkBox.setChecked(isChecked);
    }
    public final void setMargins(int marginStart, int marginTop, int marginEnd, int marginBottom)
    {
        // Assumes the row's parent is a LinearLayout; any other parent's params make this cast
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) row.getLayoutParams();
        layoutParams.setMargins(marginStart, marginTop, marginEnd, marginBottom);
    }
}
