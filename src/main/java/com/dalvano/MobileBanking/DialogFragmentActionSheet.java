package com.dalvano.MobileBanking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.TypefaceSpan;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Action sheet built from a JSON config with a required "options" array and optional "title",
 * "message" and "styles" objects. Reports the tapped row's position to the callback.
 */
public class DialogFragmentActionSheet extends DialogFragment implements AdapterView.OnItemClickListener {
    private JSONObject config;
    private CallbackListener callback;

    /**
     * The config and callback live in fields, not in the arguments. If an instance is built
     * without create(), config is null and onCreateDialog throws.
     */
    public static DialogFragmentActionSheet create(@NonNull JSONObject config, @Nullable CallbackListener callback) {
        DialogFragmentActionSheet fragment = new DialogFragmentActionSheet();
        fragment.callback = callback;
        fragment.config = config;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true); // Maintains the dialog across rotation.

        // Set the new material dialog style for Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A configuration with options is required.
        if (config == null || !config.has("options"))
            throw new IllegalStateException("Missing ARG_CONFIG bundled argument. Please provide the configuration for the input dialog.");

        final Context context = getContext();
        final Activity activity = getActivity();
        if (context == null || activity == null)
            throw new IllegalStateException("The activity and/or context is missing!");

        // Setup the design for the custom dialog by inflating the layout.
        View dialog = activity.getLayoutInflater().inflate(R.layout.dialog_action_sheet, (ViewGroup)getView());

        // Style the title if there is one.
        String titleColor = null;
        // One item is added per "options" entry, in order, so a list position always equals the
        // entry's index in the config.
        ArrayList<OptionItem> options = new ArrayList<>(); // Use the list to loop through the options and create an adapter.
        SpannableStringBuilder cancelTitle = new SpannableStringBuilder(StringResource.Misc_Cancel.getResourceValue());
        TextView textView = (TextView)dialog.findViewById(R.id.Title);
        JSONObject titleStyles = config.optJSONObject("title");

        if (titleStyles != null) {
            String titleText = titleStyles.optString("text");

            // optString returns "" for a missing key, so a title object without "text" hides the
            // title view.
            if (titleText == null || titleText.isEmpty())
                textView.setVisibility(View.GONE);
            else
                textView.setText(titleText);

            // The same family is reused below for the bold Cancel label.
            String fontFamily = titleStyles.optString("fontFamily");
            Typeface titleTypeface = FontResolver.getTypeface(context, fontFamily, titleStyles.optString("fontWeight"));
            textView.setTypeface(titleTypeface);

            titleColor = JsonUtility.getFragmentString(titleStyles, "fontColor");
            // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
            // IllegalArgumentException on anything it cannot parse.
            if (titleColor != null && !titleColor.isEmpty())
                textView.setTextColor(Color.parseColor(titleColor));

            // Use the title font family to style the cancel text.
            titleTypeface = FontResolver.getTypeface(context, fontFamily, "bold");
            // The span covers the whole label, from 0 to its length. It is only applied when a
            // title object exists; otherwise Cancel keeps the default typeface.
            cancelTitle.setSpan(new TypefaceSpan(titleTypeface), 0, cancelTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else
            textView.setVisibility(View.GONE);

        // Style the message if there is one.
        textView = (TextView)dialog.findViewById(R.id.Message);
        JSONObject messageStyles = config.optJSONObject("message");

        if (messageStyles != null) {
            String messageText = messageStyles.optString("text");

            if (messageText == null || messageText.isEmpty())
                textView.setVisibility(View.GONE);
            else
                textView.setText(messageText);

            Typeface messageTypeface = FontResolver.getTypeface(
                context,
                messageStyles.optString("fontFamily"),
                messageStyles.optString("fontWeight")
            );
            textView.setTypeface(messageTypeface);

            String messageColor = JsonUtility.getFragmentString(messageStyles, "fontColor");
            if (messageColor != null && !messageColor.isEmpty())
                textView.setTextColor(Color.parseColor(messageColor));
        } else
            textView.setVisibility(View.GONE);

        // Create an adapter of all the options to show in the list view.
        JSONArray optionList = config.optJSONArray("options");

        // An entry that is not a JSON object still adds a blank item, so the positions of later
        // options stay aligned with the config.
        for (int i = 0; i < optionList.length(); i++) {
            OptionItem chosenOption = new OptionItem();
            JSONObject option = optionList.optJSONObject(i);

            if (option != null) {
                // Get the styles for the option text.
                JSONObject actionStyles = option.optJSONObject("title");
                if (actionStyles != null) {
                    chosenOption.text = actionStyles.optString("text");
                    chosenOption.typeface = FontResolver.getTypeface(
                        context,
                        actionStyles.optString("fontFamily"),
                        actionStyles.optString("fontWeight")
                    );

                    String actionTextColor = JsonUtility.getFragmentString(actionStyles, "fontColor");
                    if (actionTextColor != null && !actionTextColor.isEmpty())
                        chosenOption.color = Color.parseColor(actionTextColor);
                }

                // Get the styles for the option chevron icon.
                actionStyles = option.optJSONObject("styles");

                if (actionStyles != null) {
                    String accessoryType = actionStyles.optString("accessoryType");
                    // A missing accessoryType reads as "", which means no chevron. The match
                    // ignores case, so "Chevron" also counts.
                    chosenOption.chevron = accessoryType.equalsIgnoreCase("chevron");
                }
            }

            options.add(chosenOption);
        }

        ListView listView = (ListView)dialog.findViewById(R.id.Options);
        listView.setAdapter(new OptionsAdapter(context, options));
        listView.setOnItemClickListener(this);

        // Assemble the dialog window with a builder. Specify the cancel button.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialog);
        // Cancel is a dialog button, not a list row, so it takes no position among the options.
        builder.setNegativeButton(cancelTitle, new DismissSheetClickListener(this));

        // Create the dialog to customize the buttons.
        final AlertDialog result = builder.create();

        if (titleColor != null && !titleColor.isEmpty()) {
            // Set the actual color to an integer.
            final int color = Color.parseColor(titleColor);

            // Apply the title color once the dialog is shown.
            result.setOnShowListener(new ActionSheetShowListener(this, result, color));
        }

        // If a background color was specified.
        JSONObject dialogStyles = config.optJSONObject("styles");
        if (dialogStyles != null) {
            // Change the color of the dialog background.
            String backgroundColor = JsonUtility.getFragmentString(dialogStyles, "backgroundColor");
            // A background color is only applied when one is given and the dialog has a window.
            if (backgroundColor != null && !backgroundColor.isEmpty()) {
                Window window = result.getWindow();
                if (window != null)
                    window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(backgroundColor)));
            }
        }

        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The callback is optional; the sheet is dismissed whether or not one is set.
        if (callback != null)
            callback.onOptionSelected(position);

