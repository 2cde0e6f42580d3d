package app.video.extract;

import android.net.Uri;

import com.dravivan.sdk.video.exo.extractor.q;
import com.dravivan.sdk.video.exo.extractor.v;

import java.util.Map;

/**
 * Helper class for creating arrays of extractors.
 */
public abstract class ExtractorFactory {

    /**
     * Creates the extractors of the given factory.
     *
     * @param factory The factory whose extractors are returned
     * @param uri     Not used
     * @param params  Not used
     * @return The extractors created by the factory
     */
    public static q[] createExtractors(v factory, Uri uri, Map params) {
        // The Uri and the map are ignored; the factory's own extractors are returned.
        return factory.a();
    }

    /**
     * Returns an empty array of extractors.
     *
     * @return An empty array
     */
    public static q[] emptyExtractors() {
        // A new zero-length array is made on each call, so callers get no extractors and a loop
        // over the result runs zero times.
        return new q[0]; // Returning an empty array of extractors
    }
}
