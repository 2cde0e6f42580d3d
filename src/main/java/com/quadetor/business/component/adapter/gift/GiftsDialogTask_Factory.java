/*
 * Dagger factory for GiftsDialogTask, which needs no dependencies. create() returns one shared
 * factory. get() and newInstance() build a new task on every call.
 */
package com.quadetor.business.component.adapter.gift;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftsDialogTask_Factory implements Factory<GiftsDialogTask> {
  @Override
  public GiftsDialogTask get() {
    return newInstance();
  }

  public static GiftsDialogTask_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GiftsDialogTask newInstance() {
    return new GiftsDialogTask();
  }

  /**
   * The JVM initialises this holder on the first call to create(), so the shared factory is built
   * only then.
   */
  public static final class InstanceHolder {
    public static final GiftsDialogTask_Factory INSTANCE = new GiftsDialogTask_Factory();
  }
}
