/*
 * Serves the key-set entry for ReaderDefaultAttrViewModel through one shared factory. get()
 * forwards to the static provide(), which returns KeyModule's constant true.
 */
package com.quadetor.read.viewmodel.attr;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class ReaderDefaultAttrViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static ReaderDefaultAttrViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The static form lets callers read the value without the factory object.
   */
  public static boolean provide() {
    return ReaderDefaultAttrViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final ReaderDefaultAttrViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReaderDefaultAttrViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
