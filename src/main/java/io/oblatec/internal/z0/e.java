/*
 * Member injector for AdLoader that sets its retryManagerProvider field to a stored provider. d's
 * get calls the static helper directly after building a loader, and injectMembers applies the same
 * step to an existing instance.
 */
package io.oblatec.internal.z0;

import io.oblatec.internal.i1.l;
import io.oblatec.internal.w1.a_2;
import io.oblatec.sdk.advertisement.AdLoader;

public final class e implements io.oblatec.internal.x0.b_2<AdLoader> {
    public final a_2<l> retryManagerProvider;

    public e(a_2<l> retryManagerProvider) {
        this.retryManagerProvider = retryManagerProvider;
    }

    public static io.oblatec.internal.x0.b_2<AdLoader> create(a_2<l> retryManagerProvider) {
        return new e(retryManagerProvider);
    }

    /**
     * Overwrites any provider already on the instance; the provider object is assigned, not
     * invoked.
     */
    public static void injectRetryManagerProvider(AdLoader instance, a_2<l> retryManagerProvider) {
        instance.retryManagerProvider = retryManagerProvider;
    }

    @Override
    public void injectMembers(AdLoader instance) {
        injectRetryManagerProvider(instance, retryManagerProvider);
    }
}
