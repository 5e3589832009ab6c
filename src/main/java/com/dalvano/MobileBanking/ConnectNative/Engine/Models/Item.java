/*
 * Models one renderable item whose template is resolved from item JSON and data, paired with a
 * theme and a view id generated when it is built. Template and theme are kept as JSON text so the
 * object can pass through a Parcel. Each getter parses a fresh JSONObject, so callers may edit the
 * result without changing the stored item.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ParserUtility;
import com.dalvano.MobileBanking.SessionState;

import org.json.JSONException;
import org.json.JSONObject;

public class Item implements Parcelable {

    private static final String LOG_TAG = "Item";

    private int itemId;
    private String template;
    private String theme;
    private String type;

    /**
     * Takes the session-wide theme configuration from SessionState.
     */
    public Item(JSONObject itemJson, JSONObject data) throws JSONException {
        this(itemJson, SessionState.themeConfig, data);
    }

    public int getItemId() {
        return this.itemId;
    }

    /**
     * Returns null both when no template is stored and when the stored text fails to parse.
     */
    public JSONObject getTemplate() {
        try {
            if (template != null) {
                return new JSONObject(template);
            }
        } catch (JSONException exception) {
        }

        return null;
    }

    public JSONObject getTheme() {
        try {
            if (theme != null) {
                return new JSONObject(theme);
            }
        } catch (JSONException exception) {
        }

        return null;
    }

    public TemplateType getType() {
        return TemplateType.getEnum(this.type);
    }

    public void setItemId(int id) {
        this.itemId = id;
    }

    public void setTemplate(JSONObject jsonObject) {
        this.template = jsonObject != null ? jsonObject.toString() : null;
    }

    public void setTheme(JSONObject jsonObject) {
        this.theme = jsonObject != null ? jsonObject.toString() : null;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the id, type, template and theme in this same order.
        dest.writeInt(this.itemId);
        dest.writeString(this.type);
        dest.writeString(this.template);
        dest.writeString(this.theme);
    }

    public Item(JSONObject itemJson, JSONObject theme, JSONObject data) throws JSONException {
        // View.generateViewId gives an id that is unique among the ids it has generated, so
        // building an item again yields a new id, while an item restored from a parcel keeps its
        // old one.
        this.itemId = View.generateViewId();
        this.setType(itemJson.optString("type"));
        this.setTemplate(ParserUtility.resolveTemplate(itemJson, data));
        this.setTheme(theme);
    }

    public Item(Parcel in) {
        this.itemId = in.readInt();
        this.type = in.readString();
        this.template = in.readString();
        this.theme = in.readString();
    }

    public static final Parcelable.Creator<Item> CREATOR = new ItemCreator();
}
