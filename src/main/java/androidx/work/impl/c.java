/*
 * Listens for finished work and, for each finished id, gives the executor a kind-0 d task holding
 * the shared list, configuration and database, so the follow-up runs on that executor rather than
 * inside the callback.
 */
package androidx.work.impl;

import androidx.work.Configuration;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;
import java.util.concurrent.Executor;

public final class c implements ExecutionListener {
    public final Executor b;
    public final List c;
    public final Configuration e;
    public final WorkDatabase f;

    public c(Executor executor, List list, Configuration configuration, WorkDatabase workDatabase) {
        this.b = executor;
        this.c = list;
        this.e = configuration;
        this.f = workDatabase;
    }

    @Override
    public final void onExecuted(WorkGenerationalId workGenerationalId, boolean z) {
        String str = Schedulers.a;
        this.b.execute(new d(0, this.c, workGenerationalId, this.e, this.f));
    }
}
