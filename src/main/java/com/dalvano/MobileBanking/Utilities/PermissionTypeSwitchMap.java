/*
 * Maps each PermissionType ordinal to a case number, Camera to 1 and Location to 2, and leaves 0
 * for any other constant.
 */
package com.dalvano.MobileBanking.Utilities;

/**
 * Case labels for switches over {@link Permissions.PermissionType}, indexed by ordinal.
 */
class PermissionTypeSwitchMap {
    static final int[] permissionTypeCases = new int[Permissions.PermissionType.values().length];

    static {
        try {
            permissionTypeCases[Permissions.PermissionType.Camera.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            permissionTypeCases[Permissions.PermissionType.Location.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
