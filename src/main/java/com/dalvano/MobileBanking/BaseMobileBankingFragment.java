package com.dalvano.MobileBanking;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvano.MobileBanking.ConnectNative.Bundle.BundleLoader;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.ScreenSizeType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.DisplayFormatUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ParserUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Services.Connections.IConnectionListener;
import com.dalvano.MobileBanking.Services.MobileBankingService;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.io.IOException;
import java.io.InputStream;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for screens driven by JSON screen content. Subclasses supply loadContent, refresh and
 * bindViews, and refresh runs again whenever the connector reports a connection.
 */
public abstract class BaseMobileBankingFragment extends Fragment implements IConnectionListener {
	
	private static final String logTag = "Fa";

	public abstract void loadContent();
	public abstract void refresh();
	public abstract void bindViews();
	protected boolean pending;
	
	// Locals
	private String title;
	
	// Protected
	protected Context context;
	protected ActivityMobileBanking activity;
	protected ApplicationMobileBanking app;
	protected Feature feature;
	protected MobileBankingService service;
	protected Bundle mArguments;
	protected ViewGroup rootView;
	protected JSONObject baseParams;
	protected JSONObject screenParams;
	protected JSONObject screenContent;
	protected ScreenSizeType screenSizeType;

	/*
	 * Apply the background, colors and other theme-related properties.
	 */
	private void applyBackground() {

		ToolbarThemer themer = ToolbarThemer.getInstance();
		themer.applyTheme(activity);

		// Set the background color
		String oName = ThemeUtility.getThemeColor("backgroundColor");
		int oColor = ThemeUtility.parseColor(oName);

		// Set the content frame's background color
		activity.runOnUiThread(new BackgroundColorRunnable(activity, oColor));

		// Show/hide the background image
		boolean showBackground = screenContent != null && (
				!screenContent.has("backgroundImageEnabled") || screenContent.optBoolean("backgroundImageEnabled"));
		
		// The image shows when the content lacks the backgroundImageEnabled key or sets it true.
		// Null screen content always hides it.
		ImageView oImage = (ImageView)rootView.findViewById(R.id.CNFragment_BackgroundImage);
		String bImage = JsonUtility.getString(SessionState.configJson, "backgroundImage");

		// A missing backgroundImage config entry also clears the image, even when the screen
		// enables it.
		if (showBackground && bImage != null) {
			
			try {
				// An IOException from opening or closing the stream is only logged, and the view
				// keeps whatever drawable was set before.
				InputStream oStream = BundleLoader.openStream(context, bImage);
				oImage.setImageDrawable(Drawable.createFromStream(oStream, null));
				oStream.close();
			} 
			catch (IOException e) {
				AppLogger.logErrorWithTag(logTag, e.getMessage());
			}
		}
		else {
			
			// Remove the background image
			oImage.setImageDrawable(null);
		}
	}

	// Base screen implementations
	protected final void setScreenParameters(JSONObject oValues) {

		// Stores the values under screenParameters and resolves the screen content against them.
		// On a JSON failure it logs, and screenContent keeps its previous value.
		try {
			screenParams.put("screenParameters", oValues);
			screenContent = ParserUtility.resolveTemplate(screenContent, screenParams, ParserUtility.EvalType.ScreenParameters);
		}
		catch (JSONException jsonEx) {
			AppLogger.logErrorWithTag(logTag, jsonEx.getMessage());
		}
	}

	@Override
	public void onDisconnected() {
	}

	@Override
	public void onConnected() {
		// A reconnect reloads the screen through the subclass's refresh.
		refresh();
	}


	public final void logTiming(String sTag, String message, long startTime) {
	}

