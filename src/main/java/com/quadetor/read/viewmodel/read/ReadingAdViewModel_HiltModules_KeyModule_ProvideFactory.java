/*
 * Provides the constant true that marks ReadingAdViewModel in the key set, from one shared factory
 * kept in InstanceHolder.
 */
package com.quadetor.read.viewmodel.read;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ReadingAdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReadingAdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReadingAdViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created once, when the JVM first initializes this nested class, and returned by every create()
   * call.
   */
  public static final class InstanceHolder {
    public static final ReadingAdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReadingAdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
