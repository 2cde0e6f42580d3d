/*
 * Dagger-generated factory for HomeTaskRepo. Each get() call pulls a HomeTaskService from the
 * provider and constructs a new repo from it. newInstance does the same with a service passed in
 * directly, and create wraps a provider.
 */
package com.quadetor.business.network.repo;

import com.quadetor.business.network.service.HomeTaskService;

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
public final class HomeTaskRepo_Factory implements Factory<HomeTaskRepo> {
  public final Provider<HomeTaskService> provider;

  public HomeTaskRepo_Factory(Provider<HomeTaskService> provider) {
    this.provider = provider;
  }

  @Override
  public HomeTaskRepo get() {
    return newInstance(provider.get());
  }

  public static HomeTaskRepo_Factory create(Provider<HomeTaskService> provider) {
    return new HomeTaskRepo_Factory(provider);
  }

  public static HomeTaskRepo newInstance(HomeTaskService service) {
    return new HomeTaskRepo(service);
  }
}
