/*
 * Android MediaDrm event listener whose target and extra objects are read according to the type
 * fixed at construction. This lets one class forward events to two different handlers, with the
 * event arguments unchanged.
 */
package media.drm;

import android.media.MediaDrm;

import com.dravivan.sdk.video.exo.drm.k0_2;

import io.oblatec.internal.f.m;
import io.oblatec.internal.f.o;

public final class MediaDrmEventListener implements MediaDrm.OnEventListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public MediaDrmEventListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] bArr, int i, int i2, byte[] bArr2) {
        switch (this.type) {
            case 0:
                o.b((o) this.target, (m.d) this.extra, mediaDrm, bArr, i, i2, bArr2);
                break;
            // Any type other than 0 treats target as k0_2 and extra as drm.f_2; a mismatched pair
            // throws ClassCastException at the first event, not at construction.
            default:
                ((k0_2) this.target).a((com.dravivan.sdk.video.exo.drm.f_2) this.extra, mediaDrm, bArr, i, i2, bArr2);
                break;
        }
    }
}
