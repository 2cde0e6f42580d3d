/*
 * Entry point installed in the ActivityComponent. Hilt_LoginActivity casts its component to it and
 * calls injectLoginActivity to fill LoginActivity's injected members.
 */
package com.quadetor.business.component.ui.me;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass=LoginActivity.class)
@InstallIn(value={ActivityComponent.class})
@GeneratedEntryPoint
public interface LoginActivity_GeneratedInjector {
    public void injectLoginActivity(LoginActivity loginActivity);
}
