/*
 * Builds a section from a template. It copies the JSON and resolves it against the data, then
 * assembles the item list from three sources: the static items, one item per dataSource row built
 * from itemTemplate, and the trailing lastItems. Any entry whose showIf evaluates to false is
 * dropped. The resolved template and the final items are stored as JSON text, which keeps the
 * object Parcelable and lets getTemplate and getItems hand out fresh copies; callers, subclasses
 * included, can edit these and store them back with setTemplate.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ParserUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Section implements Parcelable {

    private static final String LOG_TAG = "Section";

    private int sectionId;
    private String type;
    private String template;
    private String items;

    public Section(JSONObject templateJson, JSONObject data) throws JSONException {
        this.sectionId = View.generateViewId();

        // Makes a copy of the templateJson object so that it is not modified.
        templateJson = JsonUtility.copyJson(templateJson);

        // Retrieve the item template and remove it from the JSON object.
        JSONObject itemTemplate = templateJson.optJSONObject("itemTemplate");
        // itemTemplate is kept out of the section-level resolve pass and is resolved later against
        // each dataSource row instead.
        templateJson.remove("itemTemplate");

        // Resolve the template.
        JSONObject sectionTemplate = ParserUtility.resolveTemplate(templateJson, data);

        // Evaluate any items that may be hidden and remove them.
        JSONArray itemsJson = sectionTemplate.optJSONArray("items");
        // The items are taken out here and put back at the end, once they have been filtered and
        // extended.
        sectionTemplate.remove("items");

        if (itemsJson == null) {
            itemsJson = new JSONArray();
        }

        // Walks backwards so that removing index i does not shift the items still to be checked.
        for (int i = itemsJson.length() - 1; i >= 0; i--) {
            JSONObject itemJson = itemsJson.optJSONObject(i);
            // Each item gets the whole section data under "data" before its showIf is evaluated.
            itemJson.put("data", data);

            if (!ParserUtility.evaluateCondition(itemJson.opt("showIf"))) {
                itemsJson.remove(i);
            }
        }

        // Iterate over the data if it exists.
        JSONArray dataSourceJson;

        try {
            if (sectionTemplate.has("dataSource")) {
                // optString returns JSON text whether dataSource holds an array or a string, so
                // both forms parse into an array here, and that array replaces the original value.
                dataSourceJson = new JSONArray(sectionTemplate.optString("dataSource"));
            } else {
                dataSourceJson = new JSONArray();
            }

            sectionTemplate.put("dataSource", dataSourceJson);

            // Rows are appended after the surviving static items. For example, two static items
            // and three shown rows give indices 0 and 1 for the static items and 2 to 4 for the
            // rows, with lastItems after them.
            for (int i = 0; i < dataSourceJson.length(); i++) {
                JSONObject object = dataSourceJson.optJSONObject(i);
                JSONObject tempTemplate = ParserUtility.resolveTemplate(itemTemplate, object);
                tempTemplate.put("data", object);

                if (ParserUtility.evaluateCondition(tempTemplate.opt("showIf"))) {
                    itemsJson.put(tempTemplate);
                }
            }
        }
        catch (JSONException exception) {
            // On a JSON failure the error is logged, and the section keeps whatever items it had
            // gathered so far.
            AppLogger.logErrorWithTag(LOG_TAG, exception.getMessage());
        }

        // Evaluate any last items that may be hidden or remove.
        JSONArray lastItemsJson = sectionTemplate.optJSONArray("lastItems");

        // Unlike items, lastItems also stay in the template; they are appended in their listed
        // order after the dataSource rows.
        if (lastItemsJson != null) {
            for (int i = 0; i < lastItemsJson.length(); i++) {
                JSONObject lastItemJson = lastItemsJson.optJSONObject(i);
                lastItemJson.put("data", data);

                if (ParserUtility.evaluateCondition(lastItemJson.opt("showIf"))) {
                    itemsJson.put(lastItemJson);
                }
            }
        }

        // Put all of the items into the section template.
        sectionTemplate.put("items", itemsJson);

        this.setItems(itemsJson);
        this.setTemplate(sectionTemplate);
        this.setType(sectionTemplate.optString("type"));
    }

    public JSONArray getItems() {
        try {
            if (items != null) {
                return new JSONArray(items);
            }
        } catch (JSONException exception) {
        }

        return null;
    }

    public int getSectionId() {
        return this.sectionId;
    }

    /**
     * Returns a newly parsed copy on each call, or null when the template is unset or cannot be
     * parsed.
     */
    public JSONObject getTemplate() {
        try {
            if (template != null) {
                return new JSONObject(template);
            }
        }
        catch (JSONException exception) {
        }

        return null;
    }

    public TemplateType getType() {
        return TemplateType.getEnum(this.type);
    }

    public void setItems(JSONArray jsonArray) {
        this.items = jsonArray != null ? jsonArray.toString() : null;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setTemplate(JSONObject jsonObject) {
        this.template = jsonObject != null ? jsonObject.toString() : null;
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
        // The Parcel constructor reads these four values in this exact order.
        dest.writeInt(this.sectionId);
        dest.writeString(this.type);
        dest.writeString(this.template);
        dest.writeString(this.items);
    }

    public Section(Parcel in) {
        this.sectionId = in.readInt();
        this.type = in.readString();
        this.template = in.readString();
        this.items = in.readString();
    }

    public static final Parcelable.Creator<Section> CREATOR = new SectionCreator();
}
