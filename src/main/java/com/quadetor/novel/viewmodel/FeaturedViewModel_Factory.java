/*
 * Builds FeaturedViewModel objects for the injection graph. create wraps a Provider of
 * MainHomeRepo, and each get call fetches a repo from it and passes that repo to newInstance.
 * Nothing is cached, so every get yields a new ViewModel.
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
public final class FeaturedViewModel_Factory implements Factory<FeaturedViewModel> {
  public final Provider<MainHomeRepo> repoProvider;

  public FeaturedViewModel_Factory(Provider<MainHomeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FeaturedViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static FeaturedViewModel_Factory create(Provider<MainHomeRepo> repoProvider) {
    return new FeaturedViewModel_Factory(repoProvider);
  }

  public static FeaturedViewModel newInstance(MainHomeRepo repo) {
    // Static, so code that already holds a repo can build the ViewModel without a Provider.
    return new FeaturedViewModel(repo);
  }
}
