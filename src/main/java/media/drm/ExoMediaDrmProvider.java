/*
 * Provider that obtains an m for a DRM scheme UUID by delegating to o.b.
 */
package media.drm;

import io.oblatec.internal.f.m;
import io.oblatec.internal.f.o;

import java.util.UUID;

public final class ExoMediaDrmProvider implements m.g_2 {
    @Override
    public final m acquireExoMediaDrm(UUID uuid) {
        return o.b(uuid);
    }
}
