/*
 * Single predicate class that delegates to one of two x.a overloads, picked by the type fixed at
 * construction.
 */
package dravivan.utils;

import com.dravivan.sdk.video.exo.upstream.x;
import com.dravivan.sdk.video.guava.b2_2;

import java.util.Map;

/** Tests a map entry (type 0) or a string (any other type). */
public final class EntryOrStringPredicate implements b2_2 {

    /**
     * Only 0 means a map entry. Any other value casts the argument to String, so a non-String
     * input then throws ClassCastException.
     */
    public final int predicateType;

    public EntryOrStringPredicate(int i) {
        this.predicateType = i;
    }

    @Override
    public final boolean a(Object obj) {
        switch (this.predicateType) {
            case 0:
                return x.a((Map.Entry) obj);
            default:
                return x.a((String) obj);
        }
    }
}
