/*
 * Adapts three different handler targets to one Handler.Callback. The constructor stores a target
 * and a selector, and handleMessage forwards each Message to that target's a(Message), returning
 * its result as the handled flag.
 */
package app.callback;

import android.os.Handler;
import android.os.Message;

import com.dravivan.sdk.video.exo.offline.j_2;
import com.dravivan.sdk.video.exo.util.t_2;

import io.oblatec.internal.q0.o;

public final class MessageCallback implements Handler.Callback {
  public final int type;
  public final Object target;

  public MessageCallback(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final boolean handleMessage(Message msg) {
    // The selector picks the cast. Types 0 and 1 name specific target types, and any other value
    // casts to o, so the target must match the type given at construction.
    switch (type) {
      case 0:
        return ((j_2) target).a(msg);
      case 1:
        return ((t_2) target).a(msg);
      default:
        return ((o) target).a(msg);
    }
  }

}
