/*
 * Supplies the ReadingRepository by calling ReadingModule.INSTANCE and null-checking the result.
 * get() on the instance and the static providesReadingRepository() run the same step.
 */
package com.quadetor.read.hilt;

import com.quadetor.read.repo.ReadingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class ReadingModule_ProvidesReadingRepositoryFactory implements Factory<ReadingRepository> {
  @Override
  public ReadingRepository get() {
    return providesReadingRepository();
  }

  public static ReadingModule_ProvidesReadingRepositoryFactory create() {
    // Returns the one shared instance rather than a new factory, because the factory has no
    // fields.
    return InstanceHolder.INSTANCE;
  }

  public static ReadingRepository providesReadingRepository() {
    return Preconditions.checkNotNullFromProvides(ReadingModule.INSTANCE.providesReadingRepository());
  }

  public static final class InstanceHolder {
    public static final ReadingModule_ProvidesReadingRepositoryFactory INSTANCE = new ReadingModule_ProvidesReadingRepositoryFactory();
  }
}
