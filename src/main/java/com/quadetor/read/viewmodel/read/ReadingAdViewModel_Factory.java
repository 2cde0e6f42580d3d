/*
 * Creates ReadingAdViewModel instances from two providers, one for AdCenterRepository and one for
 * UserRepository. get() draws a value from each provider at call time and hands both to
 * newInstance, which only runs the constructor. create() wraps the given providers in a new
 * factory.
 */
package com.quadetor.read.viewmodel.read;

import com.quadetor.business.commercialize.repo.AdCenterRepository;
import com.quadetor.business.network.repo.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReadingAdViewModel_Factory implements Factory<ReadingAdViewModel> {
  public final Provider<AdCenterRepository> adCenterRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public ReadingAdViewModel_Factory(Provider<AdCenterRepository> adCenterRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.adCenterRepositoryProvider = adCenterRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ReadingAdViewModel get() {
    // Java evaluates arguments left to right, so the ad center provider is always asked before the
    // user provider. Each call produces a new view model.
    return newInstance(adCenterRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ReadingAdViewModel_Factory create(
      Provider<AdCenterRepository> adCenterRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ReadingAdViewModel_Factory(adCenterRepositoryProvider, userRepositoryProvider);
  }

  public static ReadingAdViewModel newInstance(AdCenterRepository adCenterRepository,
      UserRepository userRepository) {
    return new ReadingAdViewModel(adCenterRepository, userRepository);
  }
}
