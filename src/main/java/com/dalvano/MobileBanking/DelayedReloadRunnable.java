/*
 * Runnable that calls renderContent on the held ResponsiveScreenFragment each time it runs.
 */
package com.dalvano.MobileBanking;

class DelayedReloadRunnable implements Runnable
{
    final ResponsiveScreenFragment owner;

    DelayedReloadRunnable(ResponsiveScreenFragment owner) { this.owner = owner; }

    @Override
    public void run()
    {
        owner.renderContent();
    }
}
