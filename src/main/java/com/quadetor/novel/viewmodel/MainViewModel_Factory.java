/*
 * Supplies MainViewModel to Dagger through a stateless shared factory that calls the no-argument
 * constructor.
 */
package com.quadetor.novel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  @Override
  public MainViewModel get() {
    // Each get builds a fresh MainViewModel; this factory adds no caching or scoping of its own.
    return newInstance();
  }

  public static MainViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainViewModel newInstance() {
    return new MainViewModel();
  }

  public static final class InstanceHolder {
    public static final MainViewModel_Factory INSTANCE = new MainViewModel_Factory();
  }
}
