/*
 * Builds InboxViewModel objects, pulling an InBoxRepository from the injected provider on each
 * get() and passing it to the constructor. create() wraps a provider in a new factory, while
 * newInstance() builds the view model straight from a repository the caller already holds.
 */
package com.quadetor.novel.inbox;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InboxViewModel_Factory implements Factory<InboxViewModel> {
  public final Provider<InBoxRepository> inBoxRepositoryProvider;

  public InboxViewModel_Factory(Provider<InBoxRepository> inBoxRepositoryProvider) {
    this.inBoxRepositoryProvider = inBoxRepositoryProvider;
  }

  @Override
  public InboxViewModel get() {
    // The provider is queried on every call, so each view model gets whatever instance the
    // provider's scope yields.
    return newInstance(inBoxRepositoryProvider.get());
  }

  public static InboxViewModel_Factory create(
      Provider<InBoxRepository> inBoxRepositoryProvider) {
    return new InboxViewModel_Factory(inBoxRepositoryProvider);
  }

  public static InboxViewModel newInstance(InBoxRepository inBoxRepository) {
    return new InboxViewModel(inBoxRepository);
  }
}
