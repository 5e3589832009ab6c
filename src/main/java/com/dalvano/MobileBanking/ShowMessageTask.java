package com.dalvano.MobileBanking;

/**
 * Shows a message inside the owning fragment's activity.
 */
class ShowMessageTask implements Runnable
{
    /**
     * Message to display.
     */
    final String message;

    /**
     * Fragment used as a context.
     */
    final BaseMobileBankingFragment owner;

    /**
     * Initializes a task to show a certain message in a certain fragment context.
     *
     * @param owner
     *            The fragment in which the message should be shown.
     * @param message
     *            Message to show.
     */
    ShowMessageTask(final BaseMobileBankingFragment owner, final String message)
    {
        this.owner = owner;
        this.message = message;
    }

    /**
     * As a Runnable it can be posted for later. owner.activity is read when run executes, not when
     * the task is built.
     */
    @Override
    public void run()
    {
        owner.activity.showMessage(message);
    }
}
