/*
 * Static hooks that do nothing: each method accepts its arguments and returns at once without
 * using them, so calling any of them has no effect.
 */
package app.playback;

import io.oblatec.internal.b0.c;
import io.oblatec.internal.p0.m;

@SuppressWarnings({"unused", "EmptyMethod"})
public abstract class PlaybackCallbacks {

    public static void onStart(io.oblatec.internal.b0.b_2.a_2 source) {

    }

    public static void onPrepare(io.oblatec.internal.b0.b_2.a_2 source, c.a_2 manager, m info) {

    }

    public static void onAttach(io.oblatec.internal.b0.b_2.a_2 source, io.oblatec.internal.b0.a_2 entry) {

    }

    public static void onRelease(io.oblatec.internal.b0.b_2.a_2 source) {

    }
}
