/*
 * Builds LauncherViewModel objects from a BusinessRepository. create wraps a Provider of that
 * repository, and each get call pulls one repository from the provider and passes it to
 * newInstance. A new ViewModel comes back every time, because this factory caches nothing.
 */
package com.quadetor.novel.viewmodel;

import com.quadetor.business.network.repo.BusinessRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LauncherViewModel_Factory implements Factory<LauncherViewModel> {
  public final Provider<BusinessRepository> repositoryProvider;

  public LauncherViewModel_Factory(Provider<BusinessRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LauncherViewModel get() {
    // Whether the repository is shared between calls is decided by the provider's scope, not here.
    return newInstance(repositoryProvider.get());
  }

  public static LauncherViewModel_Factory create(
      Provider<BusinessRepository> repositoryProvider) {
    return new LauncherViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can construct the ViewModel without going
   * through a Provider.
   */
  public static LauncherViewModel newInstance(BusinessRepository repository) {
    return new LauncherViewModel(repository);
  }
}
