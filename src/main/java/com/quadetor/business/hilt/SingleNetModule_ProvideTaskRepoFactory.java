/*
 * Builds a HomeTaskRepo from a HomeTaskService through SingleNetModule's provideTaskRepo. The
 * service provider given to create is stored and read on each get, before the module is called.
 * The static method lets a caller pass a service directly. Nothing built is kept, so repeated gets
 * call the module again.
 */
package com.quadetor.business.hilt;

import com.quadetor.business.network.repo.HomeTaskRepo;
import com.quadetor.business.network.service.HomeTaskService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingleNetModule_ProvideTaskRepoFactory implements Factory<HomeTaskRepo> {
  public final Provider<HomeTaskService> homeTaskServiceProvider;

  public SingleNetModule_ProvideTaskRepoFactory(Provider<HomeTaskService> homeTaskServiceProvider) {
    this.homeTaskServiceProvider = homeTaskServiceProvider;
  }

  @Override
  public HomeTaskRepo get() {
    // The service is resolved from the provider each time and passed straight to the static
    // method.
    return provideTaskRepo(homeTaskServiceProvider.get());
  }

  public static SingleNetModule_ProvideTaskRepoFactory create(
      Provider<HomeTaskService> homeTaskServiceProvider) {
    return new SingleNetModule_ProvideTaskRepoFactory(homeTaskServiceProvider);
  }

  public static HomeTaskRepo provideTaskRepo(HomeTaskService homeTaskService) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException at this
    // call.
    return Preconditions.checkNotNullFromProvides(SingleNetModule.INSTANCE.provideTaskRepo(homeTaskService));
  }
}
