/*
 * Runnable that shows a confirmation dialog with the localized unknown-error text, on the activity
 * of the fragment held by the owning load task.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class ErrorMessageRunnable implements Runnable
{
    final TemplateLoadTask owner;

    ErrorMessageRunnable(TemplateLoadTask owner)
    {
        this.owner = owner;
    }

    /**
     * The owner's fragment and activity are read when run executes, not when this object is built.
     */
    @Override
    public void run()
    {
        // show the error
        DialogHelper.showConfirmation(owner.fragment.activity, StringResource.CommonError_UnknownError.getResourceValue());
    }
}
