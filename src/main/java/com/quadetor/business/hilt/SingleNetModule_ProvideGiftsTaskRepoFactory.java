/*
 * Builds a GiftsTaskRepo from a GiftsTaskService by calling SingleNetModule's
 * provideGiftsTaskRepo. The service must be resolvable first: get pulls it from the stored
 * provider and only then calls the module. The static method accepts an already-built service.
 * Each get repeats both steps, because nothing is cached here.
 */
package com.quadetor.business.hilt;

import com.quadetor.business.network.repo.GiftsTaskRepo;
import com.quadetor.business.network.service.GiftsTaskService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingleNetModule_ProvideGiftsTaskRepoFactory implements Factory<GiftsTaskRepo> {
  public final Provider<GiftsTaskService> giftsTaskServiceProvider;

  public SingleNetModule_ProvideGiftsTaskRepoFactory(
      Provider<GiftsTaskService> giftsTaskServiceProvider) {
    this.giftsTaskServiceProvider = giftsTaskServiceProvider;
  }

  @Override
  public GiftsTaskRepo get() {
    // The provider is asked for the service on each call, and that service is passed straight to
    // the static method.
    return provideGiftsTaskRepo(giftsTaskServiceProvider.get());
  }

  public static SingleNetModule_ProvideGiftsTaskRepoFactory create(
      Provider<GiftsTaskService> giftsTaskServiceProvider) {
    return new SingleNetModule_ProvideGiftsTaskRepoFactory(giftsTaskServiceProvider);
  }

  public static GiftsTaskRepo provideGiftsTaskRepo(GiftsTaskService giftsTaskService) {
    // checkNotNullFromProvides turns a null repository from the module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingleNetModule.INSTANCE.provideGiftsTaskRepo(giftsTaskService));
  }
}
