/*
 * Builds FeaturedTabViewModel objects for the injection graph. create wraps a Provider of
 * MainHomeRepo, and every get call asks that provider for a repo and passes it to newInstance. No
 * ViewModel is kept here, so each get yields a new object.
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
public final class FeaturedTabViewModel_Factory implements Factory<FeaturedTabViewModel> {
  public final Provider<MainHomeRepo> repoProvider;

  public FeaturedTabViewModel_Factory(Provider<MainHomeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FeaturedTabViewModel get() {
    // Any sharing of the repo across calls comes from the provider's scope, not from this factory.
    return newInstance(repoProvider.get());
  }

  public static FeaturedTabViewModel_Factory create(Provider<MainHomeRepo> repoProvider) {
    return new FeaturedTabViewModel_Factory(repoProvider);
  }

  public static FeaturedTabViewModel newInstance(MainHomeRepo repo) {
    return new FeaturedTabViewModel(repo);
  }
}
