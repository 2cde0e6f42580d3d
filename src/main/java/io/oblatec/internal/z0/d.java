/*
 * Factory that builds an AdLoader from six providers. On each call, get asks five of them for a
 * value and passes those to the AdLoader constructor. It then hands the sixth provider itself, not
 * its value, to e's member-injection helper. The constructor and create only store providers, so
 * no dependency is resolved until get runs, and each get returns a new AdLoader.
 */
package io.oblatec.internal.z0;

import android.content.Context;

import io.oblatec.internal.i1.l;
import io.oblatec.internal.w1.a_2;
import io.oblatec.sdk.advertisement.AdLoader;

import kotlinx.coroutines.CoroutineScope;

public final class d implements io.oblatec.internal.y0.b_2<AdLoader> {
    public final a_2<io.oblatec.internal.i1.f_2> a;
    public final a_2<io.oblatec.internal.p1.b_2> b;
    public final a_2<io.oblatec.internal.j1.a_2> c;
    public final a_2<Context> contextProvider;
    public final a_2<CoroutineScope> scopeProvider;
    /**
     * Unlike the other five providers, this one is never called here; it is stored on the loader
     * as is.
     */
    public final a_2<l> retryManagerProvider;

    public d(
            a_2<io.oblatec.internal.i1.f_2> a,
            a_2<io.oblatec.internal.p1.b_2> b,
            a_2<io.oblatec.internal.j1.a_2> c,
            a_2<Context> contextProvider,
            a_2<CoroutineScope> scopeProvider,
            a_2<l> retryManagerProvider) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
        this.retryManagerProvider = retryManagerProvider;
    }

    public static d create(
            a_2<io.oblatec.internal.i1.f_2> a,
            a_2<io.oblatec.internal.p1.b_2> b,
            a_2<io.oblatec.internal.j1.a_2> c,
            a_2<Context> contextProvider,
            a_2<CoroutineScope> scopeProvider,
            a_2<l> retryManagerProvider) {
        return new d(a, b, c, contextProvider, scopeProvider, retryManagerProvider);
    }

    /**
     * Builds the loader from values that are already resolved; it does not set the retry provider,
     * so a loader made only through this method lacks that field.
     */
    public static AdLoader newInstance(io.oblatec.internal.i1.f_2 a, io.oblatec.internal.p1.b_2 b, io.oblatec.internal.j1.a_2 c, Context context, CoroutineScope scope) {
        return new AdLoader(a, b, c, context, scope);
    }

    @Override
    public AdLoader get() {
        AdLoader instance = newInstance(
                a.get(),
                b.get(),
                c.get(),
                contextProvider.get(),
                scopeProvider.get());
        // Runs after construction because the provider is set on a field rather than passed to the
        // constructor; calling e's static helper keeps that assignment in one place.
        e.injectRetryManagerProvider(instance, retryManagerProvider);
        return instance;
    }
}
