/*
 * Returns the fixed true value for ReadingAutoChapterViewModel's key-set entry. create() hands out
 * one shared factory, and get() boxes the primitive from provide().
 */
package com.quadetor.read.viewmodel.read;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ReadingAutoChapterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReadingAutoChapterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls KeyModule's method directly. No state is involved, so repeated calls give the same
   * result.
   */
  public static boolean provide() {
    return ReadingAutoChapterViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final ReadingAutoChapterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReadingAutoChapterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
