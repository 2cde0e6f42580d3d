/*
 * Declares the Hilt entry point, installed in the activity component, that
 * Hilt_ReadingReminderActivity's context listener calls to inject a ReadingReminderActivity.
 */
package com.quadetor.business.component.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReadingReminderActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReadingReminderActivity_GeneratedInjector {
  void injectReadingReminderActivity(ReadingReminderActivity readingReminderActivity);
}
