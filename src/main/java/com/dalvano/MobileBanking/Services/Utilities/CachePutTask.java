/*
 * A Runnable holding an ExpiringCache entry, a batch id and a value object. run evicts the entry's
 * own key from the entry's cache, passing the stored value along.
 */
package com.dalvano.MobileBanking.Services.Utilities;

class CachePutTask implements Runnable{
    CachePutTask(ExpiringCache.Entry entry, long batchId, Object context){
        this.entry = entry;
        this.key = batchId;
        this.value = context;
    }

    final ExpiringCache.Entry entry;
    final long key;
    final Object value;

    @Override
    public void run() {
        final ExpiringCache.Entry entry = this.entry;
        ExpiringCache.evict(entry.cache, entry.key, value);
    }
}
