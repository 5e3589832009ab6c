/*
 * Renders a quick access settings screen from the content array of the screen template, and only
 * image-with-button cards produce views. loadContent shows the progress indicator. refresh hands a
 * DelayedReloadRunnable to the UI thread. renderContent rebuilds the content area and posts a
 * ProgressDismissRunnable 500 ms later. Enrolling and unenrolling both report through a
 * QuickAccessEnrollCallback bound to this fragment.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ImageWithButtonCardViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccessSettings;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONObject;

public class ResponsiveScreenFragment extends BaseMobileBankingFragment {

	public static ResponsiveScreenFragment newInstance() {
		ResponsiveScreenFragment result = new ResponsiveScreenFragment();
		result.feature = new QuickAccessSettings();
		return result;
	}

	private ViewGroup header;
	private ViewGroup  content;
	private ViewGroup footer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateContent(inflater, container, R.layout.cn_fragment_responsive_screen);
	}

	/**
	 * The base class calls bindViews after loading the template and before loadContent, so these
	 * three groups are set before the background initialization can call refresh.
	 */
	@Override
	public void bindViews() {
		header = (ViewGroup) rootView.findViewById(R.id.ResponsiveScreen_Header);
		content = (ViewGroup) rootView.findViewById(R.id.ResponsiveScreen_Content);
		footer = (ViewGroup) rootView.findViewById(R.id.ResponsiveScreen_Footer);
	}

	@Override
	public void loadContent() {
		activity.showProgress();
	}

	@Override
	public final void refresh() {

		Runnable runnable = new DelayedReloadRunnable(this);
		activity.runOnUiThread(runnable);
	}

	public final void renderContent() {

		// Existing children are removed first, so repeated refreshes do not stack duplicate cards.
		content.removeAllViews();

		// screenContent must hold a content array here, because the loop reads its length
		// directly.
		final JSONArray contentItems = screenContent.optJSONArray("content");

		for (int i = 0; i < contentItems.length(); i++) {

			JSONObject item = contentItems.optJSONObject(i);

			String templateName = item.optString("type");
			TemplateType templateType = TemplateType.getEnum(templateName);

			// Only ImageWithButtonCard items produce a view, and each holder builds its card on
			// the content group. Items of other types fall through the switch.
			switch (templateType) {
				case ImageWithButtonCard:
					ImageWithButtonCardViewHolder holder = new ImageWithButtonCardViewHolder(context, content, true);
					holder.bindTemplate(activity, item, new ContentTemplateCallback(this));
					break;
			}
		}

		// The no-argument Handler binds to the calling thread's Looper, so this method must run on
		// a thread that has one, such as the UI thread.
		new Handler().postDelayed(new ProgressDismissRunnable(this), 500);
	}

	/**
	 * Enroll passes null as its second argument and shares the same callback type as unenroll.
	 */
	final void enrollQuickAccess() {

		QuickAccessEnrollCallback enrollCallback = new QuickAccessEnrollCallback(this);
		QuickAccess.enroll(activity, null, enrollCallback);
	}

	final void unenrollQuickAccess() {

		QuickAccessEnrollCallback enrollCallback = new QuickAccessEnrollCallback(this);
		QuickAccess.unenroll(activity, enrollCallback);
	}


}
