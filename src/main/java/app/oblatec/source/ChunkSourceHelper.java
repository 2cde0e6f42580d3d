/*
 * Offers a static seek hook that does nothing with its arguments.
 */
package app.oblatec.source;

import io.oblatec.internal.p0.v;

public abstract class ChunkSourceHelper {

    public static void seekTo(v source, long seekPositionUs) {
        // Intentionally empty.
    }
}
