/*
 * Supplies a PremiumMemberRepository to Dagger through BusinessModule's
 * providesPremiumMemberRepository, which needs no dependencies. get delegates to the static
 * method, so both routes share the same null check. create hands out one shared instance, because
 * the factory holds no state.
 */
package com.quadetor.business.hilt;

import com.quadetor.business.network.repo.PremiumMemberRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class BusinessModule_ProvidesPremiumMemberRepositoryFactory implements Factory<PremiumMemberRepository> {
  @Override
  public PremiumMemberRepository get() {
    return providesPremiumMemberRepository();
  }

  public static BusinessModule_ProvidesPremiumMemberRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PremiumMemberRepository providesPremiumMemberRepository() {
    // A null result from the module becomes a NullPointerException here instead of reaching the
    // code that injects it.
    return Preconditions.checkNotNullFromProvides(BusinessModule.INSTANCE.providesPremiumMemberRepository());
  }

  /**
   * The JVM initializes this holder on first access to INSTANCE, so the factory is created lazily
   * and once, without explicit locking.
   */
  public static final class InstanceHolder {
    public static final BusinessModule_ProvidesPremiumMemberRepositoryFactory INSTANCE = new BusinessModule_ProvidesPremiumMemberRepositoryFactory();
  }
}
