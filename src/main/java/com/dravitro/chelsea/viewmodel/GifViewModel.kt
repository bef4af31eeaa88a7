package com.dravitro.chelsea.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.dravitro.chelsea.api.gif.GifRepository
import com.dravitro.chelsea.model.GifSubContent

/**
 * Not in the Hilt view model map: built by the default factory, so it needs no constructor arguments.
 */
class GifViewModel : ViewModel() {
    private val gifRepository = GifRepository()

    fun fetchGifs(apiKey: String, query: String): LiveData<PagingData<GifSubContent>> =
        gifRepository.getGifPagingData(apiKey, query)
}
