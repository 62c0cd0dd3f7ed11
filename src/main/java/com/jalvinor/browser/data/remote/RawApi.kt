/*
 * Retrofit service taking each target URL per call and returning the raw, unparsed response.
 */
package com.jalvinor.browser.data.remote

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RawApi {
    @GET
    suspend fun get(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?> = emptyMap()
    ): Response<ResponseBody>

    @POST
    suspend fun post(@Url url: String, @Body body: Any): Response<ResponseBody>
}
