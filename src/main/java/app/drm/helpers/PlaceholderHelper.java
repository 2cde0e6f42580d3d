/*
 * Provides a static method with an empty body; calling it has no effect.
 */
package app.drm.helpers;

public abstract class PlaceholderHelper {
    public static void noOp() {
    }
}
