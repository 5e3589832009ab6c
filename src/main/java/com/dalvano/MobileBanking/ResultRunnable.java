/*
 * Applies the result of a nickname update: on success it hides the keyboard and sets the activity
 * title to the new nickname; otherwise it calls onFailure with a null message.
 */
package com.dalvano.MobileBanking;

class ResultRunnable implements Runnable
{
    final AccountHistoryFragment.NicknameCallback listener;
    final Boolean success;

    ResultRunnable(final AccountHistoryFragment.NicknameCallback listener, final Boolean result)
    {
        this.listener = listener;
        this.success = result;
    }

    @Override
    public void run()
    {
        if(success) {
            listener.activity.hideKeyboard();

            listener.activity.updateTitle(listener.nickname);
        }
        else
            listener.onFailure((String) null);
    }
}
