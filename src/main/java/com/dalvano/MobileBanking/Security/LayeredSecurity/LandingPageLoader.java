/*
 * Reads the feature's template JSON through BundleLoader and reports to the callback: a
 * LandingPageFragment when the template's "type" is "LandingPageScreen", otherwise no fragment.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dalvano.MobileBanking.ConnectNative.Bundle.BundleLoader;
import com.dalvano.MobileBanking.LandingPageFragment;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class LandingPageLoader implements Runnable
{
	final Context context;
	final Feature feature;
	final FragmentNavigator.Callback callback;

	LandingPageLoader(Feature feature, Context context, FragmentNavigator.Callback callback)
	{
		this.feature = feature;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void run()
	{
		try
		{
			String file = feature.getCNTemplateFilePath(context);
			JSONObject blob = BundleLoader.readJson(context, file);
			// optString does not throw when "type" is absent, so such a template reaches the
			// default branch rather than the catch.
			String type = blob.optString("type");

			//only landing page templates produce a fragment
			switch(type)
			{
				case "LandingPageScreen":
					Fragment landingPageFragment = LandingPageFragment.forFeature(context, feature);
					callback.onFragmentReady(landingPageFragment);
					break;
				default:
					callback.onNoFragment();
					break;
			}
		}
		catch(IOException | JSONException e)
		{
			AppLogger.logErrorWithTag(FragmentNavigator.TAG, e.getMessage());
			callback.onNoFragment();
		}

	}
}
