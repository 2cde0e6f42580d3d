/*
 * Builds GiftsAdsViewModel objects from two dependencies, a GiftsTaskRepo and a UserRepository.
 * create stores one Provider for each. Every get call draws one value from each provider and
 * passes both to newInstance, so each get returns a new ViewModel.
 */
package com.quadetor.novel.viewmodel;

import com.quadetor.business.network.repo.GiftsTaskRepo;
import com.quadetor.business.network.repo.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftsAdsViewModel_Factory implements Factory<GiftsAdsViewModel> {
  public final Provider<GiftsTaskRepo> giftsTaskRepoProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public GiftsAdsViewModel_Factory(Provider<GiftsTaskRepo> giftsTaskRepoProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.giftsTaskRepoProvider = giftsTaskRepoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GiftsAdsViewModel get() {
    // Java evaluates arguments left to right, so the gifts-task provider is always queried before
    // the user provider. If the first provider throws, the second is never called.
    return newInstance(giftsTaskRepoProvider.get(), userRepositoryProvider.get());
  }

  public static GiftsAdsViewModel_Factory create(Provider<GiftsTaskRepo> giftsTaskRepoProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GiftsAdsViewModel_Factory(giftsTaskRepoProvider, userRepositoryProvider);
  }

  /**
   * The parameter order must match the GiftsAdsViewModel constructor, which takes the task repo
   * first and the user repository second.
   */
  public static GiftsAdsViewModel newInstance(GiftsTaskRepo giftsTaskRepo,
      UserRepository userRepository) {
    return new GiftsAdsViewModel(giftsTaskRepo, userRepository);
  }
}
