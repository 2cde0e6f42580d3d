package com.quadetor.read.components.read.flip;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the view component through which HorizontalModelView is injected
 * (implemented by BookTokApplication_HiltComponents.ViewC).
 */
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = HorizontalModelView.class
)
public interface HorizontalModelView_GeneratedInjector {
  void injectHorizontalModelView(HorizontalModelView horizontalModelView);
}
