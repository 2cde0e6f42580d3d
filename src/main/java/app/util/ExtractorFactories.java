package app.util;

import android.net.Uri;

import io.oblatec.internal.g.h;
import io.oblatec.internal.g.l;

import java.util.Map;

/**
 * A utility class for creating the extractors of extractor factories.
 */
public abstract class ExtractorFactories {
    /**
     * Creates the extractors from the given factory; the uri and headers are ignored.
     *
     * @param factory The factory used to create the extractors.
     * @param uri Ignored.
     * @param headers Ignored.
     * @return The array of the corresponding extractors.
     */
    public static h[] createExtractors(l factory, Uri uri,
                                        Map headers) {
        // The factory alone decides the result; uri and headers never reach it, so the source
        // cannot affect which extractors come back.
        return factory.createExtractors();
    }

    /**
     * Creates an empty array of extractors.
     *
     * @return An empty array of extractors.
     */
    public static h[] emptyExtractors() {
        // Zero-length rather than null, so callers can loop over it without a check.
        int size = 0;
        return new h[size];
    }
}
