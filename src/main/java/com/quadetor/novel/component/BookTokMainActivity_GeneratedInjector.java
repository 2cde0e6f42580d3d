/*
 * Declares the hook that the activity-scoped Hilt component implements so it can fill the injected
 * fields of a BookTokMainActivity instance after the activity is created.
 */
package com.quadetor.novel.component;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = BookTokMainActivity.class)
@GeneratedEntryPoint
public interface BookTokMainActivity_GeneratedInjector {
  void injectBookTokMainActivity(BookTokMainActivity bookTokMainActivity);
}
