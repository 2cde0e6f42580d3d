/*
 * Builds LoginViewModel objects for the dependency graph. create stores two providers, and each
 * get call asks both of them for a repository and hands the pair to the static newInstance, which
 * calls the constructor.
 */
package com.quadetor.business.component.model;

import com.quadetor.business.component.ui.login.repo.UserRepo;
import com.quadetor.business.network.repo.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  public final Provider<UserRepo> userRepoProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public LoginViewModel_Factory(Provider<UserRepo> userRepoProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepoProvider = userRepoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Every call builds a new view model and nothing is cached here; whether calls share
    // repositories depends on the scopes of the two providers.
    return newInstance(userRepoProvider.get(), userRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginViewModel_Factory(userRepoProvider, userRepositoryProvider);
  }

  // Static, so code that already holds both repositories can build the view model without going
  // through providers.
  public static LoginViewModel newInstance(UserRepo userRepo, UserRepository userRepository) {
    return new LoginViewModel(userRepo, userRepository);
  }
}
