/*
 * Always yields the shared immutable empty list, ignoring both arguments, so callers cannot add to
 * it.
 */
package app.media2;

import io.oblatec.internal.a0.r;

import java.util.Collections;
import java.util.List;

public abstract class TrackLists {

  public static List emptyTracks(r source, List selections) {
    return Collections.emptyList();
  }

}
