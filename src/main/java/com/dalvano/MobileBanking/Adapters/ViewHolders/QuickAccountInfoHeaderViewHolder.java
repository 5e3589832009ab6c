/*
 * Binds the quick-balance header: a title area that doubles as a refresh button, a refresh icon
 * that swaps with a progress spinner, and retrieval date and time lines. A tap runs
 * animateToProgress through HeaderRefreshClickListener. The icon rotates, then fades out and is
 * hidden, while the spinner fades in and stays visible. The reverse swap runs from bind when it
 * finds the icon INVISIBLE, so rebinding after a refresh restores the icon. The small listener
 * classes in this package carry out each animation step through the package-private refreshIcon
 * and refreshProgress fields.
 */
package com.dalvano.MobileBanking.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.Animators.FadeInAnimator;
import com.dalvano.MobileBanking.Animators.FadeOutAnimator;
import com.dalvano.MobileBanking.Animators.RotateAnimator;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class QuickAccountInfoHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private so the package's animation listeners can change them; both stay null until
     * bind looks them up.
     */
    ImageView refreshIcon;
    ProgressBar refreshProgress;
    private RelativeLayout titleLayout;
    private TextView retrievalDateView;
    private TextView retrievalTimeView;

    public QuickAccountInfoHeaderViewHolder(Context parent, ViewGroup viewGroup, boolean attachToRoot) {
        this(LayoutInflater.from(parent).inflate(R.layout.quickaccountinfo_header_viewholder, viewGroup, attachToRoot));
    }

    private QuickAccountInfoHeaderViewHolder(View parent) {
        super(parent);

        titleLayout = (RelativeLayout) parent.findViewById(R.id.QuickAccountInfo_TitleAndRefresh);
        retrievalDateView = (TextView) parent.findViewById(R.id.QuickAccountInfo_RetrievalDate);
        retrievalTimeView = (TextView) parent.findViewById(R.id.QuickAccountInfo_RetrievalTime);
    }

    // Rotates and fades out the refresh icon while fading in the progress indicator.
    void animateToProgress(Context context) {
        // Returns quietly if bind has not yet looked up the icon and spinner.
        if (refreshIcon == null || refreshProgress == null) {
            return;
        }

        RotateAnimator rotateAnimator = new RotateAnimator();
        FadeOutAnimator fadeOut = new FadeOutAnimator();
        fadeOut.setEndListener(new RefreshIconHideListener(this));
        // The icon turns from 0 to 270 degrees. Then RefreshAnimationRestartListener starts
        // fadeOut on it, and fadeOut's end listener hides it, so the three steps run one after
        // another.
        rotateAnimator.setDegrees(0.0F, 270.0F);
        rotateAnimator.setEndListener(new RefreshAnimationRestartListener(this, fadeOut, context));
        Animation animation = rotateAnimator.createAnimation(context);
        refreshIcon.startAnimation(animation);

        // Starts alongside the rotation, not after it, so the spinner appears while the icon is
        // still turning.
        FadeInAnimator progressFadeIn = new FadeInAnimator();
        progressFadeIn.setEndListener(new ProgressShowListener(this));
        refreshProgress.startAnimation(progressFadeIn.createAnimation(context));
    }

    public final void bind(Context context, String retrievalDate, String retrievalTime, Callback refreshCaller) {
        int subTitleFontColor = BrandingColors.getSubTitleFontColor(context);

        TextView titleTextView = (TextView) titleLayout.findViewById(R.id.QuickAccountInfo_Title);
        titleTextView.setText(StringResource.QuickBalance_Title.getResourceValue());
        // Color.parseColor throws IllegalArgumentException if the theme value isn't a recognized
        // color string.
        titleTextView.setTextColor(Color.parseColor(ThemeUtility.getThemeColor("primaryColor1")));
        // titleLayout itself carries this id, so findViewById returns titleLayout and the whole
        // title area takes the tap; a new listener replaces the old one on each bind.
        titleLayout.findViewById(R.id.QuickAccountInfo_TitleAndRefresh).setOnClickListener(new HeaderRefreshClickListener(this, context, refreshCaller));

        // Looked up on every bind, which is what makes the fields non-null for the animation
        // methods.
        refreshProgress = (ProgressBar) titleLayout.findViewById(R.id.QuickAccountInfo_RefreshProgress);
        refreshIcon = (ImageView) titleLayout.findViewById(R.id.QuickAccountInfo_RefreshIcon);

        refreshProgress.getIndeterminateDrawable().setColorFilter(BrandingColors.getIconTintColor(context), PorterDuff.Mode.SRC_IN);
        refreshIcon.setImageBitmap(ImageUtils.getTintedBitmap(context, R.drawable.ic_action_refresh, BrandingColors.getIconTintColor(context)));
        refreshIcon.invalidate();
        // An INVISIBLE icon means an earlier refresh hid it, so this bind fades the spinner out
        // and the icon back in.
        if (refreshIcon != null && refreshIcon.getVisibility() == View.INVISIBLE) {
            animateToRefreshIcon(context);
        }

        retrievalDateView.setTextColor(subTitleFontColor);
        // getDimension returns pixels, hence the COMPLEX_UNIT_PX unit; the time line below uses
        // the same size.
        retrievalDateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.fontXSmall));
        retrievalDateView.setText(retrievalDate == null ? "" : retrievalDate);

        retrievalTimeView.setTextColor(subTitleFontColor);
        retrievalTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.fontXSmall));
        retrievalTimeView.setText(retrievalTime == null ? "" : retrievalTime);
    }

    /**
     * Reverses animateToProgress: the spinner fades out and is hidden while the icon fades in and
     * ends VISIBLE.
     */
    private void animateToRefreshIcon(Context context) {
        if (refreshIcon == null || refreshProgress == null) {
            return;
        }

        FadeOutAnimator fadeOut = new FadeOutAnimator();
        fadeOut.setEndListener(new ProgressHideListener(this));
        refreshProgress.startAnimation(fadeOut.createAnimation(context));

        FadeInAnimator fadeIn = new FadeInAnimator();
        fadeIn.setEndListener(new RefreshIconShowListener(this));
        refreshIcon.startAnimation(fadeIn.createAnimation(context));
    }

    /**
     * Invoked on a header tap, after the progress animation has started.
     */
    public interface Callback {
        void onRefresh();
    }
}
