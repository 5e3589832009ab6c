package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Bundle.BundleLoader;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the fragment's ConnectNative template (the file its feature names) into the fragment: the
 * template's "baseParams" and "screenParams" objects become the data-source fields (null when the
 * template has none), and the rest of the template, with its "type", becomes the screen content. Content already set, or a feature
 * without a template, is left as it is. A template that cannot be read shows the generic error.
 */
class TemplateLoadTask implements Runnable
{
    private static final String TAG = TemplateLoadTask.class.getSimpleName();

    final BaseMobileBankingFragment fragment;

    TemplateLoadTask(BaseMobileBankingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        String file = fragment.feature != null ? fragment.feature.getCNTemplateFilePath(fragment.context) : null;

        if (fragment.screenContent != null || file == null)
            return;

        try
        {
            JSONObject template = BundleLoader.readJson(fragment.context, file);
            fragment.baseParams = (JSONObject) template.remove("baseParams");
            fragment.screenParams = (JSONObject) template.remove("screenParams");
            fragment.screenContent = template;
        }
        catch (IOException | JSONException e)
        {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
            fragment.activity.runOnUiThread(new ErrorMessageRunnable(this));
        }
    }
}
