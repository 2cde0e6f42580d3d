/*
 * Supplies the reading repository, ad center repository and reader context to Hilt, each built
 * with its no-argument constructor.
 */
package com.quadetor.read.hilt

import com.quadetor.business.commercialize.repo.AdCenterRepository
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.repo.ReadingRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped

@Module
@InstallIn(ActivityRetainedComponent::class)
object ReadingModule {

    /**
     * ActivityRetainedScoped makes each provider run once per activity-retained component, so
     * every injection within it shares one instance that survives configuration changes.
     */
    @Provides
    @ActivityRetainedScoped
    fun providesReadingRepository(): ReadingRepository = ReadingRepository()

    @Provides
    @ActivityRetainedScoped
    fun providesAdCenterRepository(): AdCenterRepository = AdCenterRepository()

    @ActivityRetainedScoped
    @Provides
    fun providesReaderContext(): ReaderContext = ReaderContext()

}
