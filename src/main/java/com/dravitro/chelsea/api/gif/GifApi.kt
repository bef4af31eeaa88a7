/*
 * Suspending Retrofit search call that sends the key, search text, page size and offset as query
 * parameters and answers one page of results.
 */
package com.dravitro.chelsea.api.gif

import com.dravitro.chelsea.model.GifContentModel

import retrofit2.http.GET
import retrofit2.http.Query

interface GifApi {
    @GET("search")
    suspend fun searchGifs(@Query("api_key") apiKey: String, @Query("q") query: String, @Query("limit") limit: Int,
            @Query("offset") offset: Int): GifContentModel
}
