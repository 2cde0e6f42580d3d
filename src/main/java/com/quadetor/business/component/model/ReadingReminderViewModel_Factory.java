/*
 * Builds ReadingReminderViewModel objects for the dependency graph. create wraps a single
 * ReadingReminderRepo provider, and each get call takes one repository from it and passes it to
 * the static newInstance, which calls the constructor.
 */
package com.quadetor.business.component.model;

import com.quadetor.business.network.repo.ReadingReminderRepo;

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
    "KotlinInternalInJava"
})
public final class ReadingReminderViewModel_Factory implements Factory<ReadingReminderViewModel> {
  public final Provider<ReadingReminderRepo> readingReminderRepoProvider;

  public ReadingReminderViewModel_Factory(
      Provider<ReadingReminderRepo> readingReminderRepoProvider) {
    this.readingReminderRepoProvider = readingReminderRepoProvider;
  }

  @Override
  public ReadingReminderViewModel get() {
    // No instance is cached, so each call yields a new view model; the provider's scope decides
    // whether the repository is shared.
    return newInstance(readingReminderRepoProvider.get());
  }

  public static ReadingReminderViewModel_Factory create(
      Provider<ReadingReminderRepo> readingReminderRepoProvider) {
    return new ReadingReminderViewModel_Factory(readingReminderRepoProvider);
  }

  // Lets callers that already hold a ReadingReminderRepo build the view model directly.
  public static ReadingReminderViewModel newInstance(ReadingReminderRepo readingReminderRepo) {
    return new ReadingReminderViewModel(readingReminderRepo);
  }
}
