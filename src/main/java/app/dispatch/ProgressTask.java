/*
 * Defers a call that reports a name together with two long positions. The constructor captures the
 * target and values, and run forwards them unchanged to one of four receivers chosen by type.
 */
package app.dispatch;

import com.dravivan.sdk.video.exo.video.w;

import io.oblatec.internal.d.g_2;
import io.oblatec.internal.r0.l;

public final class ProgressTask implements Runnable {
  public final int type;
  public final Object target;
  public final String name;
  public final long startPosition;
  public final long endPosition;

  public ProgressTask(
      Object target,
      String name,
      long startPosition,
      long endPosition,
      int type) {
    this.type = type;
    this.target = target;
    this.name = name;
    this.startPosition = startPosition;
    this.endPosition = endPosition;
  }

  @Override
  public final void run() {
    // Types 0 and 1 go through static helpers that take the target first, while 2 and 3 call b on
    // the target itself. The audio w shares its simple name with the video w, so it is written
    // fully qualified, and any type above 2 reaches it.
    switch (type) {
      case 0:
        l.a_2.f((l.a_2) target, name, startPosition, endPosition);
        break;
      case 1:
        g_2.a_2.c((g_2.a_2) target, name, startPosition, endPosition);
        break;
      case 2:
        ((w) target).b(name, startPosition, endPosition);
        break;
      default:
        ((com.dravivan.sdk.video.exo.audio.w) target).b(name, startPosition, endPosition);
        break;
    }
  }

}
