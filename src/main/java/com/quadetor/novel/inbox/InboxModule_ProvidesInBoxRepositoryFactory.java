/*
 * Supplies an InBoxRepository by calling providesInBoxRepository on InboxModule's shared INSTANCE
 * and failing fast on null. The scope metadata marks the binding as activity-retained, but this
 * factory keeps no instance itself: each get() calls the module again, and any reuse comes from
 * the component that wraps it.
 */
package com.quadetor.novel.inbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InboxModule_ProvidesInBoxRepositoryFactory implements Factory<InBoxRepository> {
  @Override
  public InBoxRepository get() {
    return providesInBoxRepository();
  }

  public static InboxModule_ProvidesInBoxRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InBoxRepository providesInBoxRepository() {
    return Preconditions.checkNotNullFromProvides(InboxModule.INSTANCE.providesInBoxRepository());
  }

  // The holder class defers creating the shared, stateless factory until create() first reads
  // INSTANCE.
  public static final class InstanceHolder {
    public static final InboxModule_ProvidesInBoxRepositoryFactory INSTANCE = new InboxModule_ProvidesInBoxRepositoryFactory();
  }
}
