/*
 * Forwards a label toggle's checked state to its stack's callback as a LabelToggle event for this
 * child's index.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNLabelToggle;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

class LabelToggleCallback implements CNLabelToggle.Callback {
    final CNStackComponent stackComponent;
    final int index;

    LabelToggleCallback(CNStackComponent stackComponent, int index) {
        this.stackComponent = stackComponent;
        this.index = index;
    }

    @Override
    public void onToggled(boolean checked) {
        // The raw boolean is sent rather than a keyed map, so the receiver relies on the index to
        // know which toggle changed.
        this.stackComponent.callback.onComponentEvent(TemplateType.LabelToggle, this.index, checked);
    }
}
