/*
 * Passes the tapped row's position to the action sheet's callback when one is set, then always
 * dismisses the sheet's dialog.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.AdapterView;

class ActionSheetItemClickListener implements AdapterView.OnItemClickListener {
    ActionSheetItemClickListener(CNDialogFragmentActionSheet actionSheet){
        sheet = actionSheet;
    }

    final CNDialogFragmentActionSheet sheet;

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
    {
        // With no callback set, a tap only closes the sheet.
        if (sheet.callback != null)
            sheet.callback.onOptionSelected(position);

        sheet.getDialog().dismiss();
    }
}
