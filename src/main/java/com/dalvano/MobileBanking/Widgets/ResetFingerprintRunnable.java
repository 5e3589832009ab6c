/*
 * Runnable that returns the fingerprint dialog to its waiting state. The status text is hidden and
 * cleared, the description shows the rationale again, and the normal fingerprint icon is restored.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

class ResetFingerprintRunnable implements Runnable
{
    final FingerprintDialogFragment fragment;

    ResetFingerprintRunnable(FingerprintDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        Context context = this.fragment.getContext();

        // Without a context, for example after the fragment has been detached before this delayed
        // run, the views are left untouched.
        if (context != null)
        {
            TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.colorSecondary});

            // The status color comes from the theme's colorSecondary, with a platform secondary
            // text color when the attribute is not set.
            this.fragment.statusView.setTextColor(array.getColor(0, this.fragment.getResources().getColor(android.R.color.secondary_text_light)));
            this.fragment.statusView.setVisibility(View.GONE);
            this.fragment.statusView.setText(null);
            this.fragment.descriptionView.setVisibility(View.VISIBLE);
            this.fragment.descriptionView.setText(StringResource.QuickAccess_Fingerprint_Rationale.getResourceValue());
            this.fragment.iconView.setImageResource(R.drawable.ic_fp_biometric_64dp);

            // The TypedArray is recycled only after its last read.
            array.recycle();
        }
    }
}
