/*
 * Supplies the ReaderContext through ReadingModule's method, with a null check, from one shared
 * factory object; get() keeps no cache and asks the module again on each call.
 */
package com.quadetor.read.hilt;

import com.quadetor.read.records.ReaderContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class ReadingModule_ProvidesReaderContextFactory implements Factory<ReaderContext> {
  @Override
  public ReaderContext get() {
    return providesReaderContext();
  }

  public static ReadingModule_ProvidesReaderContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReaderContext providesReaderContext() {
    return Preconditions.checkNotNullFromProvides(ReadingModule.INSTANCE.providesReaderContext());
  }

  /**
   * Holds the single factory lazily: the JVM creates it once, on first access to this nested
   * class.
   */
  public static final class InstanceHolder {
    public static final ReadingModule_ProvidesReaderContextFactory INSTANCE = new ReadingModule_ProvidesReaderContextFactory();
  }
}
