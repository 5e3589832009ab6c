/*
 * A ServiceCallback whose start, success and failure hooks all do nothing, used for requests whose
 * outcome is ignored.
 */
package com.dalvano.MobileBanking.prompts;

import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;

final class NoOpCallback extends ServiceCallback<Object> {
    @Override
    public void onSuccess2(Object serviceResult) {
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onStart() {
    }
}
