/*
 * Supplies a ReadingReminderRepo to Dagger by delegating to BusinessModule's
 * providesReadingReminderRepo, with no inputs. get simply calls the static method. create returns
 * the one instance in InstanceHolder, since every instance of this factory would behave the same.
 */
package com.quadetor.business.hilt;

import com.quadetor.business.network.repo.ReadingReminderRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class BusinessModule_ProvidesReadingReminderRepoFactory implements Factory<ReadingReminderRepo> {
  @Override
  public ReadingReminderRepo get() {
    return providesReadingReminderRepo();
  }

  public static BusinessModule_ProvidesReadingReminderRepoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReadingReminderRepo providesReadingReminderRepo() {
    // Each call invokes the module afresh, because this factory does no caching. The null check
    // makes a null return fail with NullPointerException.
    return Preconditions.checkNotNullFromProvides(BusinessModule.INSTANCE.providesReadingReminderRepo());
  }

  public static final class InstanceHolder {
    public static final BusinessModule_ProvidesReadingReminderRepoFactory INSTANCE = new BusinessModule_ProvidesReadingReminderRepoFactory();
  }
}
