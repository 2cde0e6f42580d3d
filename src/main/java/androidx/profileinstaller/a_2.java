/*
 * Packs a target, an int and a payload into a Runnable, so that a callback can be run later. run
 * reads the kind field b to pick a branch, casts the target and the payload to the types that
 * branch expects, and passes the int along with them. The fields are final and set once by a
 * constructor, so running the same instance twice repeats the same call with the same arguments.
 */
package androidx.profileinstaller;

import android.util.Pair;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.inmobi.media.M1;
import com.inmobi.media.ec;
import com.ironsource.i6;
import com.ironsource.z;
import com.dravivan.sdk.video.exo.drm.u;
import com.dravivan.sdk.video.exo.drm.v;
import com.dravivan.sdk.video.exo.n1;
import com.dravivan.sdk.video.exo.util.q;
import com.dravivan.sdk.video.exo.util.t_2;

import io.oblatec.internal.f.g_2;
import io.oblatec.internal.q0.o;

import java.io.Serializable;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Runnable that dispatches one of several callbacks, selected by {@code b}, with a target
 * object, an int value and a payload object.
 */
public final class a_2 implements Runnable {
  public final int b;
  public final Object e;
  public final int c;
  public final Object f;

  /**
   * The two constructors differ only in the order of their parameters, and both set the same four
   * fields.
   */
  public a_2(Object target, Object payload, int value, int kind) {
    this.b = kind;
    this.e = target;
    this.f = payload;
    this.c = value;
  }

  public a_2(Object target, int value, Object payload, int kind) {
    this.b = kind;
    this.e = target;
    this.c = value;
    this.f = payload;
  }

  @Override
  public final void run() {
    // Any b outside 0 to 8 falls to the default branch instead of failing. A target or payload of
    // the wrong type for the chosen branch throws ClassCastException at its cast.
    switch (this.b) {
      // Kind 0 passes the int as the result code and the payload, cast to Serializable, to
      // onResultReceived.
      case 0:
        ((DeviceProfileWriter) this.e).c.onResultReceived(this.c, (Serializable) this.f);
        return;
      case 1: {
        Collection items = (Collection) this.f;
        MaxAdPlacer.b((MaxAdPlacer) this.e, this.c, items);
        return;
      }
      case 2: {
        int code = this.c;
        String message = (String) this.f;
        i6.I((i6) this.e, code, message);
        return;
      }
      case 3: {
        int code = this.c;
        String message = (String) this.f;
        z.g((z) this.e, code, message);
        return;
      }
      case 4: {
        ec event = (ec) this.f;
        int code = this.c;
        M1.a((M1) this.e, event, code);
        return;
      }
      case 5: {
        g_2 result = (g_2) this.f;
        int code = this.c;
        g_2.a_2.a((g_2.a_2) this.e, result, code);
        return;
      }
      // Here the target must be a CopyOnWriteArraySet, which is passed whole to t_2.a together
      // with the int and the payload.
      case 6: {
        int code = this.c;
        q data = (q) this.f;
        t_2.a((CopyOnWriteArraySet) this.e, code, data);
        return;
      }
      case 7: {
        Pair pair = (Pair) this.f;
        int code = this.c;
        ((n1) this.e).a(pair, code);
        return;
      }
      case 8: {
        v data = (v) this.f;
        int code = this.c;
        ((u) this.e).a(data, code);
        return;
      }
      // The default branch also expects a CopyOnWriteArraySet target, and it passes that set to
      // o.a with the int and the payload cast to o.a_2.
      default: {
        int code = this.c;
        o.a_2 data = (o.a_2) this.f;
        o.a((CopyOnWriteArraySet) this.e, code, data);
        return;
      }
    }
  }
}
