/*
 * Hilt entry point on the fragment component. Hilt_FeaturedTabFragment casts its component to this
 * type so that injectFeaturedTabFragment fills the tab fragment's injected members.
 */
package com.quadetor.novel.component.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FeaturedTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeaturedTabFragment_GeneratedInjector {
  void injectFeaturedTabFragment(FeaturedTabFragment featuredTabFragment);
}
