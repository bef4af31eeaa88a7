package com.dravitro.chelsea.api.gif;

import androidx.lifecycle.LiveData;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import com.dravitro.chelsea.model.GifSubContent;

public final class GifRepository {
    /**
     * Each call builds a new pager and source factory for the given query; nothing is cached
     * between calls.
     */
    public final LiveData<PagingData<GifSubContent>> getGifPagingData(String apiKey, String query) {
        // Page size 20, no placeholders, at most 100 items kept; other settings use their defaults.
        return PagingLiveData.getLiveData(new Pager<>(new PagingConfig(20, 20, false, 60, 100), null,
                new GifPagingFactory(apiKey, query)));
    }
}
