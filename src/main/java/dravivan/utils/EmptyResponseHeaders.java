/*
 * Returns an immutable empty header map for any data source; the argument is never read.
 */
package dravivan.utils;

import com.dravivan.sdk.video.exo.upstream.m;

import java.util.Collections;
import java.util.Map;

public abstract class EmptyResponseHeaders {

    public static Map emptyResponseHeaders(m dataSource) {
        return Collections.emptyMap();
    }
}
