/*
 * Supplies a MainHomeRepo to the dependency graph by calling provideMainHomeRepo on HomeModule's
 * shared INSTANCE and rejecting a null result. The factory holds no state, so one instance,
 * created on first access through InstanceHolder, is returned by every create() call.
 */
package com.quadetor.novel.di;

import com.quadetor.novel.repo.MainHomeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeModule_ProvideMainHomeRepoFactory implements Factory<MainHomeRepo> {
  @Override
  public MainHomeRepo get() {
    return provideMainHomeRepo();
  }

  public static HomeModule_ProvideMainHomeRepoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainHomeRepo provideMainHomeRepo() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null repo.
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.provideMainHomeRepo());
  }

  public static final class InstanceHolder {
    public static final HomeModule_ProvideMainHomeRepoFactory INSTANCE = new HomeModule_ProvideMainHomeRepoFactory();
  }
}
