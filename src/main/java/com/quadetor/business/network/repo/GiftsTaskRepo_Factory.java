/*
 * Dagger-generated factory for GiftsTaskRepo. get() asks the provider for a GiftsTaskService and
 * constructs a new repo on every call. newInstance builds one from a service the caller already
 * holds, and create wraps a provider.
 */
package com.quadetor.business.network.repo;

import com.quadetor.business.network.service.GiftsTaskService;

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
public final class GiftsTaskRepo_Factory implements Factory<GiftsTaskRepo> {
  public final Provider<GiftsTaskService> provider;

  public GiftsTaskRepo_Factory(Provider<GiftsTaskService> provider) {
    this.provider = provider;
  }

  @Override
  public GiftsTaskRepo get() {
    return newInstance(provider.get());
  }

  public static GiftsTaskRepo_Factory create(Provider<GiftsTaskService> provider) {
    return new GiftsTaskRepo_Factory(provider);
  }

  public static GiftsTaskRepo newInstance(GiftsTaskService service) {
    return new GiftsTaskRepo(service);
  }
}
