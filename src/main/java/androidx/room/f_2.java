/*
 * Wraps one of three deferred jobs as a Kotlin no-argument function, with b choosing how c is
 * treated. Kind 0 runs c as a Runnable and returns Unit, kind 1 returns a Callable's result, and
 * any other value compiles a SharedSQLiteStatement's query.
 */
package androidx.room;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class f_2 implements Function0 {
    public final int b;
    public final Object c;

    public f_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.b) {
                case 0:
                    int i = RoomDatabase.n;
                    ((Runnable) this.c).run();
                    return Unit.INSTANCE;
                case 1:
                    int i2 = RoomDatabase.n;
                    return ((Callable) this.c).call();
                default:
                    SharedSQLiteStatement sharedSQLiteStatement = (SharedSQLiteStatement) this.c;
                    // The SQL text comes from createQuery at call time and is passed to
                    // compileStatement on the statement's a member, whose result is returned.
                    return sharedSQLiteStatement.a.compileStatement(sharedSQLiteStatement.createQuery());
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
