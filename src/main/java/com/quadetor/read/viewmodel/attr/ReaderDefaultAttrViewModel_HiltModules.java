/*
 * Registers ReaderDefaultAttrViewModel with Hilt's view-model lookup in two halves. BindsModule
 * maps its class to the instance the view-model component can build. KeyModule marks the same
 * class key as present in the retained-activity component's key set.
 */
package com.quadetor.read.viewmodel.attr;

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
    topLevelClass = ReaderDefaultAttrViewModel.class
)
public final class ReaderDefaultAttrViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ReaderDefaultAttrViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReaderDefaultAttrViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The value true only records membership; lookups use the class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReaderDefaultAttrViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
