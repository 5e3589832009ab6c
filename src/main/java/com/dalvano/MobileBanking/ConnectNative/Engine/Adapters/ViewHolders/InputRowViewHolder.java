/*
 * A themed text input row with an optional remaining-characters counter and a clear button. The
 * constructor inflates cn_template_input_row and finds the four views. bind resolves the style,
 * reuses the cached typeface unless the font family changed, colors and elevates the container,
 * and swaps out the watchers attached by the previous bind. It also shows or hides the counter
 * depending on maxLength and sets the initial text. The focus listener and the clear button
 * listener are attached on every bind.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.TextWatchers.RemainingCharsTextWatcher;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class InputRowViewHolder extends RecyclerView.ViewHolder {

    private ViewGroup container;
    /**
     * Package-visible so that listeners in the same package, such as InputRowClearListener, can
     * reach it.
     */
    EditText input;
    ImageView clearButton;
    private TextView counter;

    /**
     * The cached typeface and the family name it was loaded for; together they decide whether bind
     * reloads it.
     */
    private Typeface typeface;
    private String typefaceFamily;

    /**
     * Watchers added by the last bind are stored so that the next bind can remove them. Without
     * this, a reused holder would pile up watchers from earlier rows.
     */
    private TextWatcher boundTextWatcher;
    private TextWatcher boundCounterWatcher;

    public InputRowViewHolder(final Context context,
                              final ViewGroup parent,
                              final boolean attachToRoot) {

        this(
                LayoutInflater.from(context).inflate(
                        R.layout.cn_template_input_row,
                        parent,
                        attachToRoot
                )
        );
    }

    private InputRowViewHolder(final View itemView) {

        super(itemView);
        container = itemView.findViewById(R.id.InputRow);
        input = itemView.findViewById(R.id.InputRow_Input);
        clearButton = itemView.findViewById(R.id.InputRow_ClearInput);
        counter = itemView.findViewById(R.id.InputRow_InputCounter);
    }

    public final void bind(final Context context,
                           final JSONObject component,
                           final Integer maxLength,
                           final String counterTemplate,
                           final TextWatcher textWatchers) {

        // The style is looked up by styleKey, with the component's own styles object passed along.
        final JSONObject style = ThemeUtility.getStyle(JsonUtility.getString(component, "styleKey"), component.optJSONObject("styles"));
        // The typeface is resolved again whenever the style names another font family.
        final String fontFamily = style.optString("fontFamily");
        // A missing fontFamily reads as "". Binding family A twice loads it once; binding family B
        // next reloads it and records B.
        if (typeface == null || !fontFamily.equals(typefaceFamily)) {
            typeface = FontResolver.getTypeface(context, fontFamily, null);
            typefaceFamily = fontFamily;
        }

        final String backgroundColorString = JsonUtility.getFragmentString(style, "backgroundColor");
        container.setBackgroundColor(ThemeUtility.parseColor(backgroundColorString));
        // setElevation takes pixels, so this is 4px rather than 4dp.
        if (Build.VERSION.SDK_INT >= 21) {
            // Elevation only available on API 21+
            container.setElevation(4);
        }

        final String fontColorString = JsonUtility.getFragmentString(style, "fontColor");
        final int fontColor = ThemeUtility.parseColor(fontColorString);

        final String placeholderColorString = JsonUtility.getFragmentString(style, "placeholderColor");
        final int placeholderColor = ThemeUtility.parseColor(placeholderColorString);

        // The theme's warningColor is given to the counter watcher as its danger color.
        final int dangerColor = ThemeUtility.parseColor(
                ThemeUtility.getThemeColor("warningColor")
        );

        input.setTypeface(typeface);
        input.setHint(component.optString("hint"));
        input.setHintTextColor(placeholderColor);

        // addTextChangedListener appends, so the watchers from an earlier bind are removed first.
        if (boundTextWatcher != null) {
            input.removeTextChangedListener(boundTextWatcher);
        }
        if (boundCounterWatcher != null) {
            input.removeTextChangedListener(boundCounterWatcher);
            boundCounterWatcher = null;
        }
        // The caller's watcher is added only after the old ones are removed, so it is registered
        // exactly once.
        input.addTextChangedListener(textWatchers);
        boundTextWatcher = textWatchers;

        // Input counter
        if (maxLength != null) {
            // Visible text without suggestions
            final int inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
            // The input type is set only when a length limit is given.
            input.setInputType(inputType);
            final RemainingCharsTextWatcher remainingCharsTextWatcher = new RemainingCharsTextWatcher(
                    context,
                    counter,
                    counterTemplate,
                    maxLength,
                    placeholderColor,
                    dangerColor
            );

            input.addTextChangedListener(remainingCharsTextWatcher);
            // Stored so the next bind can detach this counter watcher.
            boundCounterWatcher = remainingCharsTextWatcher;
            counter.setVisibility(View.VISIBLE);
        }
        else {
            // Remove the counter from the layout if there is no limit
            counter.setVisibility(View.GONE);
        }

        input.setTextColor(fontColor);
        // The text is set after the watchers are attached, so the new watchers and the counter see
        // the initial text.
        input.setText(component.optString("text"));
        input.setOnFocusChangeListener(new FocusVisibilityListener(this));

        // INVISIBLE hides the button but keeps its space, so the row layout does not shift.
        clearButton.setVisibility(View.INVISIBLE);

        // The icon is drawn from a font glyph in the placeholder color at size 16.
        final Bitmap ftrashIcon = FontIcons.createIconBitmap(
                context,
                "times-circle",
                "fonts/fa-solid-900.otf",
                placeholderColor,
                16
        );

        clearButton.setImageBitmap(ftrashIcon);
        clearButton.setOnClickListener(new InputRowClearListener(this));
    }

    public final void setContainerMargins(final int leftMargin, final int topMargin, final int rightMargin, final int bottomMargin) {

        // The container's layout params must be LinearLayout.LayoutParams, otherwise the cast
        // throws ClassCastException. The margins are changed in place and show at the next layout
        // pass.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
    }
}
