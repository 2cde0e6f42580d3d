/*
 * Supplies a BusinessRepository to Dagger by calling providesBusinessRepository on the
 * BusinessModule singleton, with no inputs. get and the static method follow the same path. create
 * always returns the single stateless factory held in InstanceHolder.
 */
package com.quadetor.business.hilt;

import com.quadetor.business.network.repo.BusinessRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class BusinessModule_ProvidesBusinessRepositoryFactory implements Factory<BusinessRepository> {
  @Override
  public BusinessRepository get() {
    return providesBusinessRepository();
  }

  public static BusinessModule_ProvidesBusinessRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BusinessRepository providesBusinessRepository() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
    // caller receives null. Nothing is cached here, so every call reaches the module again.
    return Preconditions.checkNotNullFromProvides(BusinessModule.INSTANCE.providesBusinessRepository());
  }

  public static final class InstanceHolder {
    public static final BusinessModule_ProvidesBusinessRepositoryFactory INSTANCE = new BusinessModule_ProvidesBusinessRepositoryFactory();
  }
}
