package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons;

import android.util.TypedValue;
import android.view.ViewGroup;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNButtonComponent;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

/**
 * An instance of this class represents button component where the <code>Button</code> contents are sized to occupy the
 * entire width of the parent it is embedded within regardless of the length of its label.
 */
public class FullWidthButtonComponent extends CNButtonComponent {

    public FullWidthButtonComponent(JSONObject componentDefinition) {
        super(componentDefinition);
    }

    @Override
    protected void inflateLayout(ActivityMobileBanking activity, ViewGroup container) {
        // Runs before the adjustments below, so they override whatever the base inflation applied.
        super.inflateLayout(activity, container);

        // The cast assumes the container sits in a parent whose layout params carry margins; any
        // other params class throws ClassCastException here.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.container.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // getDimension already returns density-scaled pixels, so the size is given in
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        this.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.fontMedium));

    }
}
