/*
 * Unpacks a bill-pay reply when run. If the first reply holds a first deliver-by result with a
 * date, the whole result array goes to the callback's fragment. Any other shape, including a null
 * reply, reports failure through the callback with a null message.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.JsonObjects.BillPayReply;
import com.dalvano.MobileBanking.JsonObjects.Reply;

class DeliverByDatesRunnable implements Runnable
{
	private final FragmentBillPayMakePaymentLegacy.DeliverByDatesCallback callback;
	private final Reply reply;

	DeliverByDatesRunnable(FragmentBillPayMakePaymentLegacy.DeliverByDatesCallback callback, Reply reply)
	{
		this.callback = callback;
		this.reply = reply;
	}

	@Override
	public void run()
	{
		if (reply != null)
		{
			BillPayReply[] replies = reply.BillPayReply;
			if (replies != null && replies.length > 0
					&& replies[0].GetPayeeDeliverByDatesReply != null
					&& replies[0].GetPayeeDeliverByDatesReply.length > 0
					&& replies[0].GetPayeeDeliverByDatesReply[0] != null
					&& replies[0].GetPayeeDeliverByDatesReply[0].DeliverByDatesResult != null
					&& replies[0].GetPayeeDeliverByDatesReply[0].DeliverByDatesResult[0] != null
					&& replies[0].GetPayeeDeliverByDatesReply[0].DeliverByDatesResult[0].DeliverByDate != null)
			{
				// The return skips the failure call below, so each run ends in only one of the two
				// outcomes.
				callback.fragment.processDeliverByDates(replies[0].GetPayeeDeliverByDatesReply[0].DeliverByDatesResult);
				return;
			}
		}
		callback.onFailure(null);
	}
}
