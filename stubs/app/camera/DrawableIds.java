// Stand-in for the runtime-protection SDK's drawable id holder (not served), used by the secure keyboard; the ids are the
// keyboard library's resources as aapt numbers them.
package app.camera;

import lib.keyboard.res.R;

public class DrawableIds {
    public static final int logo_small = R.drawable.logo_small;
    public static final int popup_border = R.drawable.popup_border;
    public static final int sym_keyboard_delete = R.drawable.sym_keyboard_delete;
    public static final int sym_keyboard_return = R.drawable.sym_keyboard_return;
    public static final int sym_keyboard_shift = R.drawable.sym_keyboard_shift;
    public static final int sym_keyboard_shift_locked = R.drawable.sym_keyboard_shift_locked;
}
