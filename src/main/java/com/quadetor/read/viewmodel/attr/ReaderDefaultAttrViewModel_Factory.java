/*
 * Builds ReaderDefaultAttrViewModel objects from a ReadingRepository provider. get() asks the
 * provider for a repository and passes it to newInstance, which calls the constructor. Each get()
 * makes a new view model and requests the repository again.
 */
package com.quadetor.read.viewmodel.attr;

import com.quadetor.read.repo.ReadingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReaderDefaultAttrViewModel_Factory implements Factory<ReaderDefaultAttrViewModel> {
  public final Provider<ReadingRepository> repositoryProvider;

  public ReaderDefaultAttrViewModel_Factory(Provider<ReadingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReaderDefaultAttrViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ReaderDefaultAttrViewModel_Factory create(
      Provider<ReadingRepository> repositoryProvider) {
    return new ReaderDefaultAttrViewModel_Factory(repositoryProvider);
  }

  /**
   * Skips the provider, so a caller that already holds a repository can construct the view model
   * directly.
   */
  public static ReaderDefaultAttrViewModel newInstance(ReadingRepository repository) {
    return new ReaderDefaultAttrViewModel(repository);
  }
}
