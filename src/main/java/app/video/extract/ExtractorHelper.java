package app.video.extract;

import com.dravivan.sdk.video.exo.extractor.f_2;

/**
 * Static helper taking an extractor-side object.
 */
public abstract class ExtractorHelper {

    /**
     * Does nothing with the given value.
     *
     * @param extractor The value passed in; it is not used.
     */
    public static void setup(f_2 extractor) {
        // Intentionally empty.
    }

}
