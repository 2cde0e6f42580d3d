package app.playback;

import io.oblatec.internal.b0.c;

/**
 * Stores a manager and an entry, then hands both to one of two static callbacks, chosen by index,
 * when run.
 */
@SuppressWarnings("unused")
public final class DeferredCall implements Runnable {
    /** {@inheritDoc} */
    @Override
    public final void run() {
        // Only 0 selects c.f; every other value, negatives included, selects c.e.
        switch (index) {
            case 0 -> c.f(manager, entry);
            default -> c.e(manager, entry);
        }
    }

    /**
     * Constructs a call that passes {@code manager} and {@code entry} to the callback chosen by {@code index}.
     *
     * @param manager the manager passed to the callback
     * @param entry the entry passed to the callback
     */
    public DeferredCall(c manager, c.d entry, int index) {
        this.index = index;
        this.manager = manager;
        this.entry = entry;
    }

    private final int index;
    private final c manager;
    private final c.d entry;
}
