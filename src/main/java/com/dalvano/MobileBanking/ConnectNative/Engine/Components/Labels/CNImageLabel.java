/*
 * Shows an icon next to a line of text inside a legacy component. `createContentView` inflates the
 * layout, gives the text the regular font and the title color, and keeps both views. `setImage`
 * draws the icon value as a bitmap in the icon color, and `setText` replaces the text. Both
 * setters need `createContentView` to have run first, or their view fields are still null.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;
import com.dalvano.MobileBanking.Utilities.FontIcons;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class CNImageLabel extends CNComponentLegacy {

    private ImageView image;
    private TextView text;

    public CNImageLabel(JSONObject data) { super(data); }

    @Override
    protected final View createContentView(ActivityMobileBanking context) {
        View layout = context.getLayoutInflater().inflate(R.layout.cn_component_label_image, contentContainer, false);

        text = (TextView) layout.findViewById(R.id.LabelImageComponent_Text);
        text.setTypeface(regularFont);
        text.setTextColor(titleColor);

        image = (ImageView) layout.findViewById(R.id.LabelImageComponent_Image);

        return layout;
    }

    public final void setImage(Context context, String value) {
        Bitmap image = FontIcons.createIconBitmap(context, value, iconColor, 16);
        this.image.setImageBitmap(image);
    }

    public final void setText(String value) {
        text.setText(value);
    }
}
