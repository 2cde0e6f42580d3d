/*
 * Hilt entry point on the fragment component. Hilt_ShelfFragment casts its component to this type
 * so that injectShelfFragment fills the shelf fragment's injected members.
 */
package com.quadetor.novel.component.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShelfFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShelfFragment_GeneratedInjector {
  void injectShelfFragment(ShelfFragment shelfFragment);
}
