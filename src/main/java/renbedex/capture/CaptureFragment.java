/*
 * Runs a camera capture session as an abstract Fragment. onResume registers a local broadcast
 * receiver and the EventBus subscriber, parses the job settings JSON from the activity's intent
 * when paramsInitialized is false, builds the frame source (injected frames or real hardware) and
 * messages the camera manager; onPause tears all of it down again. The receiver calls back into
 * processCameraInitialized, previewStartedState and initializeController as the camera reports
 * progress, while EventBus events switch mode, request a capture, collect analyzer warnings or
 * trigger shutdown. A finished frame goes through processFinalFrameMessage, which packs image,
 * MIBI data, warnings and corners into a result Intent posted as OnCapturedFrameEvent. The static
 * flags and assistAttempts are shared by all instances and reset in deinit.
 */
package renbedex.capture;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanlazo.renbedex.analyzer.RenbeDexAnalyzerResult;
import com.lanlazo.renbedex.analyzer.RenbeDexAnalyzerResult.FrameChecks;
import com.lanlazo.renbedex.camera.CameraApi;
import com.lanlazo.renbedex.camera.CameraHardwareController;
import com.lanlazo.renbedex.camera.CameraManager2;
import com.lanlazo.renbedex.camera.FrameInjectionCamera;
import com.lanlazo.renbedex.camera.PreviewDrawer;
import com.lanlazo.renbedex.events.CaptureCurrentFrameEvent;
import com.lanlazo.renbedex.events.OnCapturedFrameEvent;
import com.lanlazo.renbedex.events.OnShutdownEvent;
import com.lanlazo.renbedex.events.OnStartedEvent;
import com.lanlazo.renbedex.events.SetCaptureModeEvent;
import com.lanlazo.renbedex.events.ShutdownEvent;
import com.lanlazo.renbedex.mibidata.MibiData;
import com.lanlazo.renbedex.mibidata.MibiDataException;
import com.lanlazo.renbedex.params.BaseParamMgr;
import com.lanlazo.renbedex.params.CameraParamMgr;
import com.lanlazo.renbedex.params.FrameLoaderParameters;
import com.lanlazo.renbedex.params.SDKConstants;
import com.lanlazo.renbedex.storage.CameraInfoCacher;
import com.lanlazo.renbedex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import renbedex.imaging.ImageDataWriter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CaptureFragment extends Fragment
{
    private static final String TAG = "b.e.c.b";

    /**
     * Created by createManagersThatDependOnParameters, so it stays null until the job parameters
     * parse successfully; buildMibiData and onConfigurationChanged test for that.
     */
    public CameraManager2 cameraMgr;
    /**
     * Set by processParams from the intent's job settings; most methods use it without a null
     * check and so rely on parameters having been processed first.
     */
    public CameraParamMgr camParamsMgr;

    /**
     * Rebuilt on each init with wrap-content width, match-parent height and centre gravity.
     */
    FrameLayout.LayoutParams renbeDexLayoutParams;

    private BroadcastReceiver mRenbeDexReceiver;

    /**
     * Static, so shared across instances; set only when processParams returns RESULT_SUCCESS and
     * cleared by deinit, which makes every resume after a pause reparse the settings.
     */
    static boolean paramsInitialized;
    /**
     * Set when the receiver gets message 50000 and cleared by deinit.
     */
    static boolean cameraInitialized;

    /**
     * Replaced by each RenbeDexAnalyzerResult event and cleared on resume; its names go into both
     * the MIBI data and the return intent.
     */
    protected List<FrameChecks> mWarnings = new ArrayList<FrameChecks>();

    /**
     * Parsed job settings, also handed to CameraManager2; buildMibiData reports a copy of it.
     */
    protected JSONObject renbeDexParams;
    /**
     * Built with the parameter-dependent managers; buildReturnIntent adds width and height extras
     * only when it is non-null.
     */
    private CameraInfoCacher cameraInfoCacher;

    /**
     * Static counter, reset to 0 in deinit.
     */
    static int assistAttempts;

    /**
     * The receiver is created once per instance and then registered and unregistered on each
     * resume and pause.
     */
    public CaptureFragment()
    {
        mRenbeDexReceiver = new RenbeDexBroadcastReceiver(this);
    }

    /**
     * Only obtains the MibiData singleton; the returned instance is discarded.
     */
    private void createManagersThatDoNotDependOnParameters()
    {
        MibiData.getInstance();
    }

    /**
     * Keeps list order and uses each enum constant's name; an empty list gives an empty array.
     */
    private JSONArray getWarningsJsonArray(List<FrameChecks> warnings)
    {
        JSONArray warningArray = new JSONArray();
        for(FrameChecks f : warnings)
        {
            warningArray.put(f.name());
        }
        return warningArray;
    }
    
    /**
     * Same conversion as getWarningsJsonArray, but into the ArrayList<String> that
     * putStringArrayListExtra requires.
     */
    private ArrayList<String> getWarningsStringArray(ArrayList<FrameChecks> warnings)
    {
        ArrayList<String> warningArray = new ArrayList<>();
        for(FrameChecks f : warnings)
        {
            warningArray.add(f.name());
        }
        return warningArray;
    }


    /**
     * Invoked from the broadcast receiver; the event code logged depends on video versus still
     * mode, and listeners learn the capture mode from the posted OnStartedEvent.
     */
    final void previewStartedState()
    {
        if(camParamsMgr.isCurrentModeVideo())
        {
            MibiData.getInstance().addEvent("SA");
        }
        else
        {
            MibiData.getInstance().addEvent("SS");
        }
        final OnStartedEvent event = new OnStartedEvent(camParamsMgr.getCaptureMode(), SDKConstants.RESULT_SUCCESS);
        EventBus.getDefault().post(event);
    }

    /**
     * Invoked from the receiver; records camera readiness in the shared static flag before
     * messaging the camera manager.
     */
    final void processCameraInitialized()
    {
        cameraInitialized = true;
        Utils.sendMsgToCameraMgr(getActivity(), 20001);
    }

    /**
     * On failure paramsInitialized stays false, so the next onResume tries again, and a reason-5
     * ShutdownEvent is posted whose extended reason becomes the shutdown string.
     */
    private void processRenbeDexParameters()
    {
        int res = processParams();
        if(res == SDKConstants.RESULT_SUCCESS)
        {
            paramsInitialized = true;
        }
        else
        {
            handleErrorState("RESULT_ERROR_INTENT_PARAMETERS");
        }
    }


    /**
     * Called on every resume right after parameter processing.
     */
    private void processParamsInitializedState()
    {
        Utils.sendMsgToCameraMgr(getActivity(), 20000);
    }

    /**
     * Announces the result to other subscribers first, then releases the camera, unregisters this
     * fragment and resets the static state.
     */
    private void shutdownRenbeDex(final int resultCode, final String resultString)
    {
        final OnShutdownEvent shutdownEvent = new OnShutdownEvent(resultCode, resultString);
        EventBus.getDefault().post(shutdownEvent);
        deinit();
    }

    /**
     * Fills the MibiData singleton with job settings, camera capabilities, torch state, image
     * size, orientation, result code, warnings, detector version and parameters, then returns its
     * serialized form. Any exception while filling returns a JSON object with one Error field, a
     * MibiDataException while serializing returns its message, and a null cameraMgr or
     * camParamsMgr returns another Error JSON; each fallback returns plain text if building that
     * JSON fails.
     */
    protected String buildMibiData(Context context, final String resultCode)
    {
        final MibiData mibiData = MibiData.getInstance();
        if(cameraMgr != null && camParamsMgr != null)
        {
            try
            {
                JSONObject intentJsonData = null;
                // Parses the intent's settings again, separately from renbeDexParams, only to read
                // the app version; a parse failure lands in the catch below.
                intentJsonData = new JSONObject(getActivity().getIntent().getStringExtra("renbedex.lanlazo.com.JobSettings"));
                BaseParamMgr baseParamMgr = new BaseParamMgr(intentJsonData);
                final String appVersionString = baseParamMgr.getAppVersion();
                if(appVersionString.length() > 0)
                {
                    mibiData.setAppVersion(appVersionString);
                }
                mibiData.setVideoMode(camParamsMgr.isCurrentModeVideo() ? "1" : "0");
                mibiData.setDocumentType(camParamsMgr.getRawDocumentType());
                // Capabilities below come from a cacher for the configured camera facing.
                final CameraInfoCacher cameraInfoCache = new CameraInfoCacher(getActivity().getApplicationContext(), camParamsMgr.getUseFrontCamera());

                // Torch state is NA when the device has no torch, otherwise it mirrors the camera
                // manager's current state.
                if(cameraInfoCache.hasTorch() == false)
                {
                    mibiData.setTorchState("NA");
                }
                else
                {
                    if(cameraMgr != null)
                    {
                        if(cameraMgr.isTorchOn())
                        {
                            mibiData.setTorchState("ON");
                        }
                        else
                        {
                            mibiData.setTorchState("OFF");
                        }
                    }
                }

                // Video mode reports preview dimensions and still mode picture dimensions, the
                // same split buildReturnIntent uses for its extras.
                if(camParamsMgr.isCurrentModeVideo())
                {
                    mibiData.setImageWidth(cameraInfoCache.getPreviewWidth());
                }
                else
                {
                    mibiData.setImageWidth(cameraInfoCache.getPictureWidth());
                }

                mibiData.setImageHeight(camParamsMgr.isCurrentModeVideo() ? cameraInfoCache.getPreviewHeight() : cameraInfoCache.getPictureHeight());
                mibiData.setHighResSupported(cameraInfoCache.isHighResSupported());
                mibiData.setLowResSupported(cameraInfoCache.isLowResSupported());
                mibiData.setAutoFocusSupported(cameraInfoCache.isAutoFocusSupported());
                mibiData.setVideoFocusSupported(cameraInfoCache.isVideoFocusSupported());
                mibiData.setPictureFocusSupported(cameraInfoCache.isPictureFocusSupported());
                mibiData.setSdkVersion(context.getString(ResourceIds.renbedex_versionName));
                mibiData.setSdkVersionLabel("RenbeDex " + context.getString(ResourceIds.renbedex_versionName));
                // Any orientation other than these four sets no orientation here.
                switch(Utils.getDeviceOrientation(context))
                {
                case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                    mibiData.setOrientation("LAND_LEFT");
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                    mibiData.setOrientation("PORTRAIT_NORMAL");
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                    mibiData.setOrientation("LAND_RIGHT");
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                    mibiData.setOrientation("PORTRAIT_UPSIDE_DOWN");
                    break;
                }
                mibiData.setResultCode(resultCode);
                mibiData.setWarnings(getWarningsJsonArray(mWarnings));
                // Prefers the MD version and falls back to the MIP version; when both are empty no
                // detector version is set.
                if(!"".equals(camParamsMgr.getMDVersion()))
                {
                    mibiData.setDetectorVersion(camParamsMgr.getMDVersion());
                }
                else if(!"".equals(camParamsMgr.getMIPVersion()))
                {
                    mibiData.setDetectorVersion(camParamsMgr.getMIPVersion());
                }
                if(renbeDexParams != null)
                {
                    // Copies through a string, so the removals below change only the reported
                    // parameters, not renbeDexParams.
                    mibiData.setParameters(new JSONObject(renbeDexParams.toString()));
                    mibiData.removeParameter("RequiredMaxImageSize");
                    mibiData.removeParameter("CameraViewFinderMinVericalFill");
                    mibiData.removeParameter("TutorialBrandNewUserDuration");
                    mibiData.removeParameter("SecurityResult");
                    mibiData.removeParameter("AppVersion");
                }
                // A null result from the static getChangedValues adds nothing.
                JSONObject paramDiffs = BaseParamMgr.getChangedValues();
                if(paramDiffs != null)
                {
                    mibiData.setChangedParameters(paramDiffs);
                }
            }
            catch(Exception e)
            {
                final JSONObject mibiJsonData = new JSONObject();
                try
                {
                    mibiJsonData.put("Error", "Error preparing the MIBI data");
                }
                catch(JSONException jex)
                {
                    return "Error preparing the MIBI data";
                }
                return mibiJsonData.toString();
            }

            try
            {
                return mibiData.getMibiData();
            }
            catch(MibiDataException mibiEx)
            {
                mibiEx.printStackTrace();
                return mibiEx.getMessage();
            }
        }

        final JSONObject mibiJsonData = new JSONObject();
        try
        {
            mibiJsonData.put("Error", "RenbeDex SDK error: Context or Camera Mgr or Parameters object is null");
        }
        catch(JSONException e)
        {
            return "RenbeDex SDK error: Context or Camera Mgr or Parameters object is null";
        }
        return mibiJsonData.toString();
    }

    /**
     * MIBI data and the result code string are always attached; image, size, quality, ranked
     * warnings and corners are added only when bytes is non-null. The image both stored and
     * returned is the input bytes with the MIBI data added by ImageDataWriter.
     */
    protected Intent buildReturnIntent(final int resultCode, final byte[] bytes, final String resultCodeString, int[][] fourCorners)
    {
        // Built first because it is embedded in the image bytes and also attached as its own
        // extra.
        final String miBiData = buildMibiData(getActivity(), resultCodeString);

        Intent retIntent = new Intent();
        if(bytes != null)
        {
            final ImageDataWriter imageDataWriter = new ImageDataWriter();
            final byte[] finalImageData = imageDataWriter.addMibiData(bytes, miBiData);
            imageDataWriter.storeImage(finalImageData, false);

            if(cameraInfoCacher != null)
            {
                if(camParamsMgr.isCurrentModeVideo())
                {
                    retIntent.putExtra("com.lanlazo.renbedex.HEIGHT", cameraInfoCacher.getPreviewHeight());
                    retIntent.putExtra("com.lanlazo.renbedex.WIDTH", cameraInfoCacher.getPreviewWidth());
                }
                else
                {
                    retIntent.putExtra("com.lanlazo.renbedex.HEIGHT", cameraInfoCacher.getPictureHeight());
                    retIntent.putExtra("com.lanlazo.renbedex.WIDTH", cameraInfoCacher.getPictureWidth());
                }
            }

            retIntent.putExtra("com.lanlazo.renbedex.PICTURE", finalImageData);
            retIntent.putExtra("com.lanlazo.renbedex.QUALITY", camParamsMgr.getImageQuality());
            // Ranked by RenbeDexAnalyzerResult.getRankedWarnings before conversion, unlike the
            // unranked list placed in the MIBI data.
            retIntent.putStringArrayListExtra("RenbeDexResultWarnings", getWarningsStringArray(RenbeDexAnalyzerResult.getRankedWarnings(mWarnings)));
            // Needs at least four rows of at least two values (x, y); for example
            // {{0,0},{100,0},{100,50},{0,50}} becomes four Points in that order.
            if(fourCorners != null)
            {
                ArrayList<Point> intentFourPoints = new ArrayList<>();
                intentFourPoints.add(new Point(fourCorners[0][0], fourCorners[0][1]));
                intentFourPoints.add(new Point(fourCorners[1][0], fourCorners[1][1]));
                intentFourPoints.add(new Point(fourCorners[2][0], fourCorners[2][1]));
                intentFourPoints.add(new Point(fourCorners[3][0], fourCorners[3][1]));
                retIntent.putParcelableArrayListExtra("com.lanlazo.renbedex.FourCorners",intentFourPoints);
            }
        }
        retIntent.putExtra("com.lanlazo.renbedex.MIBI_DATA", miBiData);
        retIntent.putExtra("com.lanlazo.renbedex.ResultCode", resultCodeString);

        return retIntent;
    }

    /**
     * With image-injection parameters, generator type 0 builds a PreviewDrawer and type 1 a
     * FrameInjectionCamera, each given path, file type, location, whether getUseFrontCamera() is
     * 0, and the orientation, which is also requested on the activity; without them a
     * CameraHardwareController drives the real camera. Another generator type leaves the
     * controller null when it reaches CameraManager2.
     */
    protected void createManagersThatDependOnParameters()
    {
        // Camera facing is set in Utils before any camera object is built.
        Utils.setCameraFacing(camParamsMgr.getUseFrontCamera());

        CameraApi cameraHardwareController = null;

        cameraInfoCacher = new CameraInfoCacher(getActivity().getApplicationContext(), camParamsMgr.getUseFrontCamera());

        FrameLoaderParameters frameLoaderParameters = camParamsMgr.getImageInjectionParams();
       if(frameLoaderParameters != null)
        {
        	getActivity().setRequestedOrientation(frameLoaderParameters.getOrientation());
        	if(frameLoaderParameters.getGeneratorType() == 0)
        	  cameraHardwareController = new PreviewDrawer(getActivity().getApplicationContext(), frameLoaderParameters.getPath(),frameLoaderParameters.getFileType(),
        	          											frameLoaderParameters.getFileLocation(), camParamsMgr.getUseFrontCamera() == 0,
        	          											frameLoaderParameters.getOrientation());
        	else if(frameLoaderParameters.getGeneratorType() == 1)
        	    cameraHardwareController = new FrameInjectionCamera(getActivity().getApplicationContext(), frameLoaderParameters.getPath(),frameLoaderParameters.getFileType(),
				    												frameLoaderParameters.getFileLocation(), camParamsMgr.getUseFrontCamera() == 0,
																		 frameLoaderParameters.getOrientation());
        }
        else
            cameraHardwareController = new CameraHardwareController(getActivity().getApplicationContext(), camParamsMgr);


        // Takes renbeDexParams, so processParams must have parsed it first.
        cameraMgr = new CameraManager2(getActivity(), cameraHardwareController, renbeDexParams);

    }

    /**
     * Each step checks its own precondition (manager present, subscriber registered, receiver
     * non-null); resetting the static flags makes the next onResume start again from parameter
     * processing.
     */
    protected void deinit()
    {
        if(cameraMgr != null)
        {

            cameraMgr.shutdown();
            cameraMgr.cleanup();
        }
        if(EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
        if(mRenbeDexReceiver != null)
        {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRenbeDexReceiver);
        }

        paramsInitialized = false;
        cameraInitialized = false;
        assistAttempts = 0;
    }

    public CameraParamMgr getSettingsObj()
    {
        return camParamsMgr;
    }

    /**
     * Reason 5 makes onEvent(ShutdownEvent) use errorCode itself as the shutdown result string.
     */
    protected void handleErrorState(String errorCode)
    {
            final ShutdownEvent shutdownEvent = new ShutdownEvent(5, errorCode);
            EventBus.getDefault().post(shutdownEvent);
    }

    /**
     * Registers the receiver and EventBus subscriber before onResume processes parameters and
     * messages the camera manager.
     */
    protected void init()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("RENBEDEX_BROADCASTER");
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(mRenbeDexReceiver, filter);
        EventBus.getDefault().register(this);
        
        renbeDexLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
    	renbeDexLayoutParams.gravity = android.view.Gravity.CENTER;


        createManagersThatDoNotDependOnParameters();
    }

    /**
     * Implemented by subclasses; the receiver calls it on message 50001.
     */
    public abstract void initializeController();

    /**
     * Messages the camera manager, then lets it handle the new orientation if it exists yet.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        Utils.sendMsgToCameraMgr(getActivity().getApplicationContext(), 20012);
        
        if(cameraMgr!=null)
        {
        	cameraMgr.handleOrientationChange();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        return inflater.inflate(LayoutIds.renbedex_fragment, container, false);
    }

    /**
     * Each analyzer result replaces the list rather than extending it, so only the latest failed
     * checks are reported.
     */
    @Subscribe
    public void onEvent(final RenbeDexAnalyzerResult event)
    {
        mWarnings = event.getFrameChecksFailed();
    }

   
    
    @Subscribe
    public void onEvent(final CaptureCurrentFrameEvent event)
    {
        Utils.sendMsgToCameraMgr(getActivity(), 20011);
    }


    /**
     * Mode 1 is also logged as MF before the mode reaches the camera manager, which must already
     * exist.
     */
    @Subscribe
    public void onEvent(final SetCaptureModeEvent event)
    {
        if(event.mode == 1)
        {
            MibiData.getInstance().addEvent("MF");
        }
        
        cameraMgr.setCaptureMode(event.mode);
    }

    /**
     * Reason 0 gives SuccessVideo or SuccessStillCamera by mode; 1 logs HB when extendedReason is
     * help_button and then TB; 2 logs TB; 3 logs MF; 4 logs C; these and unknown reasons give
     * Cancelled, while 5 uses extendedReason as the string. Every case then shuts down with code
     * 20.
     */
    @Subscribe
    public void onEvent(final ShutdownEvent event)
    {
        String eventString = "";
        switch(event.reason)
        {
        case 0:
            if(camParamsMgr.isCurrentModeVideo())
            {
                eventString = "SuccessVideo";
            }
            else
            {
                eventString = "SuccessStillCamera";
            }
            break;
        case 1:
            if("help_button".equals(event.extendedReason)){
                MibiData.getInstance().addEvent("HB");
            }
            MibiData.getInstance().addEvent("TB");
            eventString = "Cancelled";
            break;
        case 2:
            MibiData.getInstance().addEvent("TB");
            eventString = "Cancelled";
            break;
        case 3:
            MibiData.getInstance().addEvent("MF");
            eventString = "Cancelled";
            break;
        case 4:
            MibiData.getInstance().addEvent("C");
            eventString = "Cancelled";
            break;
        case 5:
            eventString = event.extendedReason;
            break;
        default:
            eventString = "Cancelled";
            break;
        }
        shutdownRenbeDex(20, eventString);
    }

    /**
     * Pausing releases the camera and all registrations; onResume rebuilds them.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        deinit();
    }

    /**
     * Order matters: register, parse parameters if not yet done, message the camera manager, then
     * drop warnings left from the previous session.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        init();

        if(!paramsInitialized)
        {
            processRenbeDexParameters();
        }
        processParamsInitializedState();

        mWarnings.clear();
    }

    /**
     * Video results clear the warnings first, so neither the MIBI data nor the intent reports any;
     * the Intent is delivered by posting OnCapturedFrameEvent, not returned.
     */
    public void processFinalFrameMessage(final byte[] imageBytes, int[][] fourCorners)
    {
        String resultCodeString;
        if(camParamsMgr.isCurrentModeVideo())
        {
            mWarnings.clear();
            resultCodeString = "SuccessVideo";
        }
        else
            resultCodeString = "SuccessStillCamera";

        final Intent finalIntent = buildReturnIntent(Activity.RESULT_OK, imageBytes, resultCodeString, fourCorners);
        final OnCapturedFrameEvent capturedEvent = new OnCapturedFrameEvent(finalIntent);
        EventBus.getDefault().post(capturedEvent);
    }

    /**
     * A parse failure or empty document type returns ERROR_PROCESSING_JOB_PARAMETERS before any
     * manager is built; on success it creates the parameter-dependent managers and sets the
     * activity orientation.
     */
    protected int processParams()
    {
        try
        {
            final String jsonString = getActivity().getIntent().getStringExtra("renbedex.lanlazo.com.JobSettings");
            renbeDexParams = new JSONObject(jsonString);
            camParamsMgr = new CameraParamMgr(renbeDexParams);
            // An empty document type is routed through the same catch as a parse failure.
            if(camParamsMgr.getRawDocumentType().isEmpty())
                throw new IllegalArgumentException();
        }
        
        catch(Exception e)
        {
            e.printStackTrace();
            return SDKConstants.ERROR_PROCESSING_JOB_PARAMETERS;
        }

        createManagersThatDependOnParameters();
        // Injection parameters decide the orientation when present; otherwise requested
        // orientation 0 gives sensor landscape, 1 or 2 sensor portrait, and any other value
        // unspecified.
        if(Build.VERSION.SDK_INT >= 9)
        {
            if(camParamsMgr.getImageInjectionParams() != null)
        		getActivity().setRequestedOrientation(camParamsMgr.getImageInjectionParams().getOrientation());
        	else
            {
                if (camParamsMgr.getRequestedOrientation() == 0)
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                else if ((camParamsMgr.getRequestedOrientation() == 1)
                           || (camParamsMgr.getRequestedOrientation() == 2))
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                else
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }

        }
        return SDKConstants.RESULT_SUCCESS;
    }
}
