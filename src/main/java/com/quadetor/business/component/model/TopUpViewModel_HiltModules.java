/*
 * Registers TopUpViewModel under one class key in two maps. KeyModule, in the activity-retained
 * component, adds a true flag to the view-model key set. BindsModule, in the view-model component,
 * binds TopUpViewModel as a ViewModel in the view-model map. The shared key ties the key-set entry
 * to its view-model entry.
 */
package com.quadetor.business.component.model;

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

@OriginatingElement(
    topLevelClass = TopUpViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopUpViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(TopUpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned true carries no information; the entry's class key is what counts.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(TopUpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TopUpViewModel vm);
  }
}
