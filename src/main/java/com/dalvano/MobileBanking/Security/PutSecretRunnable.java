/*
 * Holds the data, key and callback for one store request. Running it asks the data-less
 * Secrets.deliverCipher overload for a cipher with retry count 0, and PutCipherCallback reads
 * these fields to finish the write.
 */
package com.dalvano.MobileBanking.Security;

import android.content.Context;

class PutSecretRunnable implements Runnable {
    final Secrets secrets;
    final Context context;
    final byte[] data;
    final String key;
    final Secrets.PutSecretCallback callback;

    PutSecretRunnable(Secrets parent, Context activity, byte[] data, String key, Secrets.PutSecretCallback callback) {
        this.secrets = parent;
        this.context = activity;
        this.data = data;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        secrets.deliverCipher(context, 0, new PutCipherCallback(this));
    }
}
