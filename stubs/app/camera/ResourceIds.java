// Stand-in for the runtime-protection SDK's string id holder (not served), used by the secure keyboard; the ids are the
// keyboard library's resources as aapt numbers them.
package app.camera;

import lib.keyboard.res.R;

public class ResourceIds {
    public static final int accessAlphaMode = R.string.accessAlphaMode;
    public static final int accessHiding = R.string.accessHiding;
    public static final int accessPINMode = R.string.accessPINMode;
    public static final int accessShiftMode = R.string.accessShiftMode;
    public static final int accessShowing = R.string.accessShowing;
    public static final int accessSymbolsMode = R.string.accessSymbolsMode;
    public static final int accessSymbols2Mode = R.string.accessSymbols2Mode;
}
