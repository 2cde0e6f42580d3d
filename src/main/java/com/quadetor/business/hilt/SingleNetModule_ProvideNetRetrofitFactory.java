/*
 * Supplies a Retrofit instance by calling SingleNetModule's provideNetRetrofit, with no inputs.
 * get and the static method share one path, and create returns the one stateless factory in
 * InstanceHolder.
 */
package com.quadetor.business.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingleNetModule_ProvideNetRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideNetRetrofit();
  }

  public static SingleNetModule_ProvideNetRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideNetRetrofit() {
    // Each call reaches the module, since nothing is cached here. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingleNetModule.INSTANCE.provideNetRetrofit());
  }

  public static final class InstanceHolder {
    public static final SingleNetModule_ProvideNetRetrofitFactory INSTANCE = new SingleNetModule_ProvideNetRetrofitFactory();
  }
}
