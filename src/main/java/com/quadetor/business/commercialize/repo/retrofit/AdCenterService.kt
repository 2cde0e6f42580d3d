/*
 * Declares a Retrofit service with one suspending POST call that fetches the list of advert unlock
 * configs, wrapped in the shared API response type.
 */
package com.quadetor.business.commercialize.repo.retrofit

import com.quadetor.business.commercialize.repo.response.AdvertUnlockConfig
import com.quadetor.business.network.ApiResponse
import retrofit2.Response
import retrofit2.http.POST

interface AdCenterService {


    /**
     * 更多按钮配置数据
     */
    @POST("/api/yestory/ebook/advert_unlock_config/list")
    suspend fun getAdMoreServiceConfig(): Response<ApiResponse<List<AdvertUnlockConfig>>>?


}
