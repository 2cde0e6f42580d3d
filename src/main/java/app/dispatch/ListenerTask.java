/*
 * Defers one listener notification by capturing a listener and an e value. Run passes both to
 * l.a_2.e when type is 0, or to l.a_2.d for any other type.
 */
package app.dispatch;

import io.oblatec.internal.r0.l;

public final class ListenerTask implements Runnable {
  public final int type;
  public final l.a_2 listener;
  public final io.oblatec.internal.e.e event;

  public ListenerTask(l.a_2 listener, io.oblatec.internal.e.e event, int type) {
    this.type = type;
    this.listener = listener;
    this.event = event;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0:
        l.a_2.e(listener, event);
        break;
      default:
        l.a_2.d(listener, event);
        break;
    }
  }

}
