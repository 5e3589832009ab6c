// Stand-in for com.chauthai.swipereveallayout.ViewBinderHelper (swipe-reveal-layout 1.4.1; not served by Maven Central).
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one layout per id for a list; with open-only-one set, opening a layout closes the others.
 */
public class ViewBinderHelper {

    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.helper = openOnlyOne ? this : null;
    }

    final void closeOthers(SwipeRevealLayout layout) {
        for (SwipeRevealLayout other : layouts.values()) {
            if (other != layout && other.isOpened()) {
                other.close(true);
            }
        }
    }
}
