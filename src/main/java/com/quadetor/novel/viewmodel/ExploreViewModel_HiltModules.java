/*
 * Registers ExploreViewModel with Hilt's ViewModel lookup through two modules that use the same
 * lazy class key. BindsModule, installed in ViewModelComponent, puts the instance into the
 * @HiltViewModelMap map of ViewModels. KeyModule, installed in ActivityRetainedComponent, puts an
 * entry into the key-set map that lists which classes can be injected.
 */
package com.quadetor.novel.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = ExploreViewModel.class)
public final class ExploreViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ExploreViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ExploreViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ExploreViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks membership; lookups go by the class key.
      return true;
    }
  }
}
