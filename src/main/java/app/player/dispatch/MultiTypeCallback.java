/*
 * One class stands in for many single-method callback interfaces, and the int type from the
 * constructor selects which static routine each method reaches. Each method reads type on its own,
 * so a value such as 25 picks a branch in createExtractors but falls to the default in fromBundle
 * or onCompleted. Several methods ignore type and always delegate to one fixed routine.
 */
package app.player.dispatch;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.dravivan.sdk.video.exo.drm.f0;
import com.dravivan.sdk.video.exo.drm.h0;
import com.dravivan.sdk.video.exo.drm.k0_2;
import com.dravivan.sdk.video.exo.drm.u;
import com.dravivan.sdk.video.exo.drm.x;
import com.dravivan.sdk.video.exo.extractor.mp3.d;
import com.dravivan.sdk.video.exo.extractor.n_2;
import com.dravivan.sdk.video.exo.k;
import com.dravivan.sdk.video.exo.metadata.id3.m;
import com.dravivan.sdk.video.exo.util.j_2;
import com.dravivan.sdk.video.exo.util.q;
import com.dravivan.sdk.video.exo.util.r;
import com.dravivan.sdk.video.exo.x0;
import com.dravivan.sdk.video.exo.z0;
import com.dravivan.sdk.video.exo.z1;
import com.dravivan.sdk.video.guava.y2_2;
import com.brinelin.novel.max.MaxSdkManager;
import com.brinelin.novel.tool.AppUtilsKt;

import app.drm.helpers.PlaceholderHelper;
import app.util.ExtractorFactories;

import io.oblatec.internal.g.l;
import io.oblatec.internal.o.c;
import io.oblatec.internal.p.c0;
import io.oblatec.internal.p.w;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.UUID;

public final class MultiTypeCallback implements q, k, FeatureManager.Callback, r, y2_2, l, AppLovinSdk.SdkInitializationListener, io.oblatec.internal.b.g_2.a_2, j_2, f0, x, com.dravivan.sdk.video.exo.extractor.l, m {

    public final int type;

    public MultiTypeCallback(int type) {
        this.type = type;
    }

    @Override
    public void a(Object event) {
        // Type 0 casts the event to z1, and types 16 and 17 cast it to u; every other type value
        // calls drm.e.a with the constant 3 and the event cast to u.
        switch (type) {
            case 0:
                ((z1) event).onRenderedFirstFrame();
                return;
            case 16:
                ((u) event).a();
                return;
            case 17:
                ((u) event).b();
                return;
            default:
                com.dravivan.sdk.video.exo.drm.e.a(3, (u) event);
        }
    }

    @Override
    public void a(final Object event, final com.dravivan.sdk.video.exo.util.n_2 listener) {
        com.dravivan.sdk.video.exo.analytics.e.a((com.dravivan.sdk.video.exo.analytics.c) event, listener);
    }

    @Override
    public com.dravivan.sdk.video.exo.l a(final Bundle bundle) {
        // Only type 1 builds through x0; any other type, such as 0 or 11, builds through z0.
        return type == 1 ?
                x0.a(bundle) :
                z0.a(bundle);
    }

    @Override
    public io.oblatec.internal.b.g_2 fromBundle(final Bundle bundle) {
        // Types 11 to 14 each map to their own bundle reader, and any other value falls to j_2.
        return switch (type) {
            case 11 -> io.oblatec.internal.n0.c.d.b(bundle);
            case 12 -> io.oblatec.internal.n0.c.f_2.a(bundle);
            case 13 -> io.oblatec.internal.n0.i.a(bundle);
            case 14 -> io.oblatec.internal.n0.i.c.a(bundle);
            default -> io.oblatec.internal.n0.j_2.a(bundle);
        };
    }

    @Override
    public final h0 a(final UUID type) {
        return k0_2.a(type);
    }

    @Override
    public void onCompleted(boolean success) {
        // Types 3 and 4 forward the flag to InstrumentManager a and b; all other types go to c.
        switch (type) {
            case 3:
                InstrumentManager.a(success);
                break;
            case 4:
                InstrumentManager.b(success);
                break;
            default:
                InstrumentManager.c(success);
                break;
        }
    }

    @Override
    public io.oblatec.internal.g.h[] createExtractors(final Uri uri, final Map map) {
        // Passes this instance with the uri and map to ExtractorFactories and returns the array it
        // gives back.
        return ExtractorFactories.createExtractors(this, uri, map);
    }

    @Override
    public io.oblatec.internal.g.h[] createExtractors() {
        // Types 8, 9, 21 and 24 to 27 each name one extractor set, and every unlisted value
        // returns w.a(), so type 26 yields c0.b() while 22 or 23 yields w.a().
        return switch (type) {
            case 8 -> io.oblatec.internal.n.e.c();
            case 9 -> io.oblatec.internal.n.g_2.b();
            case 21 -> c.a();
            case 24 -> io.oblatec.internal.p.a_2.a();
            case 25 -> io.oblatec.internal.p.c.a();
            case 26 -> c0.b();
            case 27 -> io.oblatec.internal.p.e.a();
            default -> w.a();
        };
    }

    @Override
    public final Object get() {
        return com.dravivan.sdk.video.exo.analytics.g_2.a();
    }

    @Override
    public final boolean a(final int streamIndex, final int samplesData, final int index, final int sampleIndex, final int id) {
        return d.a(streamIndex, samplesData, index, sampleIndex, id);
    }

    @Override
    public void a() {
        PlaceholderHelper.noOp();
    }

    @Override
    public final Constructor a_6() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Type 22 takes the constructor from n_2.c(), and any other type takes it from n_2.d();
        // the reflective exceptions declared here are left for the caller to handle.
        return switch (type) {
            case 22 -> n_2.c();
            default -> n_2.d();
        };
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // Logs the configuration under the MaxSdkManager tag, then sets the shared static
        // initialized flag to true.
        AppUtilsKt.logD("初始化Max成功,Configuration：" + appLovinSdkConfiguration, "MaxSdkManager");
        MaxSdkManager.initialized = true;
    }
}
