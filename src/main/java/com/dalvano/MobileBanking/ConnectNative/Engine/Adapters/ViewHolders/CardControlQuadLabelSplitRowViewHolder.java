/*
 * Builds a tappable card inside the holder's container and fills it with a CNQuadLabelSplitRow.
 * bind first gives the container a themed rounded-corner background, with a ripple on API 21 and
 * later, and a click listener that forwards taps to the Callback. It then sets card margins and
 * elevation, binds the row, and restyles the row's padding, icon, label sizes and status color.
 * The container, setMargins and elevate come from FrameViewHolder, so bind must run on a
 * constructed holder.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.ViewGroup;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNQuadLabelSplitRow;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

/**
 * Renders a tappable row as a card.
 *
 * The contents of the row are provided by a {@link CNQuadLabelSplitRow}.
 */
public class CardControlQuadLabelSplitRowViewHolder extends FrameViewHolder {

    /**
     * Handed to CardControlClickListener, which is set as the container's click listener in bind.
     */
    public interface Callback {
        void onClick();
    }

    public CardControlQuadLabelSplitRowViewHolder(
            final Context context,
            final ViewGroup parent,
            final boolean attachToRoot) {

        super(context, parent, attachToRoot);
    }

    public void bind(
            final ActivityMobileBanking activity,
            final JSONObject component,
            final Callback callback) {

        // Build a background drawable
        final JSONObject style = ThemeUtility.getStyle(component.optString("styleKey"));
        final String backgroundColorString = JsonUtility.getFragmentString(style, "backgroundColor");
        // mutate() gives this holder its own drawable state, so the color filter below does not
        // tint other drawables loaded from the same resource.
        final Drawable background = activity.getResources().getDrawable(R.drawable.rounded_corners).mutate();
        // SRC_ATOP paints the style color only where the rounded shape has pixels, so the corners
        // stay transparent.
        background.setColorFilter(ThemeUtility.parseColor(backgroundColorString), PorterDuff.Mode.SRC_ATOP);

        // Apply the background, with a ripple, if supported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final int color = ThemeUtility.getRippleColor(activity, backgroundColorString);
            // One empty state set matches every view state, so the ripple always uses this one
            // color.
            final ColorStateList colorStateList = new ColorStateList(
                    new int[][]{ new int[]{} },
                    new int[] { color }
            );
            // The background serves as both content and mask, which keeps the ripple inside the
            // rounded corners.
            final Drawable rippleBackground = new RippleDrawable(colorStateList, background, background);
            container.setBackground(rippleBackground);

        } else {
            container.setBackground(background);
        }

        container.setOnClickListener(new CardControlClickListener(this, callback));

        // Card margins and elevation
        final int verticalPadding = DialogHelper.dpToPixels(activity, 8);
        final int horizontalPadding = DialogHelper.dpToPixels(activity, 16);
        // Horizontal margins are 16dp and vertical margins are 8dp, each converted to pixels
        // first.
        setMargins(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        elevate();

        final CNQuadLabelSplitRow quadSplitRow = new CNQuadLabelSplitRow(component);
        // The row gets a null callback because taps are handled by the container's listener set
        // above; the styling calls below come after bind.
        quadSplitRow.bind(activity, container, null);

        // Padding
        final int paddingMedium = (int)activity.getResources().getDimension(R.dimen.paddingMedium);
        quadSplitRow.setContentPadding(paddingMedium,
                paddingMedium,
                paddingMedium,
                paddingMedium
        );

        // Icon
        quadSplitRow.setIconFromName(activity, "credit-card", "fonts/fa-light-300.otf");

        // getDimension returns pixels, so the same value suits all three labels; the primary label
        // keeps its own size.
        final float fontSize = activity.getResources().getDimension(R.dimen.fontSmall);
        quadSplitRow.setLabelTextSize(CNQuadLabelSplitRow.LabelType.SecondaryLabel, fontSize);
        quadSplitRow.setLabelTextSize(CNQuadLabelSplitRow.LabelType.TertiaryLabel, fontSize);
        quadSplitRow.setLabelTextSize(CNQuadLabelSplitRow.LabelType.QuaternaryLabel, fontSize);

        // A missing isCardEnabled reads as false, so such cards get the warning color on the
        // quaternary label.
        if (component.optBoolean("isCardEnabled")) {
            final String successColor = ThemeUtility.getThemeColor("successColor");
            quadSplitRow.setLabelTextColor(
                    CNQuadLabelSplitRow.LabelType.QuaternaryLabel,
                    ThemeUtility.parseColor(successColor)
            );
        }
        else {
            final String warningColor = ThemeUtility.getThemeColor("warningColor");
            quadSplitRow.setLabelTextColor(
                    CNQuadLabelSplitRow.LabelType.QuaternaryLabel,
                    ThemeUtility.parseColor(warningColor)
            );
        }

        // The tag style is applied last, after the tertiary label's text size has been set.
        quadSplitRow.applyTagStyle(activity, CNQuadLabelSplitRow.LabelType.TertiaryLabel);
    }
}