	public final void setTitle(String sTitle) {
		
		if (sTitle != null) {
			// Kept even with no activity attached, so onActivityCreated can show it later. Null
			// titles are ignored.
			this.title = sTitle;
			
			// Update the activity only when one is attached.
			if (activity != null) {
					
				// Posted to the UI thread so callers on other threads can still set the title.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.updateTitle(sTitle);
					}
				});
			}
		}
	}

	public final Feature getFeature() {
		return feature;
	}

	public final void hideKeyboard() {
		// Hide the keyboard if present
		DialogHelper.hideKeyboard(context, activity.getWindow().getDecorView().getWindowToken());
	}

	public final void clearPending() {
		pending = false;
	}

	/**
	 * Clears the pending flag, then runs the same initialization that onActivityCreated skips in
	 * non-portrait orientation under portrait-only mode. A reload reads the template afresh; a view
	 * made again (back from the back stack) keeps the content that is loaded.
	 */
	public final void startLoading() {

		clearPending();
		screenContent = null;
		// Run any necessary initialization logic.
		runInitialization();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
		
		setHasOptionsMenu(false);
		
		// Assign the base properties
		context = getContext();
		activity = (ActivityMobileBanking)getActivity();

		app = activity != null ? (ApplicationMobileBanking) activity.getApplication() : null;
		screenSizeType = DisplayFormatUtility.getScreenSizeType(context);
		
		// Hide the keyboard if present
		hideKeyboard();
		
		// Use a clean new arguments object when none were supplied.
		mArguments = getArguments() != null ? getArguments() : new Bundle();
		
		// SPECIAL CASE: Don't set the global handler for the navigation menu, always use the main fragment
		if (!(this instanceof NavigationMenuFragment)) {
			SessionState.currentFragment = this;
		}
		
		// A title from setTitle wins. Otherwise the feature title is used, but only if it is
		// non-empty.
		if (title == null && feature != null) {
			
			String fTitle = feature.getFeatureTitle();
			
			if (fTitle != null && !fTitle.isEmpty())
				title = fTitle;
		}
	
		// Update the activity title
		activity.updateTitle(title);
		
		// NOW, continue the process of initializing the specific fragment
		// implementation.
		// In portrait-only mode, only start loading while in portrait orientation.
		boolean setSplashLayout = !AppConfig.portraitOnly ||
				getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

		// When this is false nothing loads here, and startLoading has to run the initialization
		// later.
		if (setSplashLayout) {
			runInitialization();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Retained across configuration changes, so fields such as title and screenContent survive
		// rotation.
		setRetainInstance(true);
	}

	/**
	 * Subclasses must override this, because the base version always throws.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Subclasses inflate their layout through inflateContent.
		throw new UnsupportedOperationException("Please call onCreateView(inflater, oContainer, savedInstanceState, iLayoutResId, iTitleStringResId)");
	}

	/**
	 * Wraps the screen layout in the shared cn_fragment container, which holds the background
	 * image view. rootView is set here, and bindViews and initialize both depend on it.
	 */
	public View inflateContent(LayoutInflater inflater, ViewGroup container, int layoutResId) {
	
		// Inflate a reference to the outer container first
		rootView = (ViewGroup)inflater.inflate(R.layout.cn_fragment, container, false);

		// Add the inner layout reference
		View innerLayout = inflater.inflate(layoutResId, container, false);
		rootView.addView(innerLayout);

		return rootView;
	}

	/**
	 * Same as sendRequest with no body. A template whose method is POST therefore sends a null
	 * body.
	 */
	protected <T> void loadData(JSONObject dataTemplate, Class<T> objectType, ServiceCallback serviceCallback) {
		sendRequest(dataTemplate, objectType, null, serviceCallback);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Iterate over nested fragments
		for (Fragment f : getChildFragmentManager().getFragments()) {
			// Forwards the results so child fragments that asked for permissions receive them.
			f.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	
	/**
	 * Unlike loadData, this ignores the template's method and always uses getArray. A missing
	 * source reaches the service as an empty string from optString.
	 */
	protected <T> void fetchData(JSONObject dataTemplate, Class<T> objectType, ServiceCallback callback) {
		
		String source = dataTemplate.optString("source");
		
		MobileBankingConnector conn = MobileBankingConnector.getInstance(context);
		MobileBankingService service = conn.getService();
		
		service.getArray(context, source, objectType, callback);
	}

	/*
	 * Initialize the fragment resources.
	 */
	private void initialize(long start) {

		// Runs on the worker thread started by runInitialization. View work is posted to rootView
		// so it happens on the UI thread.
		try {

			if (screenContent != null) {
				screenContent = ParserUtility.resolveTemplate(screenContent);
			}

			// Apply the theme once the content has been resolved.
			rootView.post(new Runnable() {
				@Override
				public void run() {
					applyBackground();
				}
			});


			// Get the service instance
			MobileBankingConnector oConnector = MobileBankingConnector.getInstance(context);
			// Listening before the connection check means a connection that arrives later still
			// reaches refresh through onConnected.
			oConnector.addConnectionListener(this);
			service = oConnector.getService();

			if (oConnector.isConnected())
				refresh();
				
		} 
		catch (JSONException jsonEx) {
			// Some catch-all for any unexpected failures
			AppLogger.logError(jsonEx.getMessage());
			// Template errors show a generic error dialog. The timing call below runs either way.
			DialogHelper.showConfirmation(context, StringResource.CommonError_UnknownError.getResourceValue());
		}
		
		// Get the time taken for init
		logTiming(getClass().getSimpleName(), "INITIALIZATION TIME", start);
	}

	/*
	 * Perform pre-loading processing specific to this
	 * fragment implementation.
	 */
	private void runInitialization() {
		
		// Capture the start time
		final long startTime = System.currentTimeMillis();
		
		// Runs on the calling thread before the background initialize starts, so subclasses may
		// touch views here.
		// Fill baseParams, screenParams and screenContent from the feature's template: bindViews reads them.
		new TemplateLoadTask(this).run();
		bindViews();
		loadContent();
	
		// Initialize on a background thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				initialize(startTime);
			}
		}).start();
	}

	public final void showFragment(Fragment fragment, boolean isAddedToStack) {

		// The feature comes from whichever base class the fragment extends. Any other fragment has
		// none, and replaceFragment then throws while this fragment is added.
		if (fragment instanceof BaseMobileBankingFragment) {
			Feature fragmentFeature = ((BaseMobileBankingFragment) fragment).getFeature();
			replaceFragment(fragment, fragmentFeature, isAddedToStack);
		} else if (fragment instanceof BaseFragment) {
			Feature fragmentFeature = ((BaseFragment) fragment).feature;
			replaceFragment(fragment, fragmentFeature, isAddedToStack);
		} else replaceFragment(fragment, null, isAddedToStack);
	}

	/**
	 * Does nothing when this fragment is not added. Otherwise a feature is required, and its tag
	 * is passed to the transaction.
	 */
	public final void replaceFragment(Fragment fragment, Feature feature, boolean isAddedToStack) {

		if (isAdded()) {

			if (feature != null) {
				FragmentTransaction transaction = activity.createContentTransaction();
				transaction.replace(R.id.MobileBanking_ContentFrame, fragment, feature.getFeatureTag());

				if (isAddedToStack) transaction.addToBackStack(feature.getFeatureTag());

				transaction.commit();
			} else {
				throw new IllegalStateException("The fragment feature is missing.");
			}
		}
	}

	public final void popBack(boolean shouldBroadcast) {
		popBackStack((String) null, shouldBroadcast);
	}

	/**
	 * Ignored when this fragment is not added. shouldBroadcast selects POP_BACK_STACK_INCLUSIVE;
	 * otherwise the flags are 0.
	 */
	public final void popBackStack(String featureTag, boolean shouldBroadcast) {

		if (isAdded()) {
			if (shouldBroadcast) {
				activity.getSupportFragmentManager().popBackStack(featureTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			} else {
				activity.getSupportFragmentManager().popBackStack(featureTag, 0);
			}
		}
	}

	@Deprecated
	public void showMessage(String message) {
		showErrorMessage(null, message);
	}

	public void showErrorMessage(String title, String message) {
		// Pops with broadcast set first, then navigates to the error screen.
		popBack(true);
		activity.navigateToFragment(ErrorFragment.newInstance(title, message), false);
	}

	public final void popBackStackTo(String tag) {
		popBackStack(tag, false);
	}

	protected <T> void sendRequest(JSONObject serviceParams, Class<T> responseType, Object body, ServiceCallback callback) {

		final String  requestType = serviceParams.optString("method");
		final String  source      = serviceParams.optString("source");

		MobileBankingConnector mobileBankingConnector = MobileBankingConnector.getInstance(context);
		MobileBankingService service                  = mobileBankingConnector.getService();

		// Only a method of POST, in any letter case, sends the body. Any other or missing method
		// uses getObject and ignores the body.
		if (requestType != null && requestType.equalsIgnoreCase("POST")) {
			service.fetchWithBody(context, source, responseType, body, callback);
		} else {
			service.getObject(context, source, responseType, callback);
		}
	}
}
