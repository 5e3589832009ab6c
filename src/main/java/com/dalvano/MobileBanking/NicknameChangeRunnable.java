/*
 * Runnable that applies an account nickname update result on the history screen. On success it
 * hides progress, clears the cached accounts, sets the title to the new nickname and shows a short
 * toast; otherwise it calls the callback's failure path with no message.
 */
package com.dalvano.MobileBanking;

import android.widget.Toast;

import com.dalvano.MobileBanking.Services.Models.StringResource;

class NicknameChangeRunnable implements Runnable {
    final HistoryFragment.NicknameUpdateCallback holder;
    final Boolean success;

    NicknameChangeRunnable(final HistoryFragment.NicknameUpdateCallback nicknameUpdateCallbackHolder, final Boolean isSuccess) {
        holder = nicknameUpdateCallbackHolder;
        success = isSuccess;
    }

    @Override
    public void run() {
        if (success) {
            holder.historyFragment.dismissProgress();
            // Drops the account list held in shared session state, so the copy carrying the old
            // name is not reused from there.
            SessionState.memberAccounts = null;
            holder.historyFragment.activity.setTitle(holder.nickname);
            Toast
                .makeText(
                    holder.historyFragment.activity,
                    StringResource.Accounts_Nickname_ChangeSuccessful.getResourceValue(),
                    Toast.LENGTH_SHORT
                )
                .show();
        }
        else {
            holder.onFailure((String) null);
        }
    }
}
