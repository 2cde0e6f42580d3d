/*
 * createSource wraps the Uri in a z item via fromUri and asks the factory for a media source.
 * withTracks ignores the stream keys and returns the same factory.
 */
package app.media2;

import android.net.Uri;

import io.oblatec.internal.a0.t_2;
import io.oblatec.internal.a0.v;
import io.oblatec.internal.b.z;

import java.util.List;

public abstract class MediaSources {

  public static t_2 createSource(v factory, Uri uri) {
    return factory.createMediaSource(z.fromUri(uri));
  }

  public static v withTracks(v factory,
      List streamKeys) {
    return factory;
  }

}
