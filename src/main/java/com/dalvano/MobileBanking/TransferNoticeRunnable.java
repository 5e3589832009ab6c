package com.dalvano.MobileBanking;

/**
 * Shows when the transfer will occur.
 */
class TransferNoticeRunnable implements Runnable
{
	/**
	 * The callee.
	 */
	final ScheduledTransferDescriberCallback owner;
	/**
	 * The schedule description.
	 */
	final String reason;

	/**
	 * Constructs the object.
	 *
	 * @param owner  The callee.
	 * @param reason The schedule description.
	 */
	TransferNoticeRunnable(ScheduledTransferDescriberCallback owner, String reason)
	{
		this.owner = owner;
		this.reason = reason;
	}

	/**
	 * Handles the event.
	 */
	@Override
	public void run()
	{
		String schedulingNote = "The transfer will occur ";
		// Lowercases only the first character so the reason reads inside the sentence. reason must
		// be non-empty, or substring(0, 1) throws.
		schedulingNote += this.reason.substring(0, 1).toLowerCase();
		schedulingNote += this.reason.substring(1);
		this.owner.owner.frequencyHolder.setFooterText(schedulingNote);
	}
}
