/*
 * Builds a HomeTaskService from Retrofit by calling SingleNetModule's provideHomeTaskService. The
 * Retrofit provider passed to create is kept in a field and read on every get. The static method
 * lets a caller supply Retrofit directly. The factory stores no result, so repeated get calls call
 * the module again.
 */
package com.quadetor.business.hilt;

import com.quadetor.business.network.service.HomeTaskService;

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
public final class SingleNetModule_ProvideHomeTaskServiceFactory implements Factory<HomeTaskService> {
  public final Provider<Retrofit> retrofitProvider;

  public SingleNetModule_ProvideHomeTaskServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeTaskService get() {
    // The Retrofit is resolved first, so the module only runs once that provider succeeds.
    return provideHomeTaskService(retrofitProvider.get());
  }

  public static SingleNetModule_ProvideHomeTaskServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SingleNetModule_ProvideHomeTaskServiceFactory(retrofitProvider);
  }

  public static HomeTaskService provideHomeTaskService(Retrofit retrofit) {
    // A null service from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(SingleNetModule.INSTANCE.provideHomeTaskService(retrofit));
  }
}
