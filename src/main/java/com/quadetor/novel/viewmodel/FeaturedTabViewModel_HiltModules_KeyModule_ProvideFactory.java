/*
 * Exposes KeyModule's key-set entry as a Factory<Boolean>. get boxes what the static provide
 * returns, and provide defers to FeaturedTabViewModel_HiltModules.KeyModule.provide. With no
 * per-instance state, create always returns a single shared instance.
 */
package com.quadetor.novel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FeaturedTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeaturedTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeaturedTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder, and so INSTANCE, only when create first reads it.
   */
  public static final class InstanceHolder {
    public static final FeaturedTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeaturedTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
