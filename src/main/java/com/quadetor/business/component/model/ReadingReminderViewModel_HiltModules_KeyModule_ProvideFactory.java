/*
 * Supplies the true flag that KeyModule contributes to the key set for ReadingReminderViewModel.
 * get and the static provide both delegate to KeyModule.provide. create hands out the single
 * instance held in InstanceHolder, which the class loader initialises lazily and exactly once, on
 * first access.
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
public final class ReadingReminderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReadingReminderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReadingReminderViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final ReadingReminderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReadingReminderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
