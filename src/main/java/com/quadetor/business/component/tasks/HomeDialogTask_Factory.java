/*
 * Supplies HomeDialogTask objects: get() reads a HomeTaskRepo from repoProvider and passes it to
 * newInstance, so each call builds a new task, while create and newInstance let callers wrap a
 * provider or construct directly.
 */
package com.quadetor.business.component.tasks;

import com.quadetor.business.network.repo.HomeTaskRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeDialogTask_Factory implements Factory<HomeDialogTask> {
  public final Provider<HomeTaskRepo> repoProvider;

  public HomeDialogTask_Factory(Provider<HomeTaskRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public HomeDialogTask get() {
    // The provider is read on every call, so whether tasks share one repo depends on how
    // repoProvider scopes it.
    return newInstance(repoProvider.get());
  }

  public static HomeDialogTask_Factory create(Provider<HomeTaskRepo> repoProvider) {
    return new HomeDialogTask_Factory(repoProvider);
  }

  public static HomeDialogTask newInstance(HomeTaskRepo repo) {
    return new HomeDialogTask(repo);
  }
}
