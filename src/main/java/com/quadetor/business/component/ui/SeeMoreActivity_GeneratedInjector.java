/*
 * Declares the Hilt entry point, installed in the activity component, that Hilt_SeeMoreActivity's
 * context listener calls to inject a SeeMoreActivity.
 */
package com.quadetor.business.component.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SeeMoreActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SeeMoreActivity_GeneratedInjector {
  void injectSeeMoreActivity(SeeMoreActivity seeMoreActivity);
}
