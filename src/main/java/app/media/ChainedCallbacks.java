/*
 * One object implements several unrelated callback interfaces, and the int kind fixed at
 * construction picks the branch each interface method takes. A caller creates an instance with the
 * kind meant for the interface it uses. Methods that ignore kind behave identically for every
 * instance, and kind is the only state kept.
 */
package app.media;

import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.work.impl.model.WorkSpec;

import com.applovin.impl.f5_2;
import com.applovin.impl.h3_2;
import com.applovin.impl.p3_2;
import com.applovin.impl.r3_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.v2_2;
import com.dravivan.sdk.video.exo.metadata.id3.o;

import io.oblatec.internal.a0.c0;
import io.oblatec.internal.a0.j0_2;
import io.oblatec.internal.a0.k0_2;
import io.oblatec.internal.a0.l0_2;
import io.oblatec.internal.b.g_2;
import io.oblatec.internal.q0.h;
import io.oblatec.internal.r.j_2;
import io.oblatec.internal.r.m;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Shared implementation of several callback interfaces; the kind selects which behaviour applies. */
public final class ChainedCallbacks
        implements m.g_2,
        Interpolator,
        Function,
        com.dravivan.sdk.video.exo.metadata.id3.m,
        g_2.a_2,
        h,
        p3_2.b_2 {
    /**
     * A kind number only has meaning within one method, so the same value can select unrelated
     * branches in apply, accept, fromBundle, getInterpolation and getScore.
     */
    public final int kind;

    public ChainedCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores kind; the argument is cast to Long, so any other type throws ClassCastException
     * before r3_2.c runs.
     */
    @Override
    public final Object a(Object present) {
        return r3_2.c((Long) present);
    }

    @Override
    public final void accept(Object object) {
        // Only kind 14 routes to c0.a, casting to c0.c; every other kind passes the object to
        // j0_2.a unchanged.
        switch (this.kind) {
            case 14: {
                c0.a((c0.c) object);
                return;
            }
            default: {
                j0_2.a(object);
            }
        }
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 9: {
                List list = (List)object;
                WorkSpec.Companion companion = WorkSpec.x;
                ArrayList result;
                // A null list maps to a null result rather than an empty list.
                if (list != null) {
                    Iterable iterable = (Iterable)list;
                    // The list is a Collection, so its size becomes the initial capacity, e.g. 3
                    // pojos give capacity 3; the 10 is only a fallback for iterables that are not
                    // collections.
                    result = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (WorkSpec.WorkInfoPojo pojo : (Iterable<WorkSpec.WorkInfoPojo>)iterable) {
                        result.add(pojo.toWorkInfo());
                    }
                } else {
                    result = null;
                }
                return result;
            }
            case 10: {
                Long value = (Long)object;
                // Unboxes with null treated as 0, then reboxes as Long for the Object return.
                return value != null ? value.longValue() : 0L;
            }
            // Kinds 18 and 20 to 28 each hand the f5_2 to a different static helper; every
            // unlisted kind, 19 included, reaches the default branch.
            case 18: {
                return h3_2.h((f5_2)object);
            }
            case 20: {
                return com.applovin.impl.sdk.ad.b_2.G((f5_2)object);
            }
            case 21: {
                return com.applovin.impl.sdk.ad.b_2.L((f5_2)object);
            }
            case 22: {
                return com.applovin.impl.sdk.ad.b_2.A((f5_2)object);
            }
            case 23: {
                return com.applovin.impl.sdk.ad.b_2.O((f5_2)object);
            }
            case 24: {
                return com.applovin.impl.sdk.ad.b_2.u((f5_2)object);
            }
            case 25: {
                return com.applovin.impl.sdk.ad.b_2.K((f5_2)object);
            }
            case 26: {
                return com.applovin.impl.sdk.ad.b_2.E((f5_2)object);
            }
            case 27: {
                return AppLovinNativeAdImpl.u((f5_2)object);
            }
            case 28: {
                return v2_2.w((f5_2)object);
            }
            default: {
                return v2_2.x((f5_2)object);
            }
        }
    }

    @Override
    public final g_2 fromBundle(Bundle to) {
        switch (this.kind) {
            default: {
                return l0_2.a(to);
            }
            case 12: {
                return io.oblatec.internal.r0.b_2.a(to);
            }
            case 13: {
                return io.oblatec.internal.r0.m.a(to);
            }
            // Kind 16's empty case leaves the switch and reaches k0_2.a below; default is written
            // first, yet it only catches kinds other than 12, 13 and 16.
            case 16: 
        }
        return k0_2.a(to);
    }

    @Override
    public final float getInterpolation(float deltaTime) {
        switch (this.kind) {
            case 2: {
                // Each call looks the named curve up again and narrows its double result to float.
                return (float)Easing.getInterpolator("standard").get(deltaTime);
            }
            case 3: {
                return (float)Easing.getInterpolator("accelerate").get(deltaTime);
            }
            case 4: {
                return (float)Easing.getInterpolator("decelerate").get(deltaTime);
            }
            case 5: {
                return (float)Easing.getInterpolator("linear").get(deltaTime);
            }
            case 6: {
                return (float)Easing.getInterpolator("anticipate").get(deltaTime);
            }
            case 7: {
                return (float)Easing.getInterpolator("overshoot").get(deltaTime);
            }
        }
        // Kinds outside 2 to 7, 0 and 1 included, use this fixed spline curve.
        return (float)Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(deltaTime);
    }

    @Override
    public final int getScore(Object format) {
        // Kind 0 scores with m.a; every other kind uses m.b.
        switch (this.kind) {
            case 0: {
                return m.a((j_2)format);
            }
        }
        return m.b((j_2)format);
    }

    /**
     * Ignores kind and forwards the five ints unchanged to o.b.
     */
    @Override
    public final boolean a(int x, int y, int width, int height, int viewWidth) {
        return o.b(x, y, width, height, viewWidth);
    }
}
