package app.oblatec.util;

import io.oblatec.internal.u0.h1_2;

import java.util.List;

/**
 * Helper class that returns an empty list.
 */
public abstract class TrackListProvider {

    /**
     * Returns an empty list.
     *
     * @param audioData Not used.
     * @return an empty list
     */
    public static List emptyList(io.oblatec.internal.o0.a_2 audioData) {
        // The argument is never read, so the result is the same for any input.
        return h1_2.of();
    }

}
