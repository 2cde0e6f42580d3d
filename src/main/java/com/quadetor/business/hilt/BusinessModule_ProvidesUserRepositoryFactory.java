/*
 * Supplies a UserRepository to Dagger by calling BusinessModule's providesUserRepository, with no
 * dependencies. get forwards to the static method. create returns the single instance in
 * InstanceHolder, which is enough because the factory keeps no fields.
 */
package com.quadetor.business.hilt;

import com.quadetor.business.network.repo.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class BusinessModule_ProvidesUserRepositoryFactory implements Factory<UserRepository> {
  @Override
  public UserRepository get() {
    return providesUserRepository();
  }

  public static BusinessModule_ProvidesUserRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserRepository providesUserRepository() {
    // The repository is not stored here: every call asks the module again. A null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(BusinessModule.INSTANCE.providesUserRepository());
  }

  public static final class InstanceHolder {
    public static final BusinessModule_ProvidesUserRepositoryFactory INSTANCE = new BusinessModule_ProvidesUserRepositoryFactory();
  }
}
