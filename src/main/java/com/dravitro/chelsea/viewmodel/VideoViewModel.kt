/*
 * Loads the video list on the IO dispatcher once the LiveData is observed, first emitting a
 * loading state and then a success or an error wrapped in Resource.
 */
package com.dravitro.chelsea.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.dravitro.chelsea.api.MediaApi
import com.dravitro.chelsea.helper.Resource
import com.dravitro.chelsea.helper.DispatcherProvider
import com.dravitro.chelsea.model.VideoModel

class VideoViewModel(private val api: MediaApi, dispatcherProvider: DispatcherProvider): ViewModel() {

    val allVideos = liveData(dispatcherProvider.io) {
        emit(Resource.loading<List<VideoModel>>(null))
        try {
            val vidModList = api.fetchVideos()
            emit(Resource.success(vidModList))
        } catch (exception: Exception) {
            // An exception without a message falls back to a generic text, and the error carries
            // no list.
            emit(Resource.error(exception.message ?: 
                    "An error occurred", null))
        }
    }
}
