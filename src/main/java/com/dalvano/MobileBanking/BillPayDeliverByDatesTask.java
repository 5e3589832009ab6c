/*
 * Runnable that checks a deliver-by-dates reply and either passes the dates to the payment
 * fragment through the callback's owner or reports failure through the same callback.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.JsonObjects.Reply;

class BillPayDeliverByDatesTask implements Runnable {

    final FragmentBillPayMakePayment.DeliverByDatesCallback paymentCallback;
    final Reply reply;

    BillPayDeliverByDatesTask (FragmentBillPayMakePayment.DeliverByDatesCallback paymentCallback, Reply reply) {
        this.paymentCallback = paymentCallback;
        this.reply = reply;
    }


    @Override
    public void run () {
        // Succeeds only when every level down to the first result's DeliverByDate is non-null. For
        // example, an empty BillPayReply array fails the length test and goes to onFailure(null).
        if ((reply != null) &&
            (reply.BillPayReply != null) &&
            (reply.BillPayReply.length > 0) &&
            (reply.BillPayReply[0] != null) &&
            (reply.BillPayReply[0].GetPayeeDeliverByDatesReply != null) &&
            (reply.BillPayReply[0].GetPayeeDeliverByDatesReply[0] != null) &&
            (reply.BillPayReply[0].GetPayeeDeliverByDatesReply[0].DeliverByDatesResult != null) &&
            (reply.BillPayReply[0].GetPayeeDeliverByDatesReply[0].DeliverByDatesResult[0] != null) &&
            (reply.BillPayReply[0].GetPayeeDeliverByDatesReply[0].DeliverByDatesResult[0].DeliverByDate != null)) {
            // The whole DeliverByDatesResult array is handed over, not just the first entry. The
            // progress indicator is dismissed here only on the success path.
            paymentCallback.owner.setDeliverByDates(reply.BillPayReply[0].GetPayeeDeliverByDatesReply[0].DeliverByDatesResult);
            paymentCallback.owner.dismissProgress();
        } else {
            // A null message is passed, so the callback decides what text to show.
            paymentCallback.onFailure(null);
        }
    }
}
