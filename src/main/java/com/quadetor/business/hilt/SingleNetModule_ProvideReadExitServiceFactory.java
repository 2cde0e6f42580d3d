/*
 * Builds a RecommendedService from Retrofit through SingleNetModule's provideReadExitService. The
 * constructor keeps the Retrofit provider, and get resolves it on each call before invoking the
 * module. The static method takes a Retrofit directly. No service is stored, so each get produces
 * whatever the module returns for that call.
 */
package com.quadetor.business.hilt;

import com.quadetor.business.network.service.RecommendedService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingleNetModule_ProvideReadExitServiceFactory implements Factory<RecommendedService> {
  public final Provider<Retrofit> retrofitProvider;

  public SingleNetModule_ProvideReadExitServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecommendedService get() {
    // The provider is read anew on every call, and its Retrofit is passed on to the static method.
    return provideReadExitService(retrofitProvider.get());
  }

  public static SingleNetModule_ProvideReadExitServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SingleNetModule_ProvideReadExitServiceFactory(retrofitProvider);
  }

  public static RecommendedService provideReadExitService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SingleNetModule.INSTANCE.provideReadExitService(retrofit));
  }
}
