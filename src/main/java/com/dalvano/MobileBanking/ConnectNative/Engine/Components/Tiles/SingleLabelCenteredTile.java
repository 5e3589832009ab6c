/*
 * Builds a tile view from a JSON definition, with an icon above one centered label. createView
 * reads "contentLayout", but every value inflates the single centered layout. It then finds the
 * icon and label, lets the base class set the icon, and binds the label text, fontColor and font
 * style from the "label" object. If that object is absent, the label is hidden.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Tiles;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNTileComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNLabelType;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.ContentLayoutType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class SingleLabelCenteredTile extends CNTileComponent {

    private ImageView icon;
    private TextView label;

    /**
     * The view fields stay null until createView fills them.
     */
    public SingleLabelCenteredTile(JSONObject definition) {
        super(definition);
    }

    private void bindLabel(Context context) {
        // Returns null when "label" is missing or is not an object, and the else branch then hides
        // the label.
        JSONObject labelDefinition = definition.optJSONObject("label");

        //If null, no need to continue down the chain, otherwise proceed.
        if (labelDefinition != null) {
            this.label.setText(labelDefinition.optString("text"));
            this.label.setTextColor(fontColor);

            // An absent "labelFontType" is passed on as an empty string.
            CNLabelType labelFontType = CNLabelType.getEnum(labelDefinition.optString("labelFontType"));
            ThemeUtility.applyLabelStyle(context, label, labelFontType);
        } else {
            this.label.setVisibility(View.GONE);
        }
    }

    @Override
    protected View createView(ActivityMobileBanking context, ViewGroup parent) {
        String contentLayout = definition.optString("contentLayout");

        ContentLayoutType contentLayoutType = ContentLayoutType.getEnum(contentLayout);

        View container;

        switch (contentLayoutType) {
            // Every layout name, known or not, falls through to the centered layout.
            case Centered:
            default:
                // The view is not attached to parent; the caller adds it.
                container = context.getLayoutInflater().inflate(R.layout.cn_component_content_tile_singlelabel_centered, parent, false);

                this.icon = (ImageView)container.findViewById(R.id.TileComponent_SingleLabel_Centered_Icon);
                this.label = (TextView)container.findViewById(R.id.TileComponent_SingleLabel_Centered_Label);

                // Uses the setIcon overload with three extra integer arguments, unlike the
                // two-argument call in the double-label tile.
                super.setIcon(context, icon, 24, 8, 8);
                bindLabel(context);
                break;
        }

        return container;
    }
}
