/*
 * Registers ReadingReminderViewModel in two maps under the same class key. KeyModule, in the
 * activity-retained component, adds a true flag to the view-model key set. BindsModule, in the
 * view-model component, maps the class to the ReadingReminderViewModel binding typed as ViewModel.
 * Keeping the keys identical lets a key-set entry be matched to its view-model entry.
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
    topLevelClass = ReadingReminderViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReadingReminderViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ReadingReminderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is just the entry's value; its class key is what records
      // ReadingReminderViewModel in the set.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ReadingReminderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReadingReminderViewModel vm);
  }
}
