/*
 * Hilt module that supplies five repositories, each built with its no-argument constructor and
 * scoped to the activity-retained component. Injections within one retained activity lifecycle
 * share a single instance of each repository, and that instance survives configuration changes.
 */
package com.quadetor.business.hilt

import com.quadetor.business.network.repo.BusinessRepository
import com.quadetor.business.network.repo.PremiumMemberRepository
import com.quadetor.business.network.repo.ReadingReminderRepo
import com.quadetor.business.network.repo.SkuRepository
import com.quadetor.business.network.repo.UserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped

@Module
@InstallIn(ActivityRetainedComponent::class)
object BusinessModule {

    //use @ActivityRetainedScoped

    @Provides
    @ActivityRetainedScoped
    fun providesBusinessRepository(): BusinessRepository = BusinessRepository()

    /**
     * Because of the scope annotation, a new activity lifecycle gets a fresh repository while
     * repeat injections inside the same one reuse it.
     */
    @Provides
    @ActivityRetainedScoped
    fun providesPremiumMemberRepository(): PremiumMemberRepository = PremiumMemberRepository()

    @Provides
    @ActivityRetainedScoped
    fun providesReadingReminderRepo(): ReadingReminderRepo = ReadingReminderRepo()

    @Provides
    @ActivityRetainedScoped
    fun providesSkuRepository(): SkuRepository = SkuRepository()

    @Provides
    @ActivityRetainedScoped
    fun providesUserRepository(): UserRepository = UserRepository()
}
