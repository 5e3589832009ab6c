package com.dalvano.MobileBanking;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.TypefaceSpan;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

/**
 * This class will handle retrieving the theme
 *  information for the app bar and sets it on
 *  the toolbar itself.
 */
public class ToolbarThemer {

    // region Access Modifiers
    private static volatile ToolbarThemer instance;

    /**
     * Both are set only by attachToolbar and cleared when its activity is destroyed. applyTheme,
     * setStyledTitle and setHomeAsUpEnabled do nothing while no toolbar is attached.
     */
    private Toolbar toolbar;
    private ActionBar actionBar;

    int iconColor;
    private int backgroundColor;
    private int statusBarColor;
    private int fontColor;
    // endregion


    // region Constructors
    private ToolbarThemer() {}

    /**
     * Read again on every applyTheme, so a changed theme section takes effect without recreating
     * the singleton.
     */
    private void loadThemeColors() {
        JSONObject navigationBar = ThemeUtility.getStyle("navigationBar");

        backgroundColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(navigationBar, "backgroundColor"));
        fontColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(navigationBar, "fontColor"));
        iconColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(navigationBar, "iconColor"));
        statusBarColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(navigationBar, "statusBarColor"));
    }
    // endregion


    /**
     * Gets the instance of this class. If no previous instance created, then creates it first.
     * @return The instance of this class.
     */
    public static synchronized ToolbarThemer getInstance() {
        // Synchronized, so concurrent first calls still create a single instance.
        if (instance == null)
            instance = new ToolbarThemer();
        return instance;
    }


    // region Programmatic Themes
    /**
     * Attach the action bar toolbar to the specified view.
     * @param activity The activity hosting this toolbar.
     * @param parent The parent view for the toolbar.
     */
    public final void attachToolbar(ActivityMobileBanking activity, ViewGroup parent) {
        // Inflated without attaching, so it can be inserted as the first child of the parent.
        View toolbarBounds = activity.getLayoutInflater().inflate(R.layout.widget_app_bar, parent, false);
        parent.addView(toolbarBounds, 0);
        toolbar = toolbarBounds.findViewById(R.id.AppBar_ToolBar);
        activity.setSupportActionBar(toolbar);

        actionBar = activity.getSupportActionBar();
        // The support action bar can be null; later calls on actionBar need it to be non-null.
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        applyTheme(activity);

        // Released when the hosting activity is destroyed, unless another activity attached since.
        final Toolbar attached = toolbar;
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY && toolbar == attached) {
                    toolbar = null;
                    actionBar = null;
                }
            }
        });
    }

    /**
     * Applies the theme to the app bar toolbar.
     * @param activity The activity hosting this toolbar.
     */
    public final void applyTheme(ActivityMobileBanking activity) {
        if (toolbar == null)
            return;
        loadThemeColors();

        // Window.setStatusBarColor exists only from API 21. Older devices keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            activity.getWindow().setStatusBarColor(statusBarColor);
        toolbar.setBackgroundColor(backgroundColor);

        // SRC_ATOP keeps each icon's shape and alpha and replaces its color with iconColor.
        PorterDuffColorFilter drawableTint = new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View wigit = toolbar.getChildAt(i);
            if (wigit instanceof ImageButton)
                ((ImageButton)wigit).setColorFilter(drawableTint);
            if (wigit instanceof ActionMenuView) {
                for (int j = 0; j < ((ActionMenuView)wigit).getChildCount(); j++) {
                    final View actionItem = ((ActionMenuView)wigit).getChildAt(j);
                    // Posted so the tint runs later on the UI thread rather than during this loop.
                    if (actionItem instanceof ActionMenuItemView)
                        actionItem.post(new MenuItemTintRunnable(this, actionItem, drawableTint));
                }
            }
        }

        Drawable overflowDrawable = toolbar.getOverflowIcon();
        if (overflowDrawable != null) {
            // Mutated first so the tint does not spread to other users of the same overflow
            // drawable.
            overflowDrawable.mutate();
            overflowDrawable.setColorFilter(drawableTint);
        }
        toolbar.setTitleTextColor(fontColor);
        setStyledTitle(activity, toolbar.getTitle().toString());
    }

    /**
     * Sets the title of the toolbar, styled with the regular
     *  theme font.
     * @param context The context for accessing the font assets.
     * @param newTitle The new title.
     */
    public final void setStyledTitle(Context context, String newTitle) {
        Typeface regularFont = ThemeUtility.getTypeface(context, ThemeUtility.FontWeightType.Regular);
        SpannableStringBuilder builder = new SpannableStringBuilder(newTitle);
        TypefaceSpan font = new TypefaceSpan(regularFont);
        // Spans the whole title. EXCLUSIVE_INCLUSIVE also applies the font to text appended at the
        // end.
        builder.setSpan(font, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (actionBar != null)
            actionBar.setTitle(builder);
    }

    /**
     * If set to true, will enabled the up arrow inside the app bar.
     * @param enable If set to true, then the up arrow will be visible.
     */
    public final void setHomeAsUpEnabled(boolean enable) {
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(enable);
    }
    // endregion
}
