/*
 * Receives the status code of a forgot-username request and drives the ForgotUsernameFragment's UI
 * from it. onStart shows a verifying notice, and both outcomes dismiss it first. A 200 status
 * either moves to the security code phone number step, when SMS phone selection is enabled in
 * config, or shows a success message and navigates back. Any other status is handled as a failure.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Data.Types.SecurityCodeRequestType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.SelectSMSPhoneNumber;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class ForgotUsernameCallback extends ServiceCallback<Integer>
{
    final ForgotUsernameFragment screen;

    ForgotUsernameCallback(ForgotUsernameFragment screen)
    {
        this.screen = screen;
    }

    @Override
    public void onStart()
    {
        this.screen
                .showNotice(StringResource.Misc_Verifying.getResourceValue());
    }


    @Override
    public void onSuccess(Integer statusCode)
    {
        this.screen.dismissProgress();
        if (statusCode == 200)
        {
            if (SelectSMSPhoneNumber.getConfig().isEnabled())
            {
                this.screen.navigateTo(SecurityCodePhoneNumberFragment
                        .newInstance(this.screen.activity,
                                SecurityCodeRequestType.ForgotUsernameMobile),
                        true);
            }
            else
            {
                DialogHelper
                        .showMessage(
                                StringResource.ForgotUsername_SuccessMessage
                                        .getResourceValue(),
                                this.screen.context);
                this.screen.navigateBack(true);
            }
        }
        else
        {
            // A non-200 status such as 400 carries no message, so it ends in the generic
            // unknown-error dialog.
            onFailure(null);
        }
    }

    @Override
    public void onFailure(String exMessage)
    {
        this.screen.dismissProgress();

        // Null covers both a failure reported without a message and the non-200 path from
        // onSuccess.
        if (exMessage == null)
        {
            exMessage = StringResource.CommonError_UnknownError
                    .getResourceValue();
        }

        DialogHelper.showMessage(exMessage, this.screen.context);
    }
}
