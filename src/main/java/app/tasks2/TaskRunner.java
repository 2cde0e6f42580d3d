package app.tasks2;

import io.oblatec.internal.v1.c;

/**
 * Runnable that hands the stored manager to one of three static callbacks when run.
 */
@SuppressWarnings({"CodeBlock2Expr", "unused"})
public final class TaskRunner implements Runnable {

    /** {@inheritDoc} */
    @Override
    public final void run() {
        // 0 selects c.c and 1 selects c.a; any other value, negative ones too, falls through to
        // c.b.
        switch (index) {
            case 0 -> {
                c.c(manager);
            }
            case 1 -> {
                c.a(manager);
            }
            default -> {
                c.b(manager);
            }
        }
    }

    /**
     * Constructs a runner that passes {@code manager} to the callback chosen by {@code index}.
     *
     * @param manager the manager passed to the callback
     */
    public TaskRunner(c manager, int index) {
        this.index = index;
        this.manager = manager;
    }

    private final int index;
    private final c manager;
}
