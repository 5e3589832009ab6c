/*
 * A Binder that holds its target only through a weak reference, so the binder does not keep the
 * target alive. getTarget returns null once the target has been collected.
 */
package com.dalvano.MobileBanking.Services.Utilities;

import android.os.Binder;

import java.lang.ref.WeakReference;

public class WeakBinder<S> extends Binder {
    private transient WeakReference<S> reference;
    public WeakBinder(S target) {
        reference = new WeakReference<>(target);
    }
    @SuppressWarnings("unused")
    public S getTarget() {return reference.get(); }
}
