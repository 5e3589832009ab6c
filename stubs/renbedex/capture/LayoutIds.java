// Stand-in for the check-capture SDK's renbedex.capture.LayoutIds (SDK not served).
package renbedex.capture;

import org.jhfcu.MobileBanking.R;

public final class LayoutIds {
  public static final int renbedex_fragment = R.layout.renbedex_fragment;
}
