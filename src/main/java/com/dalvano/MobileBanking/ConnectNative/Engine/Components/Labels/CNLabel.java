/*
 * Draws a standalone theme-styled text label from a JSON definition, clickable when a callback is
 * given. `bind` stores the callback and then calls `render`. `render` looks up the style named by
 * `styleKey`, applies it through the base class, then builds the `TextView` with `createView` and
 * adds it to the parent. `createView` sets padding, color, alignment, letter case and font type,
 * and attaches `CNLabelClickListener` only when a callback exists. `CNLabelToggle` relies on this
 * by setting `callback` inside its own `createView` before calling this one.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.StyledComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.AlignmentType;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNLabelType;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CaseType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class CNLabel extends StyledComponent {

    public interface Callback { void onClick(); }

    protected TextView textView;
    /**
     * Protected so subclasses can install their own click handling. `CNLabelClickListener` reads
     * it when the label is clicked.
     */
    protected Callback callback;

    public CNLabel(JSONObject data) { super(data); }

    /**
     * The callback has to be stored before `render`, because `createView` checks it to decide
     * whether the label becomes clickable.
     */
    public void bind(ActivityMobileBanking context, ViewGroup parent, Callback callback) {
        this.callback = callback;
        render(context, parent);
    }

    @Override
    protected View createView(ActivityMobileBanking context, ViewGroup parent) {
        textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Padding goes on the left and right only, so stacked labels keep their vertical spacing
        // from the layout.
        int padding = (int) context.getResources().getDimension(R.dimen.paddingSmall);
        textView.setPadding(padding, 0, padding, 0);

        textView.setTextColor(fontColor);

        // A missing key gives an empty string. `applyAlignment` maps only `Right` and `End` to end
        // gravity, and everything else to start gravity.
        applyAlignment(definition.optString("alignment"));
        setTextWithCase(definition.optString("caseType"), definition.optString("text"));

        ThemeUtility.applyLabelStyle(context, textView, CNLabelType.getEnum(definition.optString("labelFontType")));

        if (callback != null) {
            textView.setOnClickListener(new CNLabelClickListener(this));
        }

        return textView;
    }

    @Override
    protected void render(ActivityMobileBanking context, ViewGroup parent) {
        // A null definition passes a null style key to the lookup instead of failing here.
        JSONObject style = ThemeUtility.getStyle((definition != null) ? definition.optString("styleKey") : null);
        super.applyStyle(context, style);

        view = createView(context, parent);
        parent.addView(view);
    }

    @Override
    public final void applyStyle(Context context, JSONObject style) {
        super.applyStyle(context, style);

        // The style must be non-null, since `has` is called on it. When a style gives no
        // `fontColor` but has a `title`, the title color becomes the font color.
        if (!style.has("fontColor") && style.has("title")) {
            fontColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "title"));
        }
    }

    /**
     * Requires `createView` to have set `textView`, and a non-null `text`. Only `Lower` and
     * `Upper` change the text, using the default locale; for example, "Balance" with `Upper` shows
     * "BALANCE". Any other case type leaves the text as given.
     */
    public final void setTextWithCase(String caseType, String text) {
        switch (CaseType.getEnum(caseType)) {
            case Lower:
                textView.setText(text.toLowerCase());
                break;
            case Upper:
                textView.setText(text.toUpperCase());
                break;
            default:
                textView.setText(text);
                break;
        }
    }

    private void applyAlignment(String value) {
        switch (AlignmentType.getEnum(value)) {
            case Right:
            case End:
                textView.setGravity(Gravity.END);
                break;
            default:
                textView.setGravity(Gravity.START);
                break;
        }
    }
}
