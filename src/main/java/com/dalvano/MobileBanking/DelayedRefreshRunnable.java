/*
 * Runnable that calls applyBackground on the held LoginPasswordFragment each time it runs.
 */
package com.dalvano.MobileBanking;

class DelayedRefreshRunnable implements Runnable
{
    final LoginPasswordFragment owner;

    DelayedRefreshRunnable(LoginPasswordFragment owner) { this.owner = owner; }

    @Override
    public void run()
    {
        owner.applyBackground();
    }
}
