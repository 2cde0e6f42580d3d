/*
 * Adapts an InvalidationTracker to a no-argument Kotlin function whose action is fixed at
 * construction by b. Kind 0 raises the tracker's AutoCloser count so the database is open, kind 1
 * lowers it so a close can be scheduled, and any other value returns a Boolean about the database
 * state.
 */
package androidx.room;

import androidx.room.support.AutoCloser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class e implements Function0 {
    public final int b;
    public final InvalidationTracker c;

    public e(InvalidationTracker invalidationTracker, int i) {
        this.b = i;
        this.c = invalidationTracker;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                InvalidationTracker invalidationTracker = this.c;
                AutoCloser autoCloser = invalidationTracker.h;
                // The auto-closer may be absent, and then kinds 0 and 1 do nothing but still
                // return Unit.
                if (autoCloser != null) {
                    autoCloser.incrementCountAndEnsureDbIsOpen();
                }
                return Unit.INSTANCE;
            case 1:
                InvalidationTracker invalidationTracker2 = this.c;
                AutoCloser autoCloser2 = invalidationTracker2.h;
                if (autoCloser2 != null) {
                    autoCloser2.decrementCountAndScheduleClose();
                }
                return Unit.INSTANCE;
            default:
                InvalidationTracker invalidationTracker3 = this.c;
                // Gives false only when the database is in compatibility mode and not open
                // internally; outside compatibility mode the answer is always true.
                return Boolean.valueOf(!invalidationTracker3.a.inCompatibilityMode$room_runtime_release() || invalidationTracker3.a.isOpenInternal());
        }
    }
}
