/*
 * Builds a tile view from a JSON definition, with an icon and two stacked labels in a left-aligned
 * layout. createView reads "contentLayout", but every value inflates the same left layout. It then
 * looks up the three child views, lets the base class set the icon, and binds each label from its
 * own JSON object. The primary label uses the inherited fontColor and the secondary label uses
 * foregroundColor. A label whose object is missing is hidden, not left blank.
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

public class DoubleLabelLeftTile extends CNTileComponent {

    private ImageView icon;
    private TextView label;
    private TextView secondaryLabel;

    /**
     * The view fields stay null until createView runs, so the bind methods must only be called
     * from there.
     */
    public DoubleLabelLeftTile(JSONObject definition) {
        super(definition);
    }

    private void bindLabel(Context context) {
        // optJSONObject gives null both when "label" is absent and when it is not a JSON object,
        // and either case hides the label.
        JSONObject labelDefinition = definition.optJSONObject("label");

        //If null, no need to continue down the chain, otherwise proceed.
        if (labelDefinition != null) {
            this.label.setText(labelDefinition.optString("text"));
            this.label.setTextColor(fontColor);

            // A missing "labelFontType" reaches getEnum as an empty string, because optString
            // returns "" for absent keys.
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
            // Left is also the default, so an unknown layout name still produces this layout.
            case Left:
            default:
                // attachToRoot is false, so the parent only supplies layout parameters and the
                // caller attaches the returned view.
                container = context.getLayoutInflater().inflate(R.layout.cn_component_content_tile_doublelabel_left, parent, false);

                this.icon = (ImageView) container.findViewById(R.id.TileComponent_DoubleLabel_Left_Icon);
                this.label = (TextView) container.findViewById(R.id.TileComponent_DoubleLabel_Left_Label);
                this.secondaryLabel = (TextView) container.findViewById(R.id.TileComponent_DoubleLabel_Left_SecondaryLabel);

                // The three findViewById lookups must come before these calls, because they fill
                // the fields that the bind methods write to.
                super.setIcon(context, icon);
                bindLabel(context);
                bindSecondaryLabel(context);
                break;
        }

        return container;
    }

    private void bindSecondaryLabel(Context context) {
        JSONObject secondaryLabelDefinition = definition.optJSONObject("secondaryLabel");

        //If null, no need to continue down the chain, otherwise proceed.
        if (secondaryLabelDefinition != null) {
            this.secondaryLabel.setText(secondaryLabelDefinition.optString("text"));
            // Unlike the primary label, this label takes foregroundColor.
            this.secondaryLabel.setTextColor(foregroundColor);

            CNLabelType labelFontType = CNLabelType.getEnum(secondaryLabelDefinition.optString("labelFontType"));
            ThemeUtility.applyLabelStyle(context, secondaryLabel, labelFontType);
        } else {
            // Hiding the view removes its space from the tile, so the primary label stands alone.
            this.secondaryLabel.setVisibility(View.GONE);
        }
    }
}
