/*
 * Holds a keypad button's label and optional image resource id as a serializable value; an id of 0
 * means no image.
 */
package com.dalvano.MobileBanking.Adapters.Models;

import java.io.Serializable;

public class KeyPadButton implements Serializable {

    private static final long serialVersionUID = 1L;
    private int miImageResourceId;
    private String msLabel;

    /**
     * Returns null instead of 0 so callers can tell an imageless button apart.
     */
    public Integer getImageResourceId() {
        return miImageResourceId != 0 ? miImageResourceId : null;
    }

    public String getLabel() {
        return msLabel;
    }

    public void setImageResourceId(int resourceId) {
        miImageResourceId = resourceId;
    }

    public void setLabel(String label) {
        msLabel = label;
    }

}
