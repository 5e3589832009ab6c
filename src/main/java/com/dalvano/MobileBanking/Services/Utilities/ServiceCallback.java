package com.dalvano.MobileBanking.Services.Utilities;

/**
 * onStart and onFinish are no-ops by default. Subclasses must implement only onSuccess2 and
 * onFailure.
 */
public abstract class ServiceCallback<T> {
    public void onStart() {
    }

    ;

    public abstract void onSuccess2(T response);

    public abstract void onFailure(String message);

    public void onFinish() {
    }

    ;
}
