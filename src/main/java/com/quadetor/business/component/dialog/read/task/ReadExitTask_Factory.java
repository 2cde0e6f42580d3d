/*
 * Builds ReadExitTask instances for Dagger, taking the ReadTaskRepo from a provider.
 */
package com.quadetor.business.component.dialog.read.task;

import com.quadetor.business.network.repo.ReadTaskRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReadExitTask_Factory implements Factory<ReadExitTask> {
  public final Provider<ReadTaskRepo> repoProvider;

  public ReadExitTask_Factory(Provider<ReadTaskRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ReadExitTask get() {
    // Each call fetches a repo from the provider and returns a fresh task; no instance is kept by
    // this factory.
    return newInstance(repoProvider.get());
  }

  public static ReadExitTask_Factory create(Provider<ReadTaskRepo> repoProvider) {
    return new ReadExitTask_Factory(repoProvider);
  }

  /**
   * Static constructor path used when a repo is already at hand, without going through the
   * provider.
   */
  public static ReadExitTask newInstance(ReadTaskRepo repo) {
    return new ReadExitTask(repo);
  }
}
