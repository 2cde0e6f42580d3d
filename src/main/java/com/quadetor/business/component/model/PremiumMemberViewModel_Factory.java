/*
 * Builds PremiumMemberViewModel objects for the dependency graph. create keeps a SkuRepository
 * provider and a UserRepository provider, and get draws one value from each and passes them, in
 * constructor order, to the static newInstance.
 */
package com.quadetor.business.component.model;

import com.quadetor.business.network.repo.SkuRepository;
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
public final class PremiumMemberViewModel_Factory implements Factory<PremiumMemberViewModel> {
  public final Provider<SkuRepository> skuRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public PremiumMemberViewModel_Factory(Provider<SkuRepository> skuRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.skuRepositoryProvider = skuRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PremiumMemberViewModel get() {
    // A new view model comes back on every call; reuse of the repositories across calls rests only
    // on how the providers are scoped.
    return newInstance(skuRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static PremiumMemberViewModel_Factory create(
      Provider<SkuRepository> skuRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PremiumMemberViewModel_Factory(skuRepositoryProvider, userRepositoryProvider);
  }

  // Static entry point for callers that already hold both repositories; the argument order must
  // follow the PremiumMemberViewModel constructor.
  public static PremiumMemberViewModel newInstance(SkuRepository skuRepository,
      UserRepository userRepository) {
    return new PremiumMemberViewModel(skuRepository, userRepository);
  }
}
