package com.dalvano.MobileBanking;

import android.os.Bundle;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransfer;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ScheduledTransfers;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

/**
 * What the Details, Upcoming and History tabs of a scheduled transfer share: the transfer they
 * show, handed over as the "ScheduledTransfer" argument, and the pager's message callback.
 */
public abstract class ScheduledTransferTab extends BaseMobileBankingFragment {

    public interface Callback {
        void showMessage(String message);
    }

    CNScheduledTransfer transfer;
    Callback callback;

    static <T extends ScheduledTransferTab> T withTransfer(T fragment, CNScheduledTransfer transfer, Callback callback) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("ScheduledTransfer", transfer);
        fragment.setArguments(arguments);

        fragment.callback = callback;
        fragment.feature = new ScheduledTransfers();
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        transfer = mArguments.getParcelable("ScheduledTransfer");
    }

    @Override
    public void loadContent() {
    }

    /**
     * Posts a change to the server. A true answer runs onSaved; anything else shows the server's
     * message, then runs onFailed if there is one.
     */
    final void postChange(int urlId, Object body, Runnable onSaved, Runnable onFailed) {
        activity.showProgress();
        service.post(context, getString(urlId), Boolean.class, body, new ChangeCallback(onSaved, onFailed));
    }

    private class ChangeCallback extends ServiceCallback<Boolean> {
        private final Runnable onSaved, onFailed;

        ChangeCallback(Runnable onSaved, Runnable onFailed) {
            this.onSaved = onSaved;
            this.onFailed = onFailed;
        }

        @Override
        public void onSuccess(Boolean saved) {
            activity.hideProgress();
            if (Boolean.TRUE.equals(saved)) {
                onSaved.run();
            } else {
                onFailure(null);
            }
        }

        @Override
        public void onFailure(String message) {
            activity.hideProgress();
            DialogHelper.showConfirmation(context, message != null ? message : StringResource.CommonError_UnknownError.getResourceValue());
            if (onFailed != null) {
                onFailed.run();
            }
        }
    }
}
