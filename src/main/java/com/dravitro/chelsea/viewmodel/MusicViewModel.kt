/*
 * Fetches the song list on the IO dispatcher when allMusics is first observed, emitting a loading
 * state before the call, then success with the songs or an error.
 */
package com.dravitro.chelsea.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.dravitro.chelsea.api.MediaApi
import com.dravitro.chelsea.helper.Resource
import com.dravitro.chelsea.helper.DispatcherProvider
import com.dravitro.chelsea.model.SongModel

class MusicViewModel(private val api: MediaApi, private val dispatcherProvider:DispatcherProvider): ViewModel() {

        val allMusics = liveData(dispatcherProvider.io) {
                emit(Resource.loading<List<SongModel>>(null))
                try {
                        emit(Resource.success(api.fetchMusic()))
                } catch (exception: Exception) {
                        // A failed fetch emits an error with no song list, using a generic message
                        // when the exception has none, so observers always leave the loading
                        // state.
                        emit(Resource.error(exception.message ?: "An error occurred", null))
                }
        }
        private val _loading = MutableLiveData<Boolean>()
        val loading:LiveData<Boolean> get() = _loading
}
