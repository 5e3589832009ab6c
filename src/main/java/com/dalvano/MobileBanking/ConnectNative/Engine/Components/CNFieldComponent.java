/*
 * Builds a labelled, styled field row from a JSON definition, with subclasses supplying the inner
 * content through createContent. bind must run first: it stores the callback, turns the style
 * named by "styleKey" into fonts and colors, then inflates cn_component_field, sets up the label,
 * the tinted rounded background, the content and the message line, and only then adds the row to
 * the container. The message, label, content and accessory views are found during that inflation,
 * so setMessage, setIcon and setAccessoryImage only work after bind. Click listeners for the
 * content and accessory areas are attached only when bind received a non-null callback.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNLabelType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CNFieldComponent
{
   public JSONObject data;
   public String itemId;
   protected JSONObject styleJson;
   protected TextView label;
   protected FrameLayout contentLayout;
   protected int backgroundColor;
   protected int foregroundColor;
   protected int fontColor;
   protected int hintColor;
   protected int placeholderColor;
   protected int warningColor;
   protected Typeface regularFont;
   protected Typeface semiBoldFont;

   private static final String TAG = CNFieldComponent.class.getSimpleName();
   protected Callback callback;
   private TextView messageView;
   private FrameLayout accessoryLayout;
   private ImageView accessoryImage;

   public CNFieldComponent(JSONObject data) {
      super();
      this.data = data;
      itemId = JsonUtility.getString(this.data, "id");
   }

   private void showMessage(Context context, View view, JSONObject messageJSON) {
      // The message starts in the theme's warning color; setMessage(JSONObject) can later replace
      // it with the color of the message's own style.
      int warningColor = ThemeUtility.parseColor(ThemeUtility.getThemeColor("warningColor"));

      messageView = view.findViewById(R.id.ComponentField_Message);
      messageView.setTextColor(warningColor);
      ThemeUtility.applyLabelStyle(context, messageView, CNLabelType.Caption1);
      // A missing "message" object goes through the String overload with null, which hides the
      // message line.
      if (messageJSON != null)
         setMessage(messageJSON);
      else
         setMessage((String) null);
   }

   /**
    * Style comes before inflation because setupField reads backgroundColor and styleJson when it
    * builds the field background.
    */
   public void bind(ActivityMobileBanking appActivity, ViewGroup containerView, Callback callback) {
      String styleKey = null;

      this.callback = callback;
      // With no definition, styleKey stays null and is passed to ThemeUtility.getStyle as is.
      if (data != null)
         styleKey = data.optString("styleKey");
      applyStyle(appActivity, styleKey);
      inflateView(appActivity, containerView);
   }

   protected void applyStyle(Context context, String styleKey) {
      JSONObject style = ThemeUtility.getStyle(styleKey);

      applyStyleObject(context, style);
   }

   protected void applyStyleObject(Context context, JSONObject style) {
      try {
         styleJson = JsonUtility.copyJson(style);
         // Fonts are resolved only while still null, so a second bind, or a subclass that set them
         // earlier, keeps the earlier typefaces.
         if (regularFont == null)
            regularFont = FontResolver.getTypeface(context, styleJson.optString("fontFamily"), "regular");
         if (semiBoldFont == null)
            semiBoldFont = FontResolver.getTypeface(context, styleJson.optString("fontFamily"), "semi-bold");
         backgroundColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styleJson, "backgroundColor"));
         foregroundColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styleJson, "foregroundColor"));
         fontColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styleJson, "fontColor"));
         hintColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styleJson, "hintColor"));
         placeholderColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styleJson, "placeholderColor"));
         // The warning color comes from the theme, not from the field's style.
         warningColor = ThemeUtility.parseColor(ThemeUtility.getThemeColor("warningColor"));
      }
      catch (JSONException e) {
         // Colors assigned before the failing step keep their new values, and the rest keep their
         // earlier ones (0 on a first bind).
         AppLogger.logErrorWithTag(TAG, e.getMessage());
      }
   }

   protected abstract View createContent(ActivityMobileBanking appActivity);

   private void inflateView(ActivityMobileBanking appActivity, ViewGroup containerView) {
      JSONObject labelJson;
      LayoutInflater inflater = appActivity.getLayoutInflater();
      // Inflated without attaching; the row is added to the container only after label, field and
      // message are set up.
      View view = inflater.inflate(R.layout.cn_component_field, containerView, false);

      labelJson = data != null ? data.optJSONObject("label") : null;
      setupLabel(appActivity, view, labelJson);
      setupField(appActivity, view);
      showMessage(appActivity, view, data != null ? data.optJSONObject("message") : null);
      containerView.addView(view);
   }

   private void setupLabel(Context context, View view, JSONObject labelJson) {
      JSONObject subtextStyle;
      String fontColor;
      String labelText;

      label = view.findViewById(R.id.ComponentField_Label);
      // A missing "label" becomes an empty object, so optString yields "" and the label is hidden.
      if (labelJson == null)
         labelJson = new JSONObject();
      labelText = labelJson.optString("text");
      if (!labelText.isEmpty()) {
         // The label is colored from the shared "subtext" style, not from the field's own style.
         subtextStyle = ThemeUtility.getStyle("subtext");
         fontColor = JsonUtility.getFragmentString(subtextStyle, "fontColor");
         label.setTextColor(ThemeUtility.parseColor(fontColor));
         label.setText(labelText);
         ThemeUtility.applyLabelStyle(context, label, CNLabelType.Footnote);
      }
      else
         label.setVisibility(View.GONE);
   }

   private void setupField(ActivityMobileBanking appActivity, View view) {
      String bgColorString;
      RelativeLayout fieldLayout;
      Drawable customBackground;
      ColorStateList customRipple;
      Resources resources = appActivity.getResources();

      fieldLayout = view.findViewById(R.id.ComponentField_Field);
      // mutate gives this field its own drawable state, so the color filter does not tint other
      // users of rounded_corners.
      customBackground = resources.getDrawable(R.drawable.rounded_corners).mutate();
      customBackground.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
      if (Build.VERSION.SDK_INT >= 21) {
         bgColorString = JsonUtility.getFragmentString(styleJson, "backgroundColor");
         // Without a backgroundColor entry there is no source for a ripple color, so the plain
         // tinted background is used.
         if (bgColorString != null) {
            // A single empty state set matches every view state, so the ripple color applies in
            // all states.
            customRipple = new ColorStateList(new int[][]{new int[0]},
                  new int[]{ThemeUtility.getRippleColor(appActivity, bgColorString)});
            fieldLayout.setBackground(new RippleDrawable(customRipple, customBackground, customBackground));
         }
         else
            fieldLayout.setBackground(customBackground);
      }
      else
         fieldLayout.setBackground(customBackground);
      accessoryLayout = fieldLayout.findViewById(R.id.ComponentField_FieldAccessory);
      // The accessory image is created here but only placed into accessoryLayout by
      // setAccessoryImage.
      accessoryImage = new ImageView(appActivity);
      contentLayout = view.findViewById(R.id.ComponentField_FieldContent);
      contentLayout.addView(createContent(appActivity));
      if (callback != null) {
         contentLayout.setOnClickListener(new FieldComponentPrimaryClickListener(this));
         accessoryLayout.setOnClickListener(new FieldComponentSecondaryClickListener(this));
      }
   }

   public final void setMessage(JSONObject messageJSON) {
      JSONObject messageStyle;
      int fontColor;

      // The message's "styleKey" style supplies its text color; a missing "text" gives "", which
      // is non-null, so the line is still shown, though empty.
      messageStyle = ThemeUtility.getStyle(messageJSON.optString("styleKey"));
      fontColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(messageStyle, "fontColor"));
      messageView.setTextColor(fontColor);
      setMessage(messageJSON.optString("text"));
   }

   public final void setMessage(String message) {
      // Only null hides the line; an empty string leaves it visible.
      messageView.setText(message);
      if (message != null)
         messageView.setVisibility(View.VISIBLE);
      else
         messageView.setVisibility(View.GONE);
   }

   public final void setIcon(Context context, String iconName, int fontColor, int dimen) {
      Bitmap icon = FontIcons.createIconBitmap(context, iconName, fontColor, dimen);
      setAccessoryImage(icon);
   }

   public final void setAccessoryImage(Bitmap icon) {
      // Clearing the layout before re-adding the same ImageView lets this run repeatedly without
      // giving the view a second parent.
      accessoryLayout.removeAllViews();
      accessoryLayout.addView(accessoryImage);
      // The old bitmap is cleared first, so a null icon leaves an empty accessory.
      accessoryImage.setImageBitmap(null);
      if (icon != null)
         accessoryImage.setImageBitmap(icon);
   }

   /**
    * Receiver passed to bind; its presence at bind time decides whether the content and accessory
    * areas get click listeners.
    */
   public interface Callback {
      void onPrimaryAction();

      void onSecondaryAction();
   }
}
