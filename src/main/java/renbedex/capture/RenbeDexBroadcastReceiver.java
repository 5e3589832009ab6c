/*
 * Couples the camera side to CaptureFragment, which creates this receiver with itself, registers
 * it in init and unregisters it in deinit. Each recognised ID calls one fragment method, except
 * 50003, which is relayed to the camera manager as 20003.
 */
package renbedex.capture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlazo.renbedex.utils.Utils;

/**
 * Forwards local "RENBEDEX_BROADCASTER" broadcasts to the fragment by message ID. Unknown IDs are
 * ignored.
 */
final class RenbeDexBroadcastReceiver extends BroadcastReceiver
{
    /**
     * Held for the receiver's whole life, matching its creation in the fragment's constructor.
     */
    final CaptureFragment fragment;

    RenbeDexBroadcastReceiver(final CaptureFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        // Null context or intent ends handling without any effect.
        if(context == null || intent == null)
        {
            return;
        }
        if(!intent.getAction().equals("RENBEDEX_BROADCASTER"))
        {
            return;
        }

        // A missing ID defaults to 0, which matches no case.
        final int broadcastMessageId = intent.getIntExtra("RENBEDEX_BROADCAST_MESSAGE_ID", 0);

        switch(broadcastMessageId)
        {
        case 50000:
            fragment.processCameraInitialized();
            break;

        case 50002:
            fragment.previewStartedState();
            break;

        case 50001:
            fragment.initializeController();
            break;

        case 50003:
                Utils.sendMsgToCameraMgr(fragment.getActivity(), 20003);

                break;
        case 50011:
            // Camera error; the reason travels in the first message parameter
            String errorReason = intent.getStringExtra("RENBEDEX_BROADCAST_MESSAGE_PARAM1");
            // Without a reason the shutdown result string becomes Cancelled.
            if(errorReason != null)
            {
                fragment.handleErrorState(errorReason);
            }
            else
            {
                fragment.handleErrorState("Cancelled");
            }

            break;
        }
    }
}
