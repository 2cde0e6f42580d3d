/*
 * Static helpers keyed on a session object. Binding does nothing, and both getters return null, so
 * callers receive a null crypto value and a null key.
 */
package app.drm;

import io.oblatec.internal.b.a0_2;
import io.oblatec.internal.b.t_2;

public abstract class DrmHelper {

  public static void bindDrmSession(io.oblatec.internal.s.a_2.b_2 session, a0_2.b_2 source) { }

  public static t_2 getMediaCrypto(io.oblatec.internal.s.a_2.b_2 session) {
    return null;
  }

  public static byte[] getSessionKey(io.oblatec.internal.s.a_2.b_2 session) {
    return null;
  }

}
