/*
 * Shows one themed line of text in a row. bind resolves the row's styles from its styleKey and
 * inline styles, then colours the row background and the message text and sets the text from data.
 * The public constructor inflates cn_template_message_row and passes it to the private one, which
 * caches the two views.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class MessageRowViewHolder extends RecyclerView.ViewHolder {

    private ViewGroup row;
    private TextView messageText;

    private Typeface typeface;

    public MessageRowViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_message_row, parent, attachToRoot));
    }

    public final void bind(@NonNull Context context, @NonNull JSONObject data) {

        JSONObject styles = ThemeUtility.getStyle(
            JsonUtility.getString(data, "styleKey"),
            data.optJSONObject("styles"));

        // The font is resolved from the first bound style only and reused when the holder is
        // recycled.
        if (this.typeface == null) {
            this.typeface = FontResolver.getTypeface(context, styles.optString("fontFamily"), null);
        }

        final String backgroundColor = JsonUtility.getFragmentString(styles, "backgroundColor");
        row.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

        final String fontColor = JsonUtility.getFragmentString(styles, "fontColor");
        final int color = ThemeUtility.parseColor(fontColor);

        this.messageText.setTypeface(this.typeface);
        // optString yields an empty string when text is absent, so a missing message shows a blank
        // row.
        this.messageText.setText(data.optString("text"));
        this.messageText.setTextColor(color);

    }

    private MessageRowViewHolder(View itemView) {
        super(itemView);

        row = itemView.findViewById(R.id.MessageRow);
        messageText = itemView.findViewById(R.id.MessageRow_Message);

    }

}
