// Stand-in for the check-capture SDK's com.lanlazo.renbedex.misnapworkflow_UX2.RenbeDexWorkflowActivity_UX2
// (SDK not served).
package com.lanlazo.renbedex.misnapworkflow_UX2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.lanlazo.renbedex.events.CaptureCurrentFrameEvent;
import com.lanlazo.renbedex.events.OnCapturedFrameEvent;
import com.lanlazo.renbedex.events.OnShutdownEvent;
import com.lanlazo.renbedex.events.ShutdownEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jhfcu.MobileBanking.R;

import renbedex.capture.CaptureFragment;

/**
 * Hosts the capture screen for the job in extra "renbedex.lanlazo.com.JobSettings". A taken picture
 * finishes it with RESULT_OK and the capture's extras; back or an error finishes it cancelled with
 * "com.lanlazo.renbedex.ResultCode".
 */
public class RenbeDexWorkflowActivity_UX2 extends FragmentActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameLayout root = new FrameLayout(this);
    root.setId(R.id.RenbeDex_WorkflowContainer);
    setContentView(root);
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction().replace(R.id.RenbeDex_WorkflowContainer, new WorkflowFragment()).commit();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Override
  public void onBackPressed() {
    EventBus.getDefault().post(new ShutdownEvent(2, ""));
  }

  @Subscribe
  public void onEvent(OnCapturedFrameEvent event) {
    setResult(RESULT_OK, event.returnIntent);
    finish();
  }

  @Subscribe
  public void onEvent(OnShutdownEvent event) {
    if (!isFinishing()) {
      setResult(RESULT_CANCELED, new Intent().putExtra("com.lanlazo.renbedex.ResultCode", event.resultString));
      finish();
    }
  }

  /**
   * Puts the camera view in the layout once the camera is ready; the shutter button asks for the
   * current frame.
   */
  public static class WorkflowFragment extends CaptureFragment implements View.OnClickListener {
    @Override
    public void initializeController() {
      FrameLayout container = getView().findViewById(R.id.RenbeDex_CameraContainer);
      if (cameraMgr.cameraView != null && cameraMgr.cameraView.getParent() == null) {
        container.addView(cameraMgr.cameraView, new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      }
      getView().findViewById(R.id.RenbeDex_CaptureButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      EventBus.getDefault().post(new CaptureCurrentFrameEvent());
    }
  }
}
