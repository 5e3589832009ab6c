/*
 * Extends the double-label row with a toggle switch whose on/off changes are reported through a
 * `Callback`. `createContent` fills both labels as the parent does, then tints the switch: a gray
 * track when off, the success color when on, and a white thumb in both states. The starting state
 * comes from the data's `isActive` flag. `bind` registers the callback. User toggles reach it
 * through `onCheckedChanged`, while `setChecked` changes the switch from code without firing it.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dalvano.MobileBanking.ActivityMobileBanking;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class CNDoubleLabelSwitchRow extends CNDoubleLabelRow implements CompoundButton.OnCheckedChangeListener {

    public interface Callback { void onCheckedChange(boolean isChecked); }

    private SwitchCompat toggleSwitch;
    /**
     * Stays null until `bind` stores it. While null, toggles are ignored.
     */
    private Callback switchCallback;

    public CNDoubleLabelSwitchRow(JSONObject data) { super(data); }

    /**
     * The base `bind` receives null. The switch callback is stored separately so toggles go to
     * this row's own interface.
     */
    public void bind(ActivityMobileBanking context, ViewGroup parent, Callback callback) {
        super.bind(context, parent, null);
        this.switchCallback = callback;
    }

    /**
     * Left empty so that the parent's accessory-icon handling is not applied to this row.
     */
    @Override
    protected void populate(ActivityMobileBanking context) { }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (switchCallback != null) {
            switchCallback.onCheckedChange(isChecked);
        }
    }

    @Override
    protected final View createContent(ActivityMobileBanking context) {
        // Repeats the parent's label logic because this layout uses its own view ids. A secondary
        // label with no primary label loses its padding here as well.
        View content = context.getLayoutInflater().inflate(R.layout.cn_component_content_double_label_switch_row, contentLayout, false);

        // Primary Label
        TextView label = (TextView) content.findViewById(R.id.DoubleLabelSwitchRow_Label);
        JSONObject labelData = data.optJSONObject("label");

        if (labelData != null) {
            bindLabel(context, label, labelData);
        } else {
            label.setVisibility(View.GONE);
        }

        // Secondary Label
        TextView secondaryLabel = (TextView) content.findViewById(R.id.DoubleLabelSwitchRow_SecondaryLabel);
        JSONObject secondaryLabelData = data.optJSONObject("secondaryLabel");

        if (secondaryLabelData != null) {
            if (labelData == null) {
                secondaryLabel.setPadding(0, 0, 0, 0);
            }
            bindLabel(context, secondaryLabel, secondaryLabelData);
        } else {
            secondaryLabel.setVisibility(View.GONE);
        }

        toggleSwitch = (SwitchCompat) content.findViewById(R.id.DoubleLabelSwitchRow_Switch);

        // A negative attribute entry matches views where that state is absent, so the first row
        // matches unchecked and the second matches checked. The colors array lines up by index:
        // gray for unchecked, success for checked.
        int[][] states = {
            new int[] { -android.R.attr.state_checked },
            new int[] {  android.R.attr.state_checked }
        };

        int[] colors = new int[] {
            grayColor,
            successColor
        };

        ColorStateList list = new ColorStateList(states, colors);
        toggleSwitch.setTrackTintList(list);
        toggleSwitch.setThumbTintList(new ColorStateList(states, new int[] { Color.WHITE, Color.WHITE }));

        // The initial state goes through `setChecked`, so no callback fires for it. A missing
        // `isActive` key gives false.
        setChecked(data.optBoolean("isActive"));
        toggleSwitch.setOnCheckedChangeListener(this);

        return content;
    }

    // Updates the switch without notifying the listener
    public final void setChecked(boolean value) {
        toggleSwitch.setOnCheckedChangeListener(null);
        toggleSwitch.setChecked(value);
        toggleSwitch.setOnCheckedChangeListener(this);
    }
}
