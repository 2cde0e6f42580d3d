/*
 * Defers a five-argument callback, most forms of which report a load error, as a Runnable. The
 * constructors store a target, three positional arguments, an error slot and a flag as plain
 * Objects, and run casts them back according to type.
 */
package app.media2;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import com.dravivan.sdk.video.exo.n1;
import com.dravivan.sdk.video.exo.source.p_2;
import com.dravivan.sdk.video.exo.source.x;
import com.dravivan.sdk.video.exo.source.y;
import com.tradplus.ads.mgr.AdShareMgr;

import io.oblatec.internal.a0.n_2;
import io.oblatec.internal.a0.q;
import io.oblatec.internal.a0.u;

import java.io.IOException;
import java.util.Map;

public final class ErrorTask implements Runnable {
  public final int type;
  public final Object target;
  public final Object first;
  public final Object second;
  public final Object third;
  public final boolean flag;
  public final Object error;

  /**
   * This general form takes its type from the caller. Here error holds an IOException, which the
   * branches for types 0, 2 and above cast it back to.
   */
  public ErrorTask(Object target, Object first, Object second, Object third,
      IOException error, boolean flag, int type) {
    this.type = type;
    this.target = target;
    this.first = first;
    this.second = second;
    this.third = third;
    this.error = error;
    this.flag = flag;
  }

  /**
   * Fixed to type 1, reusing the same fields for different values. The string, Context and Map go
   * in first, second and third, and a ViewGroup goes in error.
   */
  public ErrorTask(AdShareMgr target,
      String first, Context second, Map third,
      boolean flag, ViewGroup error) {
    type = 1;
    this.target = target;
    this.first = first;
    this.second = second;
    this.third = third;
    this.flag = flag;
    this.error = error;
  }

  @Override
  public final void run() {
    // Each cast only succeeds when the fields hold what the matching constructor stored. Any type
    // above 2 uses the n1 branch, which expects a Pair in first.
    switch (type) {
      case 0:
        u.a_2.b((u.a_2) target, (u) first, (n_2) second, (q) third, (IOException) error, flag);
        break;
      case 1:
        AdShareMgr.a((AdShareMgr) target,
            (String) first, (Context) second, (Map) third,
            flag, (ViewGroup) error);
        break;
      case 2:
        ((x) target).a((y) first, (com.dravivan.sdk.video.exo.source.k) second, (p_2) third, (IOException) error, flag);
        break;
      default:
        ((n1) target).a((Pair) first, (com.dravivan.sdk.video.exo.source.k) second, (p_2) third, (IOException) error, flag);
        break;
    }
  }

}
