/*
 * Metadata hooks with no effect: both getters return null whatever they receive, and
 * consumeMetadata leaves output untouched, so callers must cope with null.
 */
package app.metadata;

import com.dravivan.sdk.video.exo.h1_2;
import com.dravivan.sdk.video.exo.m0_2;
import com.dravivan.sdk.video.exo.metadata.b_2;

public abstract class MetadataHelper {
    public static byte[] getMetadataBytes(b_2 metadata) {
        return null;
    }

    public static void consumeMetadata(b_2 metadata, h1_2 output) {
    }

    public static m0_2 getMetadataTrack(b_2 metadata) {
        return null;
    }
}
