package app.oblatec.source;

/**
 * Utility class returning a fixed time value.
 */
public abstract class TimeUtil {

    /**
     * Returns the unset time marker.
     *
     * @param segmentIndex Not used.
     * @return Always -9223372036854775807.
     */
    public static long getUnsetTimeUs(io.oblatec.internal.p0.d segmentIndex) {
        // This equals Long.MIN_VALUE + 1, one above the smallest long.
        return -9223372036854775807L;
    }

}
