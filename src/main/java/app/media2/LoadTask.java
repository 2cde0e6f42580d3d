/*
 * Defers a load notification by capturing a listener, a source, an n_2 value and a q value. Run
 * passes all four, listener first, to a static helper on u.a_2: d for type 0, e for type 1, and a
 * for any other type.
 */
package app.media2;

import io.oblatec.internal.a0.n_2;
import io.oblatec.internal.a0.q;
import io.oblatec.internal.a0.u;

public final class LoadTask implements Runnable {
  public final int type;
  public final u.a_2 listener;
  public final u source;
  public final n_2 dataSpec;
  public final q chunk;

  public LoadTask(u.a_2 listener, u source, n_2 dataSpec,
      q chunk, int type) {
    this.type = type;
    this.listener = listener;
    this.source = source;
    this.dataSpec = dataSpec;
    this.chunk = chunk;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0:
        u.a_2.d(listener, source, dataSpec, chunk);
        break;
      case 1:
        u.a_2.e(listener, source, dataSpec, chunk);
        break;
      default:
        u.a_2.a(listener, source, dataSpec, chunk);
        break;
    }
  }

}
