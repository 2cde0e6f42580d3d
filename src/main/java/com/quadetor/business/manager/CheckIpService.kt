/*
 * Retrofit interface whose suspend call fetches the caller's district-level location, requesting
 * JSON by default.
 */
package com.quadetor.business.manager

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CheckIpService {
    @GET("/free/ip/geo/v1/district")
    suspend fun getUserAddress(
        @Query("format") format: String = "json"
    ): Response<IpUserAddressResult>
}