        getDialog().dismiss();
    }

    public interface CallbackListener {
        void onOptionSelected(int position);
    }

    /** A structure to contain an individual option. */
    private class OptionItem {
        private boolean chevron;
        private Integer color;
        private String text;
        private Typeface typeface;
    }

    /** A custom adapter for showing the list of options. */
    private class OptionsAdapter extends ArrayAdapter<OptionItem> {
        private Context context;

        OptionsAdapter(Context context, ArrayList<OptionItem> options) {
            super(context, R.layout.cn_list_item_default, options);
            this.context = context;
        }

        /**
         * The options never change after creation, so ArrayAdapter's position-based ids stay
         * stable.
         */
        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Used to improve the performance of binding data to views.
            ItemHolder holder;
            // Stores a reference to the current option.
            OptionItem option = getItem(position);

            if (convertView == null) {
                // Create a new object to store the UI views for this list item.
                holder = new ItemHolder();

                // Inflate the UI view for the default list item.
                convertView = LayoutInflater.from(this.context).inflate(R.layout.cn_list_item_default, parent, false);

                // Store a reference to all the views of interest.
                holder.dataView = convertView.findViewById(R.id.Data);
                // setPadding takes raw pixels, not dp: 16 px left and right, 32 px top and bottom.
                holder.dataView.setPadding(16, 32, 16, 32); // Add padding to make the list item a little bigger.
                holder.dividerTop = convertView.findViewById(R.id.DividerTop);
                holder.titleView = (TextView)convertView.findViewById(R.id.Title);
                holder.accessoryIcon = (ImageView)convertView.findViewById(R.id.AccessoryIcon);
                holder.accessoryIcon.setVisibility(View.VISIBLE); // Show the accessory icon by default.
                holder.defaultTextColors = holder.titleView.getTextColors();
                holder.defaultTypeface = holder.titleView.getTypeface();
                holder.defaultDividerBackground = holder.dividerTop.getBackground();

                // Hide the subtitle line.
                convertView.findViewById(R.id.SubTitleOne).setVisibility(View.GONE);

                // Cache the view references with the item.
                convertView.setTag(holder);
            } else
                holder = (ItemHolder)convertView.getTag(); // Get the list item view references.

            // Show the divider at the top for only the first item.
            if (position != 0)
                holder.dividerTop.setVisibility(View.GONE);
            else
                holder.dividerTop.setVisibility(View.VISIBLE);

            // Now set the data and style the UI for the list item.
            if (option != null) {
                holder.titleView.setText(option.text);

                if (option.typeface != null)
                    holder.titleView.setTypeface(option.typeface);
                else
                    holder.titleView.setTypeface(holder.defaultTypeface);

                if (option.color != null) {
                    holder.titleView.setTextColor(option.color);

                    // Match the divider color to the text color.
                    holder.dividerTop.setBackgroundDrawable(new ColorDrawable(option.color));
                } else {
                    holder.titleView.setTextColor(holder.defaultTextColors);
                    holder.dividerTop.setBackgroundDrawable(holder.defaultDividerBackground);
                }

                // Show or hide the chevron icon accordingly.
                if (option.chevron)
                    holder.accessoryIcon.setVisibility(View.VISIBLE);
                else
                    holder.accessoryIcon.setVisibility(View.GONE);
            }

            // Return the completed view to render on screen.
            return convertView;
        }

        /** The holder for a list item view. */
        private class ItemHolder {
            private View dataView;
            private View dividerTop;
            private TextView titleView;
            private ImageView accessoryIcon;
            private ColorStateList defaultTextColors;
            private Typeface defaultTypeface;
            private Drawable defaultDividerBackground;
        }
    }
}
