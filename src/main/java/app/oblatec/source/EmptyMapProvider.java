package app.oblatec.source;

import io.oblatec.internal.p0.i;

import java.util.Collections;
import java.util.Map;

/**
 * Helper class that returns an empty map.
 */
public abstract class EmptyMapProvider {

    /**
     * Returns an empty map.
     *
     * @param audioData Not used.
     * @return an empty map
     */
    public static Map emptyMap(i audioData) {
        // This is the shared immutable empty map, so callers cannot add entries to it.
        return Collections.emptyMap();
    }

}
