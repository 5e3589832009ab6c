/*
 * Three Boolean constants that all hold false, each copying the one before it.
 */
package com.dalvano.MobileBanking;

public final class FeatureFlags {
    public static final Boolean disabledFlag = false;
    public static final Boolean mirrorFlag = FeatureFlags.disabledFlag;
    public static final Boolean aliasFlag = FeatureFlags.mirrorFlag;
}
