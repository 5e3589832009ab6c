/*
 * Runnable that applies a bill-pay history reply to the payee details screen. If the reply has no
 * usable entry, it calls the owning callback's failure path instead.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.JsonObjects.BillPayReply;
import com.dalvano.MobileBanking.JsonObjects.Reply;

class BillPayReplyRunnable implements Runnable {
    final PayeeDetailsFragment.HistoryCallback holder;
    final Reply reply;

    BillPayReplyRunnable(final PayeeDetailsFragment.HistoryCallback payeeDetailsFragmentHistoryCallbackHolder, final Reply replyData) {
        holder = payeeDetailsFragmentHistoryCallbackHolder;
        reply = replyData;
    }

    @Override
    public void run() {
        final BillPayReply[] replys = reply.BillPayReply;

        // Only the first reply entry is used. A null array, an empty array or a null first element
        // all count as failure, reported with a null message.
        if (replys != null && replys.length > 0 && replys[0] != null) {
            holder.payeeDetailsFragment.setPaymentHistory(replys[0].BillPayerPaymentDetails);
            holder.payeeDetailsFragment.setupList();
            holder.payeeDetailsFragment.dismissProgress();
        }
        else {
            holder.onFailure((String) null);
        }
    }
}
