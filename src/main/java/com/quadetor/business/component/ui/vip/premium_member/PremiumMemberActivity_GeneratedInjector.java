/*
 * Declares the injector entry point installed in the activity component for PremiumMemberActivity.
 * PremiumMemberActivityContextListener reaches it by casting the generated component.
 */
package com.quadetor.business.component.ui.vip.premium_member;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PremiumMemberActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PremiumMemberActivity_GeneratedInjector {
  void injectPremiumMemberActivity(PremiumMemberActivity premiumMemberActivity);
}
