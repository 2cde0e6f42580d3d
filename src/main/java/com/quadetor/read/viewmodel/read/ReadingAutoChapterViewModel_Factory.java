/*
 * Builds ReadingAutoChapterViewModel from a ReadingRepository provider and a ReaderContext
 * provider. The providers are stored at construction and read only inside get(), so each get()
 * takes current values and produces a separate view model. newInstance is the shared constructor
 * step and also lets callers pass ready-made values.
 */
package com.quadetor.read.viewmodel.read;

import com.quadetor.read.records.ReaderContext;
import com.quadetor.read.repo.ReadingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReadingAutoChapterViewModel_Factory implements Factory<ReadingAutoChapterViewModel> {
  public final Provider<ReadingRepository> readingRepositoryProvider;

  public final Provider<ReaderContext> readerContextProvider;

  public ReadingAutoChapterViewModel_Factory(
      Provider<ReadingRepository> readingRepositoryProvider,
      Provider<ReaderContext> readerContextProvider) {
    this.readingRepositoryProvider = readingRepositoryProvider;
    this.readerContextProvider = readerContextProvider;
  }

  @Override
  public ReadingAutoChapterViewModel get() {
    // The repository provider is queried before the context provider, matching argument order. An
    // exception from either stops construction before the view model exists.
    return newInstance(readingRepositoryProvider.get(), readerContextProvider.get());
  }

  public static ReadingAutoChapterViewModel_Factory create(
      Provider<ReadingRepository> readingRepositoryProvider,
      Provider<ReaderContext> readerContextProvider) {
    return new ReadingAutoChapterViewModel_Factory(readingRepositoryProvider, readerContextProvider);
  }

  public static ReadingAutoChapterViewModel newInstance(ReadingRepository readingRepository,
      ReaderContext readerContext) {
    return new ReadingAutoChapterViewModel(readingRepository, readerContext);
  }
}
