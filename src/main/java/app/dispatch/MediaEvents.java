/*
 * Groups static entry points named after player events such as decoder lifecycle, frames, formats,
 * loads, progress, errors and track changes. Each body is empty, so a call has no side effect and
 * its arguments are ignored.
 */
package app.dispatch;

import io.oblatec.internal.b.t_2;
import io.oblatec.internal.e.i;
import io.oblatec.internal.r0.l;
import io.oblatec.internal.r0.m;

public abstract class MediaEvents {

  public static void onDecoderInitialized(
      l listener, String decoderName, long initializedTimestampMs, long initializationDurationMs) { }

  public static void onDecoderReleased(l listener, String decoderName) { }

  public static void onDroppedFrames(l listener, long count, int elapsedMs) { }

  public static void onFrameRendered(l listener, Object surface, long renderTimestampMs) { }

  public static void onInputFormatChanged(l listener, io.oblatec.internal.e.e format) { }

  public static void onLoadCompleted(l listener, t_2 loadEventInfo) { }

  public static void onLoadStarted(l listener, t_2 loadEventInfo, i mediaLoadData) { }

  public static void onOutputFormatChanged(l listener, io.oblatec.internal.e.e format) { }

  /**
   * The state and endTime values are not checked or converted here.
   */
  public static void onPlaybackProgress(l listener, int state, long endTime) { }

  public static void onPlayerError(l listener, Exception error) { }

  public static void onTracksChanged(l listener, m trackGroups) { }

}
