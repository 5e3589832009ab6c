/*
 * Runnable that walks the JSON array and asks the control to add one segment per item to its
 * segments layout, passing the item, its index, the total count and its position in the row.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import com.dalvano.MobileBanking.ActivityMobileBanking;

import org.json.JSONArray;
import org.json.JSONObject;

class SegmentedControlPopulator implements Runnable {

    final CNSegmentedControl control;
    final JSONArray array;

    final ActivityMobileBanking banking;

    SegmentedControlPopulator(CNSegmentedControl control, JSONArray array, ActivityMobileBanking banking) {
        this.control = control;
        this.array = array;
        this.banking = banking;
    }

    @Override
    public void run() {
        final int length = array.length();
        for (int i = 0; i < length; i++) {
            // optJSONObject returns null for an entry that is not an object, and that null is
            // passed on to addSegment.
            JSONObject itemDefinition = array.optJSONObject(i);
            // First item is Start, last is End, and any others are Middle: three items give Start,
            // Middle, End, two give Start, End, and a single item is Start because the first test
            // wins.
            CNSegmentedControl.PositionType type = (i == 0 ? CNSegmentedControl.PositionType.Start : (i == array.length() - 1) ? CNSegmentedControl.PositionType.End : CNSegmentedControl.PositionType.Middle);
            this.control.addSegment(banking, this.control.segmentsLayout, itemDefinition, i, type, length);
        }
    }
}
