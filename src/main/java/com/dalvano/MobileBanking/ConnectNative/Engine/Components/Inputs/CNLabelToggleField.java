/*
 * Shows a text label beside a tappable text toggle, both described by the component's data.
 * createContent hides the base field label; bindLabel styles the left text, and bindToggle sets
 * the toggle's text and color and reads its action. The action's isActive picks whether
 * activeState or inactiveState supplies the toggle text, and toggle() flips that flag and swaps
 * the text. Editable fields get a LabelToggleFieldCallback built from the action, while the
 * Callback passed to bind is kept in callback3.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNFieldComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNLabelType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;

import java.util.Map;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class CNLabelToggleField extends CNFieldComponent {
    //<editor-fold desc="Private Members">
    boolean active;
    /**
     * Texts for each state come from these two action objects and are read again on every flip, so
     * toggle() needs both set.
     */
    private JSONObject activeState;
    private JSONObject inactiveState;
    private TextView label2;

    private TextView toggle;
    /**
     * Listener passed to bind, kept apart from the inherited callback field, which holds the
     * LabelToggleFieldCallback.
     */
    Callback callback3;
    //</editor-fold>

    //<editor-fold desc="Public Interfaces">
    public interface Callback {
        void onToggle(Map<String, Object> params);
    }
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public CNLabelToggleField(JSONObject definition) {
        super(definition);
    }
    //</editor-fold>

    //<editor-fold desc="Public Methods">
    public void bind(ActivityMobileBanking activity, ViewGroup parent,  Callback callback) {
        // The base bind gets a null callback; the caller's Callback goes to callback3 instead.
        super.bind(activity, parent, null);

        this.callback3 = callback;
    }
    //</editor-fold>

    //<editor-fold desc="Create Methods">
    @Override
    protected final View createContent(ActivityMobileBanking activity) {
        View contentLayout = activity.getLayoutInflater().inflate(R.layout.cn_component_label_toggle_field, this.contentLayout,false);

        // The inherited label is hidden because this layout shows its own label text.
        label.setVisibility(View.GONE);

        JSONObject labelJson = data.optJSONObject("label");

        bindLabel(activity, contentLayout, labelJson);

        JSONObject toggleJson = data.optJSONObject("toggle");

        bindToggle(activity, contentLayout, toggleJson);

        return contentLayout;
    }

    /**
     * Does nothing when data has no label object; otherwise the color comes from the style named
     * by styleKey and the text styling from labelFontType through CNLabelType.
     */
    private void bindLabel(Context context, View parent, JSONObject labelJson) {
        if (labelJson != null) {
            String labelStyle = labelJson.optString("styleKey");
            JSONObject labelStyleJson = ThemeUtility.getStyle(labelStyle);
            String fontColorString = JsonUtility.getFragmentString(labelStyleJson, "fontColor");

            label2 = (TextView) parent.findViewById(R.id.ComponentLabelToggleField_Label);
            label2.setTextColor(ThemeUtility.parseColor(fontColorString));
            label2.setText(labelJson.optString("text"));

            String fontType = labelJson.optString("labelFontType");
            CNLabelType labelType = CNLabelType.getEnum(fontType);

            ThemeUtility.applyLabelStyle(context, label2, labelType);
        }
    }

    private void bindToggle(Context context, View parent, JSONObject toggleJson) {
        if (toggleJson != null) {
            // Read-only fields take their color from the readOnly style and get no
            // LabelToggleFieldCallback.
            boolean isReadOnly = this.data.optBoolean("isReadOnly");

            toggle = (TextView) parent.findViewById(R.id.ComponentLabelToggleField_Toggle);
            JSONObject labelJson = toggleJson.optJSONObject("label");

            if (labelJson != null) {
                String fontColorString;
                if(!isReadOnly){
                    String labelStyleKey = labelJson.optString("styleKey");
                    JSONObject styleJson = ThemeUtility.getStyle(labelStyleKey);
                    fontColorString = JsonUtility.getFragmentString(styleJson, "fontColor");
                } else {
                    JSONObject styleJson = ThemeUtility.getStyle("readOnly");
                    fontColorString = JsonUtility.getFragmentString(styleJson, "fontColor");
                }
                // This text is only a fallback: when an action exists, the active or inactive
                // state text replaces it.
                toggle.setText(labelJson.optString("text"));

                toggle.setTextColor(ThemeUtility.parseColor(fontColorString));
            }

            String fontType = toggleJson.optString("labelFontType");
            CNLabelType labelType = CNLabelType.getEnum(fontType);

            ThemeUtility.applyLabelStyle(context, toggle, labelType);


            JSONObject actionJson = toggleJson.optJSONObject("action");

            if (actionJson != null) {
                // The action has to carry both state objects, since the chosen one is read right
                // away and the other by toggle(); isActive defaults to false when absent.
                activeState = actionJson.optJSONObject("activeState");
                inactiveState = actionJson.optJSONObject("inactiveState");
                active = actionJson.optBoolean("isActive");

                if (active) {
                    String text = activeState.optString("text");
                    toggle.setText(text);
                } else {
                    String text = inactiveState.optString("text");
                    toggle.setText(text);
                }
                
                if (!isReadOnly) {
                    this.callback = new LabelToggleFieldCallback(this, actionJson);
                }
            }


        }
    }
    //</editor-fold>

    //<editor-fold desc="Method">
    final void toggle() {
        // Flips the flag and shows the matching state's text; from inactive, a call sets active to
        // true and displays activeState's text. Relies on bindToggle having run with an action.
        active = !active;
        String text;
        if (active) {
            text = activeState.optString("text");
            this.toggle.setText(text);

        } else {
            text = inactiveState.optString("text");
            this.toggle.setText(text);
        }
    }
    //</editor-fold>

}
