/*
 * Dagger-generated factory for ReadTaskRepo, which is built from a RecommendedService. Each get()
 * call pulls that service from the provider and constructs a new repo. newInstance does the same
 * with a service passed in directly, and create wraps a provider.
 */
package com.quadetor.business.network.repo;

import com.quadetor.business.network.service.RecommendedService;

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
public final class ReadTaskRepo_Factory implements Factory<ReadTaskRepo> {
  public final Provider<RecommendedService> provider;

  public ReadTaskRepo_Factory(Provider<RecommendedService> provider) {
    this.provider = provider;
  }

  @Override
  public ReadTaskRepo get() {
    return newInstance(provider.get());
  }

  public static ReadTaskRepo_Factory create(Provider<RecommendedService> provider) {
    return new ReadTaskRepo_Factory(provider);
  }

  public static ReadTaskRepo newInstance(RecommendedService service) {
    return new ReadTaskRepo(service);
  }
}
