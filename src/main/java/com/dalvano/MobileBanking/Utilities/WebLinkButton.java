/*
 * Button that opens a web address, taken from its layout attributes, in whatever app handles
 * viewing that link, or shows a message when no app can.
 */
package com.dalvano.MobileBanking.Utilities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import org.jhfcu.MobileBanking.R;

public class WebLinkButton extends Button implements View.OnClickListener
{

    private String url;

    /**
     * With no attributes, no URL is read and no click listener is set, so this button does nothing
     * when tapped.
     */
    public WebLinkButton(Context context) {
        super(context);
    }

    public WebLinkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public WebLinkButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs)
    {
        TypedArray typedArray =
                getContext().obtainStyledAttributes(attrs, R.styleable.WebLinkButton);
        // Index 0 is the first attribute in the WebLinkButton styleable; when the layout does not
        // set it, url is null.
        url = typedArray.getString(0);
        typedArray.recycle();

        setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // A null or empty URL makes a tap do nothing.
        if (url != null && url.length() != 0)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try
            {
                getContext().startActivity(intent);
            }
            catch (ActivityNotFoundException anf)
            {
                DialogHelper.showMessage("Unable to launch web browser.", getContext());
            }
        }
    }
}
