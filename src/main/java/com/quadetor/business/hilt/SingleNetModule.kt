/*
 * Builds an app-wide network graph from one shared Retrofit. The Retrofit comes from
 * RetrofitNetwork.instance, each service interface is generated from it, and each repo wraps its
 * service. TasksHandler in turn wraps HomeTaskRepo. Every binding is @Singleton, so each type is
 * created once per application component. Hilt orders construction by parameter types, so the
 * Retrofit provider being last in the file has no effect.
 */
package com.quadetor.business.hilt

import com.quadetor.business.component.tasks.TasksHandler
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.repo.GiftsTaskRepo
import com.quadetor.business.network.repo.HomeTaskRepo
import com.quadetor.business.network.repo.ReadTaskRepo
import com.quadetor.business.network.service.BusinessService
import com.quadetor.business.network.service.GiftsTaskService
import com.quadetor.business.network.service.HomeTaskService
import com.quadetor.business.network.service.RecommendedService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object SingleNetModule {

    //use @Singleton

    //region home task

    @Singleton
    @Provides
    fun provideTasksHandler(taskRepo: HomeTaskRepo): TasksHandler = TasksHandler(taskRepo)

    /**
     * retrofit.create generates an implementation of the interface from its annotated methods; the
     * singleton scope keeps that to one per app.
     */
    @Singleton
    @Provides
    fun provideHomeTaskService(retrofit: Retrofit): HomeTaskService {
        return retrofit.create(HomeTaskService::class.java)
    }

    @Singleton
    @Provides
    fun provideBusinessService(retrofit: Retrofit): BusinessService {
        return retrofit.create(BusinessService::class.java)
    }

    @Singleton
    @Provides
    fun provideTaskRepo(homeTaskRepo: HomeTaskService): HomeTaskRepo {
        return HomeTaskRepo(homeTaskRepo)
    }

    //endregion

    //region gifts task

    @Singleton
    @Provides
    fun provideGiftsTaskService(retrofit: Retrofit): GiftsTaskService {
        return retrofit.create(GiftsTaskService::class.java)
    }

    @Singleton
    @Provides
    fun provideGiftsTaskRepo(giftsTaskService: GiftsTaskService): GiftsTaskRepo {
        return GiftsTaskRepo(giftsTaskService)
    }

    //endregion

    //region read exit

    @Singleton
    @Provides
    fun provideReadExitService(retrofit: Retrofit): RecommendedService {
        return retrofit.create(RecommendedService::class.java)
    }

    /**
     * Receives the RecommendedService binding from the provider above; Hilt matches it by type,
     * not by the parameter name.
     */
    @Singleton
    @Provides
    fun provideReadExitTaskRepo(readExitRepo: RecommendedService): ReadTaskRepo {
        return ReadTaskRepo(readExitRepo)
    }

    //endregion

    @Singleton
    @Provides
    fun provideNetRetrofit(): Retrofit {
        // Reuses the Retrofit held by RetrofitNetwork's instance instead of building one, so every
        // service here shares its configuration.
        return RetrofitNetwork.instance.retrofit
    }


}
