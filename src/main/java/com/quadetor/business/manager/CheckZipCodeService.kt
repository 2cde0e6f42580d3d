/*
 * Retrofit interface whose suspend call fetches zip code data, with the country and zip code
 * placed into the relative request path.
 */
package com.quadetor.business.manager

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface CheckZipCodeService {
    @GET("{country}/{zipCode}")
    suspend fun getUserZipCodeData(
        @Path("country") country: String,
        @Path("zipCode") zipCode: String,
    ): Response<UserZipCodeResult>
}
