/*
 * Loads discover and explore data for the home screen through HomeService. Each method builds the
 * service from the shared Retrofit instance, calls one endpoint and unwraps the data field of the
 * response body. A missing body or a null data field becomes an exception inside the try block.
 * Every exception is then caught and returned as null, so a caller gets either a value or null and
 * cannot tell a network failure from a server error code.
 */
package com.quadetor.novel.repo

import com.quadetor.business.keepdata.genres.GenresBooks
import com.quadetor.business.keepdata.genres.GenresTagBean
import com.quadetor.business.module.featured.DisClassificationPage
import com.quadetor.business.module.featured.DiscoverTabBean
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.exception.ApiServiceException
import com.quadetor.novel.retrofit.HomeService
import java.net.UnknownServiceException

class MainHomeRepo {

    /**
     * 发现精选 推荐
     * */
    suspend fun requestFeaturedTabs(): List<DiscoverTabBean>? {
        // A new service proxy is created on every call, and this class caches nothing.
        val service = RetrofitNetwork.instance.retrofit.create(HomeService::class.java)
        return try {
            // For example, a body whose data is null throws ApiServiceException with the body's
            // code, and the catch below turns that into null.
            service.getFeaturedTabList().body()?.let { bean ->
                bean.data ?: throw ApiServiceException(bean.code)
            } ?: throw UnknownServiceException()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 发现精选 详情
     * */
    suspend fun requestDiscoverClassificationV2(
        tab: Int,
        pos: Int,
        pageNum: Int,
        pageSize: Int
    ): DisClassificationPage? {
        val service = RetrofitNetwork.instance.retrofit.create(HomeService::class.java)
        return try {
            service.requestDiscoverClassificationV2(tab, pos, pageNum, pageSize).body()?.let { bean ->
                bean.data ?: throw ApiServiceException(bean.code)
            } ?: throw UnknownServiceException()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 发现 分类标签
     * */
    suspend fun requestExploreTabs(): List<GenresTagBean>? {
        val service = RetrofitNetwork.instance.retrofit.create(HomeService::class.java)
        return try {
            service.getClassificationTabList().body()?.let { bean ->
                bean.data ?: throw ApiServiceException(bean.code)
            } ?: throw UnknownServiceException()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 发现 列表
     * */
    suspend fun requestExploreBooks(pageSize: Int, genreId: Long, bookId: Long? = null, lastId: Long? = null): GenresBooks? {
        // bookId and lastId default to null and are passed to the endpoint unchanged.
        val service = RetrofitNetwork.instance.retrofit.create(HomeService::class.java)
        return try {
            service.getClassificationBooks(pageSize, genreId, bookId, lastId).body()?.let { bean ->
                bean.data ?: throw ApiServiceException(bean.code)
            } ?: throw UnknownServiceException()
        } catch (e: Exception) {
            null
        }
    }
}
