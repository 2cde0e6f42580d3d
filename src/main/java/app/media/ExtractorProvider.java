/*
 * Wraps one config object and exposes it through two interfaces; extractor creation and format
 * scoring both read that same config.
 */
package app.media;

import android.net.Uri;

import app.util.ExtractorFactories;

import io.oblatec.internal.a0.j_2;
import io.oblatec.internal.b.t_2;
import io.oblatec.internal.g.h;
import io.oblatec.internal.g.l;
import io.oblatec.internal.r.m;

import java.util.Map;

public final class ExtractorProvider implements m.g_2, l {
    public final t_2 config;

    public ExtractorProvider(t_2 config) {
        this.config = config;
    }

    @Override
    public h[] createExtractors() {
        return j_2.a(this.config);
    }

    @Override
    public int getScore(Object format) {
        return m.a(this.config, (io.oblatec.internal.r.j_2)format);
    }

    @Override
    public h[] createExtractors(Uri uri, Map responseHeaders) {
        // Passes this provider on to ExtractorFactories along with the uri and response headers.
        return ExtractorFactories.createExtractors(this, uri, responseHeaders);
    }
}
