package com.dravitro.chelsea.api.gif;

import c.t.w0;

import com.dravitro.chelsea.helper.GifPagingSource;
import com.dravitro.chelsea.model.GifSubContent;

final class GifPagingFactory implements h.e0.c.a<w0<Integer, GifSubContent>> {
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
    public final w0<Integer, GifSubContent> c() {
        return new GifPagingSource(gifApi, query);
    }
}
