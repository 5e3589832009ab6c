package com.dalvano.MobileBanking.Services.Utilities;

/**
 * onStart and onFinish are no-ops by default. Subclasses implement onSuccess (or onSuccess2) and
 * onFailure.
 */
public abstract class ServiceCallback<T> {
    public void onStart() {
    }

    ;

    public void onSuccess(T response) {
    }

    /** The dispatch calls this; by default it hands on to onSuccess. */
    public void onSuccess2(T response) {
        onSuccess(response);
    }

    public abstract void onFailure(String message);

    public void onFinish() {
    }

    ;
}
