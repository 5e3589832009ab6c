/*
 * Shows a bottom sheet built from a JSON config, with an optional title and message, a list of
 * option rows and a cancel button. newInstance stores the config and a callback in fields.
 * onCreateDialog resolves regular and semi-bold fonts from the "actionSheet" theme style, inflates
 * the layout, and then fills in the title, message, options and cancel button in that order. Each
 * setup step reads one of two config shapes: the "v2" shape, where texts sit in nested objects
 * under a "text" key, or the flat shape, which uses plain strings. Taps on option rows go to an
 * ActionSheetItemClickListener given this fragment.
 */
package com.dalvano.MobileBanking;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNDialogFragmentActionSheet extends BottomSheetDialogFragment {

    private static final String TAG = CNDialogFragmentActionSheet.class.getSimpleName();
    private Typeface regularFont;
    /**
     * Package-visible and set only by newInstance; Callback declares onOptionSelected with an
     * index.
     */
    Callback callback;
    private Typeface semiBoldFont;

    /**
     * Set only by newInstance and never written to the arguments bundle; every setup method
     * dereferences it, so it must be non-null before the dialog is built.
     */
    private JSONObject config;

    public interface Callback {
        void onOptionSelected(int valueIndex);
    }

    /**
     * For {"version":"v2","description":{"text":"Hi"}} the message is "Hi"; for any other version
     * the top-level "message" string is read. A null message hides the view, so no color or font
     * is applied to it.
     */
    private void setupMessage(Context context, View activityHost) {
        String message;
        JSONObject theme;
        String fontColor;
        int fontColorValue;

        theme = ThemeUtility.getStyle("actionSheetMessage", null);

        fontColor = JsonUtility.getFragmentString(theme, "fontColor");
        fontColorValue = ThemeUtility.parseColor(fontColor);

        // The version match ignores case, so "V2" also takes the nested path; a config without
        // "version" takes the flat path.
        if (this.config.optString("version").equalsIgnoreCase("v2")) {
            JSONObject model = this.config.optJSONObject("description");
            message = JsonUtility.getString(model, "text");
        } else {
            message = JsonUtility.getString(this.config, "message");
        }

        TextView textView = (TextView) activityHost.findViewById(R.id.ActionSheet_Message);
        if (null != message) {
            textView.setText(message);
            textView.setTextColor(fontColorValue);
            textView.setTypeface(this.regularFont);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one JSONObject per entry of the config's "options" array and binds the list to the
     * adapter, so row position i matches option index i.
     */
    private void setupOptions(Context context, View activityHost) {
        try {
            JSONObject theme;
            String fontColor;
            int fontColorValue;
            String warningColor;
            int warningColorValue;
            ArrayList<JSONObject> options;
            JSONArray optionsJsonArray;

            // Rows that are not destructive use the highlightedText fontColor, and destructive
            // rows use the theme's warning color.
            theme = ThemeUtility.getStyle("highlightedText", null);

            fontColor = JsonUtility.getFragmentString(theme, "fontColor");
            fontColorValue = ThemeUtility.parseColor(fontColor);
            warningColor = ThemeUtility.getThemeColor("warningColor");
            warningColorValue = ThemeUtility.parseColor(warningColor);

            options = new ArrayList<>();
            optionsJsonArray = this.config.optJSONArray("options");
            // A missing "options" array leaves the list empty, but the adapter and click listener
            // are still attached.
            if (null != optionsJsonArray) {
                for (int i = 0; i < optionsJsonArray.length(); i++) {
                    JSONObject json = null;
                    if (this.config.optString("version").equalsIgnoreCase("v2")) {

                        JSONObject input = optionsJsonArray.optJSONObject(i);
                        boolean isDestructive = input.optBoolean("isDestructive");

                        // optJSONObject returns the label object held inside config, so putting
                        // "isDestructive" on it also stores the flag in the config itself.
                        json = input.optJSONObject("label");
                        if (null != json) {
                            json.put("isDestructive", isDestructive);
                        }
                    } else {
                        json = new JSONObject();
                        json.put("text", optionsJsonArray.optString(i));
                    }

                    // A v2 entry without a "label" still adds an empty object, so later rows keep
                    // their indexes; the adapter then shows that row with an empty label.
                    if (null == json) {
                        json = new JSONObject();
                    }

                    options.add(json);
                }
            }

            ListView optionsListView = (ListView) activityHost.findViewById(R.id.ActionSheet_Options);
            OptionsAdapter adapter = new OptionsAdapter(context, options, this.regularFont, fontColorValue, warningColorValue);
            optionsListView.setAdapter(adapter);
            optionsListView.setOnItemClickListener(new ActionSheetItemClickListener(this));
        } catch (JSONException exception) {
            AppLogger.logErrorWithTag(TAG, exception.getMessage());
        }
    }

    /**
     * Reads the title the same way setupMessage reads the message ("title.text" in v2, "title"
     * otherwise), uses the semi-bold font, and hides the view when there is no title.
     */
    private void setupTitle(Context context, View activityHost) {
        String title;
        String fontColor;
        int fontColorValue;
        JSONObject theme;

        theme = ThemeUtility.getStyle("actionSheetTitle", null);

        fontColor = JsonUtility.getFragmentString(theme, "fontColor");
        fontColorValue = ThemeUtility.parseColor(fontColor);

        if (this.config.optString("version").equalsIgnoreCase("v2")) {
            JSONObject model = this.config.optJSONObject("title");
            title = JsonUtility.getString(model, "text");
        } else {
            title = JsonUtility.getString(this.config, "title");
        }

        TextView textView = (TextView) activityHost.findViewById(R.id.ActionSheet_Title);
        if (null != title) {
            textView.setText(title);
            textView.setTextColor(fontColorValue);
            textView.setTypeface(this.semiBoldFont);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance across configuration changes keeps config, callback and fonts,
        // which exist only in fields, when the activity is recreated.
        setRetainInstance(true);

        if (Build.VERSION.SDK_INT >= 21) {
            int style = android.R.style.Theme_Material_Light_Dialog;
            setStyle(DialogFragment.STYLE_NORMAL, style);
        }
    }

    /**
     * Config and callback are held only in fields, not in arguments, so they last only as long as
     * this instance.
     */
    public static CNDialogFragmentActionSheet newInstance(JSONObject config, Callback callback) {
        CNDialogFragmentActionSheet fragment = new CNDialogFragmentActionSheet();
        fragment.config = config;
        fragment.callback = callback;
        return fragment;
    }

    /**
     * Throws IllegalStateException when the fragment is not attached to an activity. The null
     * checks resolve each font only once, and a rebuilt dialog on the retained instance reuses
     * them.
     */
    @Override
    public final BottomSheetDialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater;
        Activity activity;
        View activityHost;
        BottomSheetDialog dialog;
        JSONObject theme;

        activity = this.getActivity();
        if (null == activity) {
            throw new IllegalStateException("The activity and/or context is missing!");
        }

        inflater = activity.getLayoutInflater();

        theme = ThemeUtility.getStyle("actionSheet", null);

        if (null == this.regularFont) {
            this.regularFont = FontResolver.getTypeface(activity, theme.optString("fontFamily"), null);
        }

        if (null == this.semiBoldFont) {
            this.semiBoldFont = FontResolver.getTypeface(activity, theme.optString("fontFamily"), "semi-bold");
        }

        activityHost = inflater.inflate(R.layout.cn_dialog_action_sheet, (ViewGroup) this.getView());
        dialog = new BottomSheetDialog(activity);
        // setContentView places the inflated view in the sheet's container; clearing that
        // container's background afterwards lets only the layout's own background show.
        dialog.setContentView(activityHost);
        ((View) activityHost.getParent()).setBackgroundColor(this.getResources().getColor(android.R.color.transparent));

        // These steps run after the fonts are resolved because title, message and options read the
        // font fields.
        this.setupTitle(activity, activityHost);
        this.setupMessage(activity, activityHost);
        this.setupOptions(activity, activityHost);
        this.setupCancelButton(activity, activityHost);

        return dialog;
    }

    /**
     * Sets the cancel button to the highlightedText fontColor and the localized cancel text, and
     * hands its clicks to CNActionSheetCancelClickListener built with this fragment.
     */
    private void setupCancelButton(Context context, View activityHost) {
        JSONObject theme;
        String fontColorString;
        int fontColor;
        Button cancelButton;


        theme = ThemeUtility.getStyle("highlightedText");

        fontColorString = JsonUtility.getFragmentString(theme, "fontColor");
        fontColor = ThemeUtility.parseColor(fontColorString);

        cancelButton = (Button) activityHost.findViewById(R.id.ActionSheet_CancelButton);
        // Turns off the button theme's upper-casing so the label shows as written.
        cancelButton.setAllCaps(false);
        cancelButton.setTextColor(fontColor);
        cancelButton.setText(StringResource.Misc_Cancel.getResourceValue());
        cancelButton.setOnClickListener(new CNActionSheetCancelClickListener(this));
    }

    /**
     * Renders each option object as one centered text line, with color chosen by its
     * "isDestructive" flag.
     */
    private class OptionsAdapter extends ArrayAdapter<JSONObject> {

        private Context context;
        private Typeface font;
        private int normalColor;
        private int destructiveColor;

        OptionsAdapter(Context context, ArrayList<JSONObject> options, Typeface font, int normalColor, int destructiveColor) {
            super(context, android.R.layout.simple_list_item_1, options);

            this.context = context;
            this.font = font;
            this.normalColor = normalColor;
            this.destructiveColor = destructiveColor;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(int index, View reusableView, ViewGroup parent) {
            OptionsAdapter.OptionViewHolder holder;
            View view;
            String text;
            boolean isDestructive;

            JSONObject option = this.getItem(index);
            text = JsonUtility.getString(option, "text");
            isDestructive = option.optBoolean("isDestructive");

            if (null == reusableView) {
                holder = new OptionViewHolder();

                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
                holder.label = (TextView) view.findViewById(android.R.id.text1);
                holder.label.setGravity(Gravity.CENTER);
                view.setTag(holder);
            } else {
                view = reusableView;
                holder = (OptionViewHolder) view.getTag();
            }

            if (null != text) {
                holder.label.setText(text);
                holder.label.setTypeface(this.font);

                int color = isDestructive ? this.destructiveColor : this.normalColor;
                holder.label.setTextColor(color);
            } else {
                holder.label.setText("");
            }

            return view;
        }

        private class OptionViewHolder {
            TextView label;
        }
    }
}
