/*
 * Packages one deferred call as a Runnable so it can be posted elsewhere. The constructors capture
 * a target, an index and a time, and run picks one of three static callbacks by type.
 */
package app.dispatch;

import com.inmobi.media.Z6;
import com.inmobi.media.k7;

import io.oblatec.internal.r0.l;

public final class EventTask implements Runnable {
  public final int type;
  public final Object target;
  public final long time;
  public final int index;

  /**
   * Always builds a type 1 task, so run routes it to l.a_2.a.
   */
  public EventTask(
      int index,
      long time,
      l.a_2 target) {
    type = 1;
    this.target = target;
    this.index = index;
    this.time = time;
  }

  public EventTask(
      Object target,
      int index,
      int type,
      long time) {
    this.type = type;
    this.target = target;
    this.time = time;
    this.index = index;
  }

  @Override
  public final void run() {
    // The l.a_2 helpers take (index, time, target), but k7.b takes (target, time, index). Any type
    // other than 0 or 1 takes the k7.b branch.
    switch (type) {
      case 0:
        l.a_2.j(index, time, (l.a_2) target);
        break;
      case 1:
        l.a_2.a(index, time, (l.a_2) target);
        break;
      default:
        k7.b((Z6) target, time, index);
        break;
    }
  }

}
