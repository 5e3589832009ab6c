/*
 * Fills a split-row template from JSON. Styles come from ThemeUtility.getStyle using the row's
 * styleKey and inline styles, and the label text comes from "left" and "right". An optional
 * accessory's icon name decides which side it appears on. The row becomes tappable only through an
 * accessory with non-empty text, which is handled by a LinkClickListener. Because RecyclerView
 * reuses holders, bind resets padding, label text, click handling and the optional views'
 * visibility on each call.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ParserUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.FontIcons;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

/**
 * Binds one split row: a left and a right label, one optional icon accessory, an optional "show
 * more" label and a bottom divider. bind sets the visibility of each optional view on every call.
 */
public class SplitRowViewHolder extends RecyclerView.ViewHolder {
  /**
   * Resolved from fontFamily on the first bind only and kept for every later row bound to this
   * holder.
   */
  private Typeface typeface;

  // region View State
  private ViewGroup splitRow;
  private TextView leftLabel;
  private ImageView leftAccessory;

  private TextView rightLabel;
  private ImageView rightAccessory;

  private TextView showMoreLabel;
  private View dividerBottom;
  // endregion

  // region Constructors
  public SplitRowViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
    this(LayoutInflater.from(context).inflate(R.layout.cn_template_split_row, parent, attachToRoot));
  }

  private SplitRowViewHolder(View itemView) {
    super(itemView);

    splitRow = itemView.findViewById(R.id.SplitRow);

    leftLabel = itemView.findViewById(R.id.SplitRow_Left_Label);
    leftAccessory = itemView.findViewById(R.id.SplitRow_Left_Accessory);

    rightLabel = itemView.findViewById(R.id.SplitRow_Right_Label);
    rightAccessory = itemView.findViewById(R.id.SplitRow_Right_Accessory);

    showMoreLabel = itemView.findViewById(R.id.SplitRow_ShowMore);

    dividerBottom = itemView.findViewById(R.id.DividerBottom);
  }
  // endregion

  public final void bind(Context context, JSONObject data, boolean isLast) {
    // "padding" is in dp and converted by DialogHelper.dpToPixels; when absent, the row gets 8dp
    // on all four sides.
    int padding = DialogHelper.dpToPixels(context, data.optInt("padding", /* Defaults to 8dp */ 8));
    splitRow.setPadding(padding, padding, padding, padding);

    JSONObject styles = ThemeUtility.getStyle(JsonUtility.getString(data, "styleKey"), data.optJSONObject("styles"));

    if (typeface == null) {
      typeface = FontResolver.getTypeface(context, styles.optString("fontFamily"), /* style */ null);
    }

    String backgroundColor = JsonUtility.getFragmentString(styles, "backgroundColor");
    splitRow.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

    String foregroundColor = JsonUtility.getFragmentString(styles, "foregroundColor");
    int foregroundColorInt = ThemeUtility.parseColor(foregroundColor);

    // The left label's color comes from the style's "title" entry and the right label's from
    // "subtitle", not from fontColor.
    String fontColor = JsonUtility.getFragmentString(styles, "title");
    int fontColorInt = ThemeUtility.parseColor(fontColor);

    String subtitle = JsonUtility.getFragmentString(styles, "subtitle");
    int subtitleInt = ThemeUtility.parseColor(subtitle);

    // When "left" or "right" is absent, that label is cleared.
    String left = JsonUtility.getString(data, "left");
    if (left != null) {
      leftLabel.setTypeface(typeface);
      leftLabel.setTextColor(fontColorInt);
      leftLabel.setText(left);
    } else {
      leftLabel.setText(null);
    }

    String right = JsonUtility.getString(data, "right");
    if (right != null) {
      rightLabel.setTypeface(typeface);
      rightLabel.setTextColor(subtitleInt);
      rightLabel.setText(right);
    } else {
      rightLabel.setText(null);
    }

    // setClickable(false) must follow, because setOnClickListener marks a view clickable even when
    // given null.
    splitRow.setOnClickListener(null);
    splitRow.setClickable(false);
    JSONObject accessory = data.optJSONObject("accessory");
    // The accessory appears only when its showIf condition evaluates true; a missing accessory
    // hides both icon views.
    if (accessory != null && ParserUtility.evaluateCondition(accessory.opt("showIf"))) {
      String icon = accessory.optString("icon");
      Bitmap iconBitmap = FontIcons.createIconBitmap(context, icon, foregroundColorInt);

      // Only "info-circle" goes on the left; any other icon name, including an empty one from a
      // missing "icon", goes on the right, and the unused side is hidden.
      switch (icon) {
        case "info-circle":
          leftAccessory.setImageBitmap(iconBitmap);
          leftAccessory.setVisibility(View.VISIBLE);
          rightAccessory.setVisibility(View.GONE);
          break;
        default:
          rightAccessory.setImageBitmap(iconBitmap);
          rightAccessory.setVisibility(View.VISIBLE);
          leftAccessory.setVisibility(View.GONE);
          break;
      }

      // optString gives an empty string, not null, when "text" is missing, so the emptiness check
      // alone decides whether the row is tappable.
      String message = accessory.optString("text");
      if (message != null && !message.isEmpty()) {
        // Attaching this listener makes the row clickable again after the reset above.
        splitRow.setOnClickListener(new LinkClickListener(this, context, message));
      }
    } else {
      leftAccessory.setVisibility(View.GONE);
      rightAccessory.setVisibility(View.GONE);
    }

    if (data.optBoolean("showMore")) {
      showMoreLabel.setText(StringResource.Misc_ShowMore.getResourceValue());
      showMoreLabel.setTextColor(foregroundColorInt);
      showMoreLabel.setVisibility(View.VISIBLE);
    } else {
      showMoreLabel.setVisibility(View.GONE);
    }

    // The last row gets no bottom divider, and every other row shows one.
    if (isLast) {
      dividerBottom.setVisibility(View.GONE);
    } else {
      dividerBottom.setVisibility(View.VISIBLE);
    }
  }
}
