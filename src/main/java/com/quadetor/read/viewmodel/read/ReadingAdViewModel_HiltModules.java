/*
 * Hooks ReadingAdViewModel into Hilt's view-model lookup. BindsModule adds it, as a ViewModel, to
 * the class-keyed map of the view-model component. KeyModule adds the same class to the key set
 * held by the retained-activity component.
 */
package com.quadetor.read.viewmodel.read;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ReadingAdViewModel.class
)
public final class ReadingAdViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * This abstract method has no body: the binding reuses the ReadingAdViewModel instance it
     * receives as the map's ViewModel value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReadingAdViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReadingAdViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ReadingAdViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
