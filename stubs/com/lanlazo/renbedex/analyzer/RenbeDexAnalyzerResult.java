// Stand-in for the check-capture SDK's com.lanlazo.renbedex.analyzer.RenbeDexAnalyzerResult (SDK not served).
package com.lanlazo.renbedex.analyzer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The checks a frame failed. The stand-in has no document analyzer, so nothing posts one and
 * captures carry no warnings.
 */
public class RenbeDexAnalyzerResult {
  /** In rank order: the first is the most important warning. */
  public enum FrameChecks {
    NO_DOCUMENT, MIN_FILL, MAX_SKEW, MIN_BRIGHTNESS, MAX_BRIGHTNESS, SHARPNESS, GLARE, LOW_CONTRAST, BUSY_BACKGROUND
  }

  private final List<FrameChecks> frameChecksFailed;

  public RenbeDexAnalyzerResult(List<FrameChecks> frameChecksFailed) {
    this.frameChecksFailed = frameChecksFailed;
  }

  public List<FrameChecks> getFrameChecksFailed() {
    return frameChecksFailed;
  }

  public static ArrayList<FrameChecks> getRankedWarnings(List<FrameChecks> warnings) {
    ArrayList<FrameChecks> ranked = new ArrayList<>(warnings);
    Collections.sort(ranked);
    return ranked;
  }
}
