/*
 * Assembles ReadingViewModel from four providers: ReadingRepository, SkuRepository, UserRepository
 * and ReaderContext. The constructor only stores the providers, and nothing is fetched until get()
 * pulls one value from each and passes them to newInstance. newInstance runs the view model
 * constructor and can be called directly with ready values. create() is a static shorthand for the
 * constructor.
 */
package com.quadetor.read.viewmodel.read;

import com.quadetor.business.network.repo.SkuRepository;
import com.quadetor.business.network.repo.UserRepository;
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
public final class ReadingViewModel_Factory implements Factory<ReadingViewModel> {
  public final Provider<ReadingRepository> readingRepositoryProvider;

  public final Provider<SkuRepository> skuRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<ReaderContext> readerContextProvider;

  /**
   * Each parameter has its own Provider type, so passing them in a swapped order fails to compile
   * rather than misrouting a dependency.
   */
  public ReadingViewModel_Factory(Provider<ReadingRepository> readingRepositoryProvider,
      Provider<SkuRepository> skuRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReaderContext> readerContextProvider) {
    this.readingRepositoryProvider = readingRepositoryProvider;
    this.skuRepositoryProvider = skuRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.readerContextProvider = readerContextProvider;
  }

  @Override
  public ReadingViewModel get() {
    // The providers are asked in the order reading, sku, user, context. Each get() gives a new
    // view model with freshly obtained dependencies.
    return newInstance(readingRepositoryProvider.get(), skuRepositoryProvider.get(), userRepositoryProvider.get(), readerContextProvider.get());
  }

  public static ReadingViewModel_Factory create(
      Provider<ReadingRepository> readingRepositoryProvider,
      Provider<SkuRepository> skuRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReaderContext> readerContextProvider) {
    return new ReadingViewModel_Factory(readingRepositoryProvider, skuRepositoryProvider, userRepositoryProvider, readerContextProvider);
  }

  public static ReadingViewModel newInstance(ReadingRepository readingRepository,
      SkuRepository skuRepository, UserRepository userRepository, ReaderContext readerContext) {
    return new ReadingViewModel(readingRepository, skuRepository, userRepository, readerContext);
  }
}
