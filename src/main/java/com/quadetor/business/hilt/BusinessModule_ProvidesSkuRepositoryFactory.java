/*
 * Supplies a SkuRepository to Dagger through BusinessModule's providesSkuRepository, which needs
 * no inputs. get and the static method share one path and one null check. create always returns
 * the shared stateless instance from InstanceHolder.
 */
package com.quadetor.business.hilt;

import com.quadetor.business.network.repo.SkuRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class BusinessModule_ProvidesSkuRepositoryFactory implements Factory<SkuRepository> {
  @Override
  public SkuRepository get() {
    return providesSkuRepository();
  }

  public static BusinessModule_ProvidesSkuRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SkuRepository providesSkuRepository() {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException at this
    // call.
    return Preconditions.checkNotNullFromProvides(BusinessModule.INSTANCE.providesSkuRepository());
  }

  public static final class InstanceHolder {
    public static final BusinessModule_ProvidesSkuRepositoryFactory INSTANCE = new BusinessModule_ProvidesSkuRepositoryFactory();
  }
}
