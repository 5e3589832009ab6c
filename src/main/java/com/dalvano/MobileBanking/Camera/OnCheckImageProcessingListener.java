/*
 * Callbacks a CheckImageTask fires before processing and with its result.
 */
package com.dalvano.MobileBanking.Camera;

public interface OnCheckImageProcessingListener<T> {

    void onProcessingStarted();

    void onImageProcessed(T checkImage);
}
