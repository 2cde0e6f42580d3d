/*
 * Builds a BusinessService from a Retrofit instance by calling SingleNetModule's
 * provideBusinessService. The Retrofit comes from the provider given at construction, while the
 * static method lets a caller pass one directly. The factory keeps only that provider and never
 * the service it returns.
 */
package com.quadetor.business.hilt;

import com.quadetor.business.network.service.BusinessService;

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
public final class SingleNetModule_ProvideBusinessServiceFactory implements Factory<BusinessService> {
  public final Provider<Retrofit> retrofitProvider;

  public SingleNetModule_ProvideBusinessServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BusinessService get() {
    // The Retrofit is fetched from the provider on every get, before the module call, so a failure
    // in that provider surfaces here.
    return provideBusinessService(retrofitProvider.get());
  }

  public static SingleNetModule_ProvideBusinessServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SingleNetModule_ProvideBusinessServiceFactory(retrofitProvider);
  }

  public static BusinessService provideBusinessService(Retrofit retrofit) {
    // A null service from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(SingleNetModule.INSTANCE.provideBusinessService(retrofit));
  }
}
