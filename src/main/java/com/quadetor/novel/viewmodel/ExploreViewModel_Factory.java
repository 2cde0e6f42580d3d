/*
 * Builds ExploreViewModel objects for the injection graph. create wraps a Provider of
 * MainHomeRepo, and each get call pulls a repo from that provider and hands it to newInstance.
 * This factory keeps no ViewModel between calls.
 */
package com.quadetor.novel.viewmodel;

import com.quadetor.novel.repo.MainHomeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExploreViewModel_Factory implements Factory<ExploreViewModel> {
  public final Provider<MainHomeRepo> repoProvider;

  public ExploreViewModel_Factory(Provider<MainHomeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ExploreViewModel get() {
    // Whether successive calls share one repo depends on the provider's own scope, not on this
    // factory.
    return newInstance(repoProvider.get());
  }

  public static ExploreViewModel_Factory create(Provider<MainHomeRepo> repoProvider) {
    return new ExploreViewModel_Factory(repoProvider);
  }

  public static ExploreViewModel newInstance(MainHomeRepo repo) {
    return new ExploreViewModel(repo);
  }
}
