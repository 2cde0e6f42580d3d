/*
 * Provides a single MainHomeRepo for the application component, built with its no-argument
 * constructor and reused by every injection.
 */
package com.quadetor.novel.di

import com.quadetor.novel.repo.MainHomeRepo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object HomeModule {

    @Provides
    @Singleton
    fun provideMainHomeRepo(): MainHomeRepo = MainHomeRepo()
}
