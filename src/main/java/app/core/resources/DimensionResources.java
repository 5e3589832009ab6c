package app.core.resources;

import org.jhfcu.MobileBanking.R;

/**
 * Dimension ids of the capture overlay's text sizes.
 */
public final class DimensionResources {
	public static final int fontLarge = R.dimen.fontLarge;
	public static final int fontMedium = R.dimen.fontMedium;
	public static final int fontAction = R.dimen.fontAction;
	public static final int fontCountdown = R.dimen.fontCountdown;
}
