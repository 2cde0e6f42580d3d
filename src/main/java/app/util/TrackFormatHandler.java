/*
 * Offers a static method that takes an f_2 format and has no effect.
 */
package app.util;

public abstract class TrackFormatHandler {

    /**
     * 空操作，不做任何处理。
     */
    public static void handleFormat(io.oblatec.internal.g.a_2.f_2 format) {
    }
}
