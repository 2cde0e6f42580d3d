/*
 * Fixed answers for any source: defaultSelection returns null and isSupported returns true,
 * without reading the argument.
 */
package app.media2;

import io.oblatec.internal.a0.t_2;
import io.oblatec.internal.b.y0_2;

public abstract class SourceDefaults {

  public static y0_2 defaultSelection(t_2 source) {
    return null;
  }

  public static boolean isSupported(t_2 source) {
    return true;
  }

}
