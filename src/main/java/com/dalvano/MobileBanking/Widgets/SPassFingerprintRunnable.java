/*
 * Returns the fingerprint dialog to its waiting state and starts a new identification with a fresh
 * SPassAuthCallback.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.res.TypedArray;
import android.view.View;

import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

class SPassFingerprintRunnable implements Runnable {
    final SPassDialogFragment fragment;

    SPassFingerprintRunnable(SPassDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A detached fragment has no context or resources to read, so the reset is skipped.
        if (!fragment.isAdded()) {
            return;
        }
        TypedArray styledAttributes = fragment.getContext().obtainStyledAttributes(new int[]{R.attr.colorSecondary});

        // If the theme does not define colorSecondary, the platform secondary_text_light color is
        // used. The array is recycled right after the read.
        int statusColor = styledAttributes.getColor(0, fragment.getResources().getColor(android.R.color.secondary_text_light));
        styledAttributes.recycle();
        fragment.statusView.setTextColor(statusColor);
        // The status text is hidden and cleared while the rationale description is shown in its
        // place.
        fragment.statusView.setVisibility(View.GONE);
        fragment.statusView.setText(null);
        fragment.descriptionView.setVisibility(View.VISIBLE);
        fragment.descriptionView.setText(StringResource.QuickAccess_Fingerprint_Rationale.getResourceValue());
        fragment.icon.setImageResource(R.drawable.ic_fp_biometric_64dp);
        fragment.authManager.startIdentify(fragment.new SPassAuthCallback());
    }
}
