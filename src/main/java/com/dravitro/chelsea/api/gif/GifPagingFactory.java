package com.dravitro.chelsea.api.gif;

import androidx.paging.PagingSource;

import com.dravitro.chelsea.helper.GifPagingSource;
import com.dravitro.chelsea.model.GifSubContent;

final class GifPagingFactory implements kotlin.jvm.functions.Function0<PagingSource<Integer, GifSubContent>> {
    private final String gifApi;
    private final String query;

    GifPagingFactory(String gifApi, String query) {
        this.gifApi = gifApi;
        this.query = query;
    }

    /**
     * Returns a new source on every call, each bound to the same API key and query.
     */
    @Override
    public final PagingSource<Integer, GifSubContent> invoke() {
        return new GifPagingSource(gifApi, query);
    }
}
