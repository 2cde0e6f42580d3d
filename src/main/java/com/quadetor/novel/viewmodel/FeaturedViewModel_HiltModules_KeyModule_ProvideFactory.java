/*
 * Wraps KeyModule's key-set entry in a Factory<Boolean>. get boxes the static provide result,
 * which comes from FeaturedViewModel_HiltModules.KeyModule.provide. The factory carries no fields,
 * so create always returns the same shared instance.
 */
package com.quadetor.novel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FeaturedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeaturedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeaturedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of this holder creates INSTANCE lazily, the first time create reads it.
   */
  public static final class InstanceHolder {
    public static final FeaturedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeaturedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
