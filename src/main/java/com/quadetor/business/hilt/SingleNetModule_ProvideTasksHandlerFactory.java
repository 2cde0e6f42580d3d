/*
 * Builds a TasksHandler from a HomeTaskRepo by calling SingleNetModule's provideTasksHandler. get
 * resolves the repository from the stored provider first, so the repository must be available
 * before the handler. The static method takes a repository directly. The factory keeps only the
 * provider and builds nothing in advance.
 */
package com.quadetor.business.hilt;

import com.quadetor.business.component.tasks.TasksHandler;
import com.quadetor.business.network.repo.HomeTaskRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingleNetModule_ProvideTasksHandlerFactory implements Factory<TasksHandler> {
  public final Provider<HomeTaskRepo> homeTaskRepoProvider;

  public SingleNetModule_ProvideTasksHandlerFactory(Provider<HomeTaskRepo> homeTaskRepoProvider) {
    this.homeTaskRepoProvider = homeTaskRepoProvider;
  }

  @Override
  public TasksHandler get() {
    // The repository is fetched anew on each call and handed to the static method.
    return provideTasksHandler(homeTaskRepoProvider.get());
  }

  public static SingleNetModule_ProvideTasksHandlerFactory create(
      Provider<HomeTaskRepo> homeTaskRepoProvider) {
    return new SingleNetModule_ProvideTasksHandlerFactory(homeTaskRepoProvider);
  }

  public static TasksHandler provideTasksHandler(HomeTaskRepo homeTaskRepo) {
    // A null handler from the module throws NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(SingleNetModule.INSTANCE.provideTasksHandler(homeTaskRepo));
  }
}
