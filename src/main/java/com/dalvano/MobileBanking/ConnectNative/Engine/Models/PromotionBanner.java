package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A section whose images come from data, used only when the section's slot matches the data's
 * ContainerName.
 */
public class PromotionBanner extends Section {

    private static final String LOG_TAG = "PromotionBanner";

    public PromotionBanner(JSONObject sectionJson, JSONObject data) throws JSONException {
        super(sectionJson, data);
        // Works on the copy that Section resolved, so the caller's template is left as it was.
        sectionJson = this.getTemplate();

        String containerName = JsonUtility.getString(sectionJson, "slot");

        // The slot match ignores case. With no match, or no data, the template is left without
        // images.
        if (data != null && containerName != null && containerName.equalsIgnoreCase(data.optString("ContainerName"))) {
            JSONArray images = data.optJSONArray("Images");
            boolean isRotator = data.optBoolean("IsRotator");

            if (images != null && images.length() > 0) {
                for (int i = 0; i < images.length(); i++) {
                    JSONObject image = images.getJSONObject(i);
                    // Writes the flag into the image objects held by data, so the caller's data is
                    // changed too.
                    image.put("isPopOut", data.optBoolean("IsPopout"));
                }

                // A rotator keeps every image; otherwise only the first image is shown.
                if (isRotator) {
                    sectionJson.put("images", images);
                    sectionJson.put("IsRotator", isRotator);
                } else {
                    JSONArray singleImageArray = new JSONArray();
                    singleImageArray.put(images.getJSONObject(0));
                    sectionJson.put("images", singleImageArray);
                }
            }
        }

        // Stores the resolved template back with the images added above.
        // The banner's view holder reads its images from the section's data (data.promotions.images).
        sectionJson.put("data", data);
        this.setTemplate(sectionJson);
    }
}
