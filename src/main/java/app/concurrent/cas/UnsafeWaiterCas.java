/*
 * Atomically replaces an e-typed field of an l instance, addressed by its raw Unsafe offset.
 */
package app.concurrent.cas;

import com.dravivan.sdk.video.guava.e;
import com.dravivan.sdk.video.guava.l;

import sun.misc.Unsafe;

public abstract class UnsafeWaiterCas {
    public static boolean compareAndSwap(Unsafe unsafe, l owner, long offset, e expected, e update) {
        // Retries while the field still reads as expected, so false means a different value was
        // seen.
        do {
            if (unsafe.compareAndSwapObject(owner, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(owner, offset) == expected);
        return false;
    }
}
