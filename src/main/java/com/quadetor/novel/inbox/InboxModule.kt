/*
 * Gives each activity-retained component its own InBoxRepository, shared within it and kept across
 * configuration changes.
 */
package com.quadetor.novel.inbox

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped

@Module
@InstallIn(ActivityRetainedComponent::class)
object InboxModule {

    @Provides
    @ActivityRetainedScoped
    fun providesInBoxRepository(): InBoxRepository = InBoxRepository()
}
