/*
 * Bundles four SDK callback interfaces into one object whose methods each forward straight to a
 * static SDK call or helper, keeping no state beyond the selector.
 */
package app.media.codec;

import android.net.Uri;

import com.dravivan.sdk.video.exo.extractor.mp4.r;
import com.dravivan.sdk.video.exo.extractor.mp4.x;
import com.dravivan.sdk.video.exo.mediacodec.c0;
import com.dravivan.sdk.video.exo.mediacodec.d0;
import com.dravivan.sdk.video.exo.mediacodec.q;
import com.dravivan.sdk.video.exo.mediacodec.v;
import com.dravivan.sdk.video.exo.mediacodec.y;
import com.dravivan.sdk.video.guava.s0;

import io.oblatec.internal.g.h;
import io.oblatec.internal.g.l;

import java.util.List;
import java.util.Map;

import app.util.ExtractorFactories;

/**
 * Implements several SDK callback interfaces; the id selects the behaviour of a_6.
 */
public final class MediaExtractorAdapter implements s0, l, c0, v {
    /**
     * Final, so an instance always takes the same branch in a_6.
     */
    public final int id;

    // Constructor for the MediaExtractorAdapter class
    public MediaExtractorAdapter(int id) {
        this.id = id; // Store the selector
    }

    @Override
    public int a_6(Object value) {
        int i = this.id;
        // The cast runs before the switch, so a non-q value throws ClassCastException for every
        // id.
        q item = (q) value;
        // Only 2 picks d0.a; any other id, such as 0, goes to d0.b.
        switch (i) {
            case 2:
                int result = d0.a(item);
                return result;
            default:
                int result1 = d0.b(item);
                return result1;
        }
    }

    @Override
    public h[] createExtractors() {
        // The result does not depend on id.
        return io.oblatec.internal.q.a_2.b();
    }

    @Override
    public Object a_7(Object value) {
        Object result = r.a((x) value);
        return result;
    }

    /**
     * The uri and headers are handed to the helper along with this adapter.
     */
    @Override
    public h[] createExtractors(Uri uri, Map headers) {
        // Overloaded method for extractors with parameters
        return ExtractorFactories.createExtractors(this, uri, headers);
    }

    /**
     * A thrown y propagates unchanged to the caller.
     */
    @Override
    public List a(String text, boolean firstFlag, boolean secondFlag) throws y {
        List result = d0.a(text, firstFlag, secondFlag);
        return result;
    }
}
