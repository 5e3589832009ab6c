/*
 * Orders camera sizes by width ascending, then by height; for example 1600x900 sorts before
 * 1600x1200, which sorts before 1920x1080.
 */
package com.dalvano.MobileBanking.Camera;

import android.hardware.Camera;

import java.util.Comparator;

final class SizeComparator implements Comparator<Camera.Size> {

    @Override
    public int compare(Camera.Size lhs, Camera.Size rhs) {
        if (lhs.width > rhs.width) return 1;
        if (lhs.width == rhs.width) {
            if (lhs.height > rhs.height) return 1;
            else if (lhs.height == rhs.height) return 0;
            else return -1;
        }
        return -1;
    }
}
