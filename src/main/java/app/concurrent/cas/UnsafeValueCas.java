/*
 * Atomically replaces an Object field of an l instance, addressed by its raw Unsafe offset.
 */
package app.concurrent.cas;

import com.dravivan.sdk.video.guava.l;

import sun.misc.Unsafe;

public abstract class UnsafeValueCas {
    public static boolean compareAndSwap(Unsafe unsafe, l owner, long offset, Object expected, Object update) {
        // Repeats the swap while the field still holds expected; false means another value was
        // found.
        do {
            if (unsafe.compareAndSwapObject(owner, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(owner, offset) == expected);
        return false;
    }
}
