package app.oblatec.source;

import io.oblatec.internal.p0.q;
import io.oblatec.internal.t0.v;

import java.util.Map;

/**
 * Predicate implementing the [v] interface; the id selects whether a String or a Map.Entry is tested.
 */
public final class PredicateFilter implements v {
    public final int id;

    /**
     * Constructor for the PredicateFilter.
     *
     * @param id Selects which check is applied.
     */
    public PredicateFilter(int id) {
        this.id = id;
    }

    /**
     * Applies the selected check to the given item.
     *
     * @param item The item to be tested.
     * @return true if the item passes the check; false otherwise.
     */
    @Override
    public final boolean apply(Object item) {
        // Only id 0 casts to String. Any other id casts to Map.Entry, so an item of the wrong type
        // throws ClassCastException before any check runs.
        switch (this.id) {
            case 0:
                // Test the item as a String
                boolean result = q.c.a((String) item);
                return result;

            default:
                // Test the item as a Map.Entry
                boolean result1 = q.c.a((Map.Entry) item);
                return result1;
        }
    }
}
