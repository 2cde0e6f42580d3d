/*
 * Supplies an object through b0.get by capturing a source and a Class. Get calls one of three
 * static methods on j_2.b_2 with both: c for type 0, d for type 1, and b for any other type.
 */
package app.media2;

import io.oblatec.internal.t0.b0;

public final class ClassSupplier implements b0 {
  public final int type;
  public final io.oblatec.internal.a0.j_2.b_2 source;
  public final Class clazz;

  public ClassSupplier(io.oblatec.internal.a0.j_2.b_2 source, Class clazz, int type) {
    this.type = type;
    this.source = source;
    this.clazz = clazz;
  }

  @Override
  public final Object get() {
    switch (type) {
      case 0:
        return io.oblatec.internal.a0.j_2.b_2.c(source, clazz);
      case 1:
        return io.oblatec.internal.a0.j_2.b_2.d(source, clazz);
      default:
        return io.oblatec.internal.a0.j_2.b_2.b(source, clazz);
    }
  }

}
