package com.quadetor.novel.component.launcher;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated Hilt entryPoint for injection for {@link LauncherActivity}.
 */
@OriginatingElement(
    topLevelClass = LauncherActivity.class
)
@GeneratedEntryPoint()
@InstallIn(ActivityComponent.class)
public interface LauncherActivity_GeneratedInjector {
  /**
   * Injects Hilt dependencies into the {@link LauncherActivity}.
   */
  void injectLauncherActivity(LauncherActivity launcherActivity);
}
