/*
 * Renders a card from a JSON template. It resolves the template's style, applies background and
 * font colors, then shows or hides four optional parts (header, icon image, content text, toggle
 * button) depending on whether each key is present. The public constructor inflates the layout and
 * hands it to the private one, which looks up the inner views; bindSection unwraps a Section's
 * template into bindTemplate. Typefaces come from the first bound style and are cached, so later
 * binds with another fontFamily keep the first fonts.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons.CNToggleButton;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.Section;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

/*
        Custom ImageWithButton card view holder.
*/

public class ImageWithButtonCardViewHolder extends RecyclerView.ViewHolder {
    /**
     * Receives the style's background color and, when the template asks, 16dp margins on all
     * sides.
     */
    public CardView card;

    private LinearLayout header;
    private TextView headerText;
    private LinearLayout contents;
    public ImageView image;
    public TextView content;
    public FrameLayout button;

    // Typefaces for the various data (so we only need to fetch them once)
    private Typeface contentTypeface;
    /**
     * Semi-bold variant of the same fontFamily used for contentTypeface.
     */
    private Typeface headerTypeface;

    /**
     * Tag passed to AppLogger when applying margins fails.
     */
    private static final String TAG = "B";



    public ImageWithButtonCardViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        // attachToRoot goes straight to LayoutInflater; RecyclerView needs false here, since it
        // attaches item views itself.
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_image_with_button_card, parent, attachToRoot));
    }



    /**
     * section.getTemplate() supplies the JSON that bindTemplate reads, and the toggle callback
     * passes through to the button.
     */
    public final void bindSection(ActivityMobileBanking banking, Section section, CNToggleButton.Callback toggleButtonCallback) {

        // Bind the template
        bindTemplate(banking, section.getTemplate(), toggleButtonCallback);
    }



    private ImageWithButtonCardViewHolder(View itemView) {
        super(itemView);

        // Set inner views
        card = itemView.findViewById(R.id.ImageWithButtonCard);
        header = itemView.findViewById(R.id.ImageWithButtonCard_Header);
        headerText = itemView.findViewById(R.id.ImageWithButtonCard_HeaderText);
        contents = itemView.findViewById(R.id.ImageWithButtonCard_Contents);
        image = itemView.findViewById(R.id.ImageWithButtonCard_Image);
        content = itemView.findViewById(R.id.ImageWithButtonCard_Content);
        button = itemView.findViewById(R.id.ImageWithButtonCard_Button);
    }


    /**
     * template must be non-null, since its keys are read without a check. Header, image and
     * content are each set to VISIBLE or GONE on every bind, so a recycled holder never keeps a
     * previous card's parts.
     */
    public final void bindTemplate(ActivityMobileBanking banking, JSONObject template, CNToggleButton.Callback callback) {

        // Get the style
        String styleKey = JsonUtility.getString(template, "styleKey");
        JSONObject styles = template.optJSONObject("styles");
        // styleKey is resolved against the template's own styles object, which is null when the
        // template has no "styles" key.
        JSONObject style = ThemeUtility.getStyle(styleKey, styles);

        // Get the contents typeface
        if (contentTypeface == null) {

            // Only filled while null, so the fontFamily of the first template bound to this holder
            // wins.
            contentTypeface = FontResolver.getTypeface(banking, style.optString("fontFamily"), null);
        }

        // Get the header typeface
        if (headerTypeface == null) {

            headerTypeface = FontResolver.getTypeface(banking, style.optString("fontFamily"), "semi-bold");
        }

        // Background color
        String backgroundColor = JsonUtility.getFragmentString(style, "backgroundColor");

        this.card.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

        // Font color
        String fontColor = JsonUtility.getFragmentString(style, "fontColor");

        // Add margins if the json asks for them
        if (template.optBoolean("hasMargins")) {
            // Margins are only set here, not cleared, so a recycled holder that once bound
            // hasMargins keeps them for later templates without it.
            try {
                int resource = DialogHelper.dpToPixels(banking, 16);
                ((ViewGroup.MarginLayoutParams) card.getLayoutParams()).setMargins(resource, resource, resource, resource);
            } catch (Exception e) {
                // Any failure, such as layout params that are not MarginLayoutParams, is logged
                // and the card keeps its current margins.
                AppLogger.logErrorWithTag(TAG, e.getMessage());
            }
        }

        // Header
        JSONObject headerObject = template.optJSONObject("header");

        if (headerObject != null) {
            headerText.setText(JsonUtility.getString(headerObject, "text"));
            headerText.setTypeface(headerTypeface);
            // Header and content both use the style's fontColor; only the icon uses iconColor.
            headerText.setTextColor(ThemeUtility.parseColor(fontColor));
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }

        // Image
        JSONObject imageObject = template.optJSONObject("image");

        if (imageObject != null) {
            // Only a type that TemplateType.getEnum maps to Icon produces an image; every other
            // type hides the image view.
            TemplateType type = TemplateType.getEnum(imageObject.optString("type"));

            switch (type) {
                case Icon:
                    // Dashes become underscores before lookup, so "arrow-right" is looked up as
                    // "arrow_right".
                    String iconName = imageObject.optString("name").replace("-", "_");
                    // The "size" string is converted to a pixel size by FontIcons; the bitmap
                    // below is drawn at that size.
                    int size = FontIcons.iconSizeToPixels(imageObject.optString("size"));

                    // The icon is drawn in the style's "iconColor"
                    String parsedColor = JsonUtility.getFragmentString(style, "iconColor");
                    image.setImageBitmap(FontIcons.createIconBitmap(banking, iconName, parsedColor, size));
                    image.setVisibility(View.VISIBLE);

                    break;
                default:
                    image.setVisibility(View.GONE);
                    break;
            }
        } else {
            image.setVisibility(View.GONE);
        }

        // Content
        JSONObject contentObject = template.optJSONObject("content");

        if (contentObject != null) {
            content.setTypeface(contentTypeface);
            // A content object without "text" shows an empty string, since optString returns ""
            // for a missing key.
            content.setText(contentObject.optString("text"));
            content.setTextColor(ThemeUtility.parseColor(fontColor));
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
        }

        // Button
        JSONObject buttonObject = template.optJSONObject("button");

        if (buttonObject != null) {
            // Ensure the frame layout container has no views before we add anything
            button.removeAllViews();

            // The button is built fresh in the cleared frame on every bind that has a button
            // object. When the template has no button, the frame is cleared.
            CNToggleButton toggleButton = new CNToggleButton(buttonObject);
            // bind attaches the new button inside the cleared frame and wires the caller's
            // callback; this holder keeps no reference to the CNToggleButton.
            toggleButton.bind(banking, button, callback);
        } else {
            // Clearing here keeps a recycled holder from showing the previous card's button.
            button.removeAllViews();
        }
    }
}
