/*
 * Dagger-generated factory for ReadingReminderRepo, which needs no dependencies. create() always
 * returns the one shared factory from InstanceHolder, which the JVM initialises on first access.
 * get() still builds a new repo on every call.
 */
package com.quadetor.business.network.repo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ReadingReminderRepo_Factory implements Factory<ReadingReminderRepo> {
  @Override
  public ReadingReminderRepo get() {
    return newInstance();
  }

  public static ReadingReminderRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReadingReminderRepo newInstance() {
    return new ReadingReminderRepo();
  }

  public static final class InstanceHolder {
    public static final ReadingReminderRepo_Factory INSTANCE = new ReadingReminderRepo_Factory();
  }
}
