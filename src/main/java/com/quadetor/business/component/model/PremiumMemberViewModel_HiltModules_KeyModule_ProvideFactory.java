/*
 * Supplies the true flag that KeyModule adds to the key set for PremiumMemberViewModel. get and
 * the static provide both forward to KeyModule.provide. create always returns the same instance
 * from InstanceHolder, which the class loader initialises once, on first access, so no extra
 * synchronisation is needed.
 */
package com.quadetor.business.component.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PremiumMemberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PremiumMemberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PremiumMemberViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final PremiumMemberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PremiumMemberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
