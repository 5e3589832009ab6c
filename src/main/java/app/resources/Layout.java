package app.resources;

import org.jhfcu.MobileBanking.R;

/**
 * Layout ids of the check capture screens.
 */
public final class Layout {
	public static final int activity_camera = R.layout.activity_camera;
	public static final int activity_camera_instruction = R.layout.activity_camera_instruction;
}
