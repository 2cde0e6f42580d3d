/*
 * Builds a GiftsTaskService from Retrofit through SingleNetModule's provideGiftsTaskService.
 * create and the constructor store the Retrofit provider, and get resolves it on each call before
 * invoking the module. The static method takes a Retrofit directly, so it can be used without a
 * provider. The factory holds no built service.
 */
package com.quadetor.business.hilt;

import com.quadetor.business.network.service.GiftsTaskService;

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
public final class SingleNetModule_ProvideGiftsTaskServiceFactory implements Factory<GiftsTaskService> {
  public final Provider<Retrofit> retrofitProvider;

  public SingleNetModule_ProvideGiftsTaskServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GiftsTaskService get() {
    return provideGiftsTaskService(retrofitProvider.get());
  }

  public static SingleNetModule_ProvideGiftsTaskServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SingleNetModule_ProvideGiftsTaskServiceFactory(retrofitProvider);
  }

  public static GiftsTaskService provideGiftsTaskService(Retrofit retrofit) {
    // A null return from the module throws NullPointerException here, so callers never see null.
    return Preconditions.checkNotNullFromProvides(SingleNetModule.INSTANCE.provideGiftsTaskService(retrofit));
  }
}
