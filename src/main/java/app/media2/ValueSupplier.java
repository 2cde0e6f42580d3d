/*
 * Supplies a value on demand through b0.get, with type choosing how the stored source is read. The
 * AtomicBoolean case reads the current value at each call and boxes it.
 */
package app.media2;

import io.oblatec.internal.b.o;
import io.oblatec.internal.b.q;
import io.oblatec.internal.t0.b0;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ValueSupplier implements b0 {
  public final int type;
  public final Object source;

  public ValueSupplier(Object source, int type) {
    this.type = type;
    this.source = source;
  }

  @Override
  public final Object get() {
    // Source is a bare Object, so it must match its branch's cast: type 1 expects a Class, 3 an
    // AtomicBoolean, and any value above 3 a q.
    switch (type) {
      case 0:
        return io.oblatec.internal.a0.j_2.b_2.a((io.oblatec.internal.a0.j_2.b_2) source);
      case 1:
        return io.oblatec.internal.a0.j_2.b_2.d((Class) source);
      case 2:
        return o.c.a((o.c) source);
      case 3:
        return ((AtomicBoolean) source).get();
      default:
        return q.b((q) source);
    }
  }

}
