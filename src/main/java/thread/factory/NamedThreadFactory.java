/*
 * Creates threads by delegating to one of two static a methods, chosen by the index fixed at
 * construction: 0 uses v0.a, and any other value uses g0.a. Both receive the stored prefix and the
 * runnable, and the Thread they return is passed back unchanged.
 */
package thread.factory;

import com.dravivan.sdk.video.exo.util.v0;

import io.oblatec.internal.q0.g0;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final int index;

    public NamedThreadFactory(String prefix, int index) {
        this.index = index;
        this.prefix = prefix;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (index) {
            case 0:
                return v0.a(prefix, runnable);
            default:
                return g0.a(prefix, runnable);
        }
    }
}
