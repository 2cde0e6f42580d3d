/*
 * Builds TopUpViewModel objects for the dependency graph. create stores one BusinessRepository
 * provider, and each get call draws a repository from it and passes it to the static newInstance,
 * which calls the constructor.
 */
package com.quadetor.business.component.model;

import com.quadetor.business.network.repo.BusinessRepository;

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
    "rawtypes"
})
public final class TopUpViewModel_Factory implements Factory<TopUpViewModel> {
  public final Provider<BusinessRepository> businessRepositoryProvider;

  public TopUpViewModel_Factory(Provider<BusinessRepository> businessRepositoryProvider) {
    this.businessRepositoryProvider = businessRepositoryProvider;
  }

  @Override
  public TopUpViewModel get() {
    // Returns a fresh view model per call with no caching; sharing of the repository is left to
    // the provider's scope.
    return newInstance(businessRepositoryProvider.get());
  }

  public static TopUpViewModel_Factory create(
      Provider<BusinessRepository> businessRepositoryProvider) {
    return new TopUpViewModel_Factory(businessRepositoryProvider);
  }

  // Static, so a caller holding a BusinessRepository can build the view model without a provider.
  public static TopUpViewModel newInstance(BusinessRepository businessRepository) {
    return new TopUpViewModel(businessRepository);
  }
}
