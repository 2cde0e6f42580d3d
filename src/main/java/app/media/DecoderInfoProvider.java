/*
 * Adapts the static m.getDecoderInfos lookup to the l interface, passing all three arguments
 * through unchanged and letting any m.c propagate.
 */
package app.media;

import io.oblatec.internal.r.l;
import io.oblatec.internal.r.m;

import java.util.List;

public final class DecoderInfoProvider implements l {
    public DecoderInfoProvider() {
    }

    @Override
    public final List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws m.c {
        return m.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
    }
}
