/*
 * Lets one MediaCodec frame-rendered listener type serve four destinations. The kind picks which
 * target method receives the codec, presentation time and render time, along with the stored
 * argument.
 */
package app.media;

import android.media.MediaCodec;

import com.dravivan.sdk.video.exo.mediacodec.f0;
import com.dravivan.sdk.video.exo.video.j_2;

import io.oblatec.internal.r.h;
import io.oblatec.internal.r.n_2;

/** Forwards rendered-frame callbacks to the target selected by kind. */
public final class DispatchingFrameListener implements MediaCodec.OnFrameRenderedListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Kind, target and argument must match: each branch casts target and argument to fixed types,
     * so a mismatched pair throws ClassCastException on the first rendered frame.
     */
    public DispatchingFrameListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        switch (this.kind) {
            case 0: {
                io.oblatec.internal.r.a_2.a((io.oblatec.internal.r.a_2) this.target, (h.c) this.argument, codec, presentationTimeUs, nanoTime);
                return;
            }
            case 1: {
                n_2.a((n_2) this.target, (h.c) this.argument, codec, presentationTimeUs, nanoTime);
                return;
            }
            case 2: {
                ((com.dravivan.sdk.video.exo.mediacodec.b_2) this.target).a((j_2) this.argument, codec, presentationTimeUs, nanoTime);
                return;
            }
            // Any kind other than 0, 1 or 2 is treated as an f0 target with a j_2 argument.
            default: {
                ((f0) this.target).a((j_2) this.argument, codec, presentationTimeUs, nanoTime);
                return;
            }
        }
    }
}
