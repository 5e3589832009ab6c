/*
 * Handles the result of a Quick Access enrollment started by QuickAccessToggleListener. Success
 * removes the card's section from SectionListAdapter, failure shows a message, and both hide the
 * progress indicator.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class QuickAccessEnrollmentListener implements QuickAccess.EnrollmentCallback {
    final QuickAccessToggleListener parent;
    final int position;
    QuickAccessEnrollmentListener(QuickAccessToggleListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }
    @Override
    public void onSuccess() {
        parent.adapter.activity.hideProgress();
        // The index was captured when enrollment began, and both the list removal and
        // notifyItemRemoved use it, which keeps the data and the RecyclerView in step.
        parent.adapter.sections.remove(position);
        parent.adapter.notifyItemRemoved(position);
    }

    @Override
    public void onError(String errorMessage) {
        // When no error text arrives, the enrollment-failed StringResource text is used instead.
        String message = (errorMessage != null) ? errorMessage : StringResource.QuickAccess_Enrollment_Error_EnrollmentFailed.getResourceValue();
        DialogHelper.showMessage(message, parent.adapter.activity);
        parent.adapter.activity.hideProgress();
    }
}
