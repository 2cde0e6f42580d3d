/*
 * Supplies the AdCenterRepository by calling the ReadingModule singleton and rejecting a null
 * result. One shared factory instance serves every caller, and get() keeps nothing between calls.
 */
package com.quadetor.read.hilt;

import com.quadetor.business.commercialize.repo.AdCenterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class ReadingModule_ProvidesAdCenterRepositoryFactory implements Factory<AdCenterRepository> {
  @Override
  public AdCenterRepository get() {
    return providesAdCenterRepository();
  }

  public static ReadingModule_ProvidesAdCenterRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdCenterRepository providesAdCenterRepository() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null from this path.
    return Preconditions.checkNotNullFromProvides(ReadingModule.INSTANCE.providesAdCenterRepository());
  }

  public static final class InstanceHolder {
    public static final ReadingModule_ProvidesAdCenterRepositoryFactory INSTANCE = new ReadingModule_ProvidesAdCenterRepositoryFactory();
  }
}
