/*
 * Declares the entry point that the activity-scoped Hilt component implements to inject the fields
 * of a GiftActivity instance.
 */
package com.quadetor.novel.component;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = GiftActivity.class)
@GeneratedEntryPoint
public interface GiftActivity_GeneratedInjector {
  void injectGiftActivity(GiftActivity giftActivity);
}
