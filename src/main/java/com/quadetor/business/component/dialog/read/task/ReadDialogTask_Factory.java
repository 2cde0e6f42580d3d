/*
 * Builds ReadDialogTask instances for Dagger, taking the HomeTaskRepo from a provider.
 */
package com.quadetor.business.component.dialog.read.task;

import com.quadetor.business.network.repo.HomeTaskRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReadDialogTask_Factory implements Factory<ReadDialogTask> {
  public final Provider<HomeTaskRepo> repoProvider;

  public ReadDialogTask_Factory(Provider<HomeTaskRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ReadDialogTask get() {
    // Asks the provider for a repo on every call and builds a new task each time; this factory
    // caches nothing itself.
    return newInstance(repoProvider.get());
  }

  public static ReadDialogTask_Factory create(Provider<HomeTaskRepo> repoProvider) {
    return new ReadDialogTask_Factory(repoProvider);
  }

  /**
   * Static path for callers that already hold a repo, bypassing the provider.
   */
  public static ReadDialogTask newInstance(HomeTaskRepo repo) {
    return new ReadDialogTask(repo);
  }
}
