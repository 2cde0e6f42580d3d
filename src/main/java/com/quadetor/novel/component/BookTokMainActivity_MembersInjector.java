/*
 * Writes the two injected fields of BookTokMainActivity. Dagger builds this class through create
 * with one provider per field, and injectMembers pulls a value from each provider and assigns it.
 * The static inject methods each set one field and can also be called on their own.
 */
package com.quadetor.novel.component;

import com.quadetor.business.component.tasks.HomeDialogTask;
import com.quadetor.business.network.repo.HomeTaskRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookTokMainActivity_MembersInjector implements MembersInjector<BookTokMainActivity> {
  public final Provider<HomeDialogTask> homeDialogTaskProvider;

  public final Provider<HomeTaskRepo> taskRepoProvider;

  public BookTokMainActivity_MembersInjector(Provider<HomeDialogTask> homeDialogTaskProvider,
      Provider<HomeTaskRepo> taskRepoProvider) {
    this.homeDialogTaskProvider = homeDialogTaskProvider;
    this.taskRepoProvider = taskRepoProvider;
  }

  public static MembersInjector<BookTokMainActivity> create(
      Provider<HomeDialogTask> homeDialogTaskProvider, Provider<HomeTaskRepo> taskRepoProvider) {
    return new BookTokMainActivity_MembersInjector(homeDialogTaskProvider, taskRepoProvider);
  }

  @Override
  public void injectMembers(BookTokMainActivity instance) {
    // Each provider's get runs once per injectMembers call. The home dialog task is assigned
    // before the task repo, so its provider is resolved first.
    injectMHomeDialogTask(instance, homeDialogTaskProvider.get());
    injectTaskRepo(instance, taskRepoProvider.get());
  }

  // Assigns the field directly, so the field must stay non-private and keep this name for the
  // signature to match.
  @InjectedFieldSignature("com.quadetor.novel.component.BookTokMainActivity.mHomeDialogTask")
  public static void injectMHomeDialogTask(BookTokMainActivity instance,
      HomeDialogTask mHomeDialogTask) {
    instance.mHomeDialogTask = mHomeDialogTask;
  }

  @InjectedFieldSignature("com.quadetor.novel.component.BookTokMainActivity.taskRepo")
  public static void injectTaskRepo(BookTokMainActivity instance, HomeTaskRepo taskRepo) {
    instance.taskRepo = taskRepo;
  }
}
