/*
 * Runnable that calls applyBackground on the owning fragment each time it runs.
 */
package com.dalvano.MobileBanking;

class RefreshRunnable implements Runnable
{
    final CardControlRegionsAddFragment owner;

    RefreshRunnable(CardControlRegionsAddFragment owner)
    {
        this.owner = owner;
    }
    public void run()
    {
        owner.applyBackground();
    }
}
