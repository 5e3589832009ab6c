/*
 * A RelativeLayout that lifts itself while it is being pressed. It rests at an elevation of 4 and
 * rises to 8 on touch-down, then drops back when the touch ends or is cancelled. The touch
 * listener does not consume the event, so normal click handling still happens. Elevation changes
 * only take place on API 21 and above.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class CNClickableRelativeLayout extends RelativeLayout implements View.OnTouchListener {

    /**
     * Every constructor calls this, so each instance listens to its own touches and starts at the
     * resting elevation.
     */
    private void setup() {
        setOnTouchListener(this);
        // setElevation exists only from API 21, so older devices get no raised look.
        if (Build.VERSION.SDK_INT >= 21) {
            setElevation(4.0f);
        }
    }

    public CNClickableRelativeLayout(Context context) {
        super(context);
        setup();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (Build.VERSION.SDK_INT >= 21) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setElevation(8.0f);
                    break;
                // Elevation drops back on ACTION_UP or ACTION_CANCEL.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setElevation(4.0f);
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click and press handling
        // still runs after the elevation change.
        return false;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public CNClickableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public CNClickableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }
}
