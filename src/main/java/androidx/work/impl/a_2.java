/*
 * Packs four different deferred jobs into one Callable, with b choosing the job and e, c and f
 * holding its inputs. Kind 0 copies a work spec's tags into a caller-supplied list and returns the
 * spec. Kind 1 loads a Lottie composition from a zip stream, kind 2 invokes a reflected method,
 * and kind 3 calls sf.a. Any throwable leaves call unchanged.
 */
package androidx.work.impl;

import android.content.Context;

import androidx.work.impl.model.WorkTagDao;

import com.airbnb.lottie.LottieCompositionFactory;
import com.google.common.util.concurrent.SimpleTimeLimiter;
import com.inmobi.media.sf;
import com.inmobi.media.z5;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class a_2 implements Callable {
    public final int b;
    public final Object e;
    public final Serializable c;
    public final Object f;

    /**
     * This constructor always builds kind 3, and here the String in c is the second argument.
     */
    public a_2(sf receiver, String value, z5 argument) {
        this.b = 3;
        this.e = receiver;
        this.c = value;
        this.f = argument;
    }

    @Override
    public final Object call() {
        try {
            switch (this.b) {
                case 0:
                    Processor processor = (Processor) this.e;
                    WorkDatabase workDatabase = processor.e;
                    WorkTagDao workTagDao = workDatabase.workTagDao();
                    String str = (String) this.c;
                    List<String> tagsForWorkSpecId = workTagDao.getTagsForWorkSpecId(str);
                    // f must be a mutable ArrayList owned by the caller. Tags are appended to it
                    // before the spec is read, so one call hands back both the tags, through the
                    // list, and the spec.
                    ArrayList list = (ArrayList) this.f;
                    list.addAll(tagsForWorkSpecId);
                    return workDatabase.workSpecDao().getWorkSpec(str);
                case 1:
                    // c is passed as Lottie's cache key, so calls with the same key can share a
                    // cached composition.
                    return LottieCompositionFactory.fromZipStreamSync((Context) this.e, (ZipInputStream) this.f, (String) this.c);
                case 2:
                    Method method = (Method) this.e;
                    Object target = this.f;
                    // The argument array is kept in c, since arrays are Serializable.
                    Object[] args = (Object[]) this.c;
                    try {
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        SimpleTimeLimiter.b(e, false);
                        throw null;
                    }
                default:
                    sf receiver = (sf) this.e;
                    return sf.a(receiver, (String) this.c, (z5) this.f);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Argument order differs from field order: the second argument goes to f and the Serializable
     * to c.
     */
    public a_2(Object obj, Object obj2, Serializable serializable, int i) {
        this.b = i;
        this.e = obj;
        this.f = obj2;
        this.c = serializable;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
