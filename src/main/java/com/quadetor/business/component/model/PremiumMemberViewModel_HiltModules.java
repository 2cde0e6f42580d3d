/*
 * Registers PremiumMemberViewModel in two class-keyed maps. KeyModule in the activity-retained
 * component puts a true flag into the view-model key set. BindsModule in the view-model component
 * binds PremiumMemberViewModel as a ViewModel under the same class key. If the two keys differed,
 * the key-set entry would have no matching entry in the view-model map.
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
    topLevelClass = PremiumMemberViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PremiumMemberViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PremiumMemberViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; the constant true is the placeholder value of the set entry.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PremiumMemberViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PremiumMemberViewModel vm);
  }
}
