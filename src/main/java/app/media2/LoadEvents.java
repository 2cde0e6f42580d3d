/*
 * Static hooks named for media load lifecycle events, each receiving a source, a window index, a
 * period id and load data. onLoadError also gets the exception and a canceled flag. Every body is
 * empty, so the arguments are ignored.
 */
package app.media2;

import io.oblatec.internal.a0.n_2;
import io.oblatec.internal.a0.q;
import io.oblatec.internal.a0.t_2;
import io.oblatec.internal.a0.u;

import java.io.IOException;

public abstract class LoadEvents {

  public static void onDownstreamFormatChanged(u source, int windowIndex, t_2.a_2 mediaPeriodId, q data) { }

  public static void onLoadCanceled(u source, int windowIndex, t_2.a_2 mediaPeriodId, n_2 loadEventInfo, q data) { }

  public static void onLoadCompleted(u source, int windowIndex, t_2.a_2 mediaPeriodId, n_2 loadEventInfo, q data) { }

  public static void onLoadError(u source, int windowIndex, t_2.a_2 mediaPeriodId, n_2 loadEventInfo, q data, IOException exception, boolean wasCanceled) { }

  public static void onLoadStarted(u source, int windowIndex, t_2.a_2 mediaPeriodId, n_2 loadEventInfo, q data) { }

  public static void onUpstreamDiscarded(u source, int windowIndex, t_2.a_2 mediaPeriodId, q data) { }

}
