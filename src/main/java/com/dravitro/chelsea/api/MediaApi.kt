/*
 * Retrofit service for the media server: three suspending GETs, each giving one JSON list, with
 * paths relative to the client's base URL.
 */
package com.dravitro.chelsea.api

import com.dravitro.chelsea.model.SongModel
import com.dravitro.chelsea.model.VideoModel
import com.dravitro.chelsea.model.WallpaperModel

import retrofit2.http.GET

interface MediaApi {
    @GET("music.php")
    suspend fun fetchMusic(): List<SongModel>

    @GET("video.php")
    suspend fun fetchVideos(): List<VideoModel>

    @GET("image.php")
    suspend fun fetchImages(): List<WallpaperModel>
}
