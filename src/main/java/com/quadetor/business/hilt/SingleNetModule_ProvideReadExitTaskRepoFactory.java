/*
 * Builds a ReadTaskRepo from a RecommendedService by calling SingleNetModule's
 * provideReadExitTaskRepo. get first resolves the service from the stored provider, so that
 * service must be obtainable before the repository is. The static method accepts a ready service.
 * The factory keeps only the provider and repeats both steps on each get.
 */
package com.quadetor.business.hilt;

import com.quadetor.business.network.repo.ReadTaskRepo;
import com.quadetor.business.network.service.RecommendedService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingleNetModule_ProvideReadExitTaskRepoFactory implements Factory<ReadTaskRepo> {
  public final Provider<RecommendedService> recommendedServiceProvider;

  public SingleNetModule_ProvideReadExitTaskRepoFactory(
      Provider<RecommendedService> recommendedServiceProvider) {
    this.recommendedServiceProvider = recommendedServiceProvider;
  }

  @Override
  public ReadTaskRepo get() {
    // The service is fetched from the provider on every call, before the module runs, so a failure
    // in that provider stops here.
    return provideReadExitTaskRepo(recommendedServiceProvider.get());
  }

  public static SingleNetModule_ProvideReadExitTaskRepoFactory create(
      Provider<RecommendedService> recommendedServiceProvider) {
    return new SingleNetModule_ProvideReadExitTaskRepoFactory(recommendedServiceProvider);
  }

  public static ReadTaskRepo provideReadExitTaskRepo(RecommendedService recommendedService) {
    // A null repository from the module is turned into a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(SingleNetModule.INSTANCE.provideReadExitTaskRepo(recommendedService));
  }
}
